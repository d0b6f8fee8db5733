package com.hp.chinastoreapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test: its name keeps it out of the normal run). Runs the app as the device
 * would: the Application from the manifest, then the manifest's launcher activity, with the main
 * looper running in real time; each activity the app starts is started in turn, and the one on
 * top is the screen. Writes a screenshot and the visible texts of the screen to target/screens
 * and stops after start.seconds (default 10). With start.accept=N it accepts the consent dialog
 * after N seconds as a user would (ticks "agree all", then "agree"), writing the screen first.
 * <pre>mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.seconds=15] [-Dstart.accept=4]</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static final long STEP_MS = 50;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final File dir = new File("target/screens");
    private int shots;

    @Test
    public void start() throws Exception {
        long runMs = TimeUnit.SECONDS.toMillis(Long.getLong("start.seconds", 10));
        long acceptMs = TimeUnit.SECONDS.toMillis(Long.getLong("start.accept", -1));
        dir.mkdirs();
        for (File f : dir.listFiles()) {
            f.delete();
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        long started = System.nanoTime();
        long elapsed = 0;
        while (elapsed < runMs && !stack.isEmpty()) {
            Thread.sleep(STEP_MS);
            shadowOf(Looper.getMainLooper()).idleFor(STEP_MS, TimeUnit.MILLISECONDS);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                open(next);
            }
            closeFinished();
            elapsed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - started);
            if (acceptMs >= 0 && elapsed >= acceptMs && shownDialog() != null) {
                acceptMs = -1;
                screen();
                accept(shownDialog());
            }
        }
        if (!stack.isEmpty()) {
            screen();
        }
    }

    /** Starts the activity of intent on top, as the system would; a single-task one already open comes to the top. */
    private void open(Intent intent) throws Exception {
        if (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("[start] not an activity of the app: " + intent);
            return;
        }
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        System.out.println("[start] " + intent.getComponent().getShortClassName());
        ActivityController<? extends Activity> top = top();
        ActivityController<? extends Activity> open = null;
        for (ActivityController<? extends Activity> c : stack) {
            if (info.launchMode != ActivityInfo.LAUNCH_MULTIPLE && c.get().getClass().getName().equals(info.name)) {
                open = c;
            }
        }
        if (top != null) {
            top.pause();
        }
        if (open != null) {
            while (top() != open) {
                ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                above.get().finish();
                (above == top ? above.stop() : above).destroy();
            }
            (open == top ? open : open.restart()).newIntent(intent).resume();
            return;
        }
        Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (top != null) {
            top.stop();
        }
    }

    /** Destroys finished activities; the one below a finished top comes back. */
    private void closeFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                boolean wasTop = c == top();
                stack.remove(i);
                (wasTop ? c.pause().stop() : c).destroy();
                if (wasTop && top() != null) {
                    top().restart().resume();
                }
            }
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private static Dialog shownDialog() {
        Dialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                shown = d;
            }
        }
        return shown;
    }

    private static void accept(Dialog dialog) {
        View all = dialog.findViewById(R.id.txt_all);
        View agree = dialog.findViewById(R.id.confirm_button);
        if (all == null || agree == null || !all.isShown()) {
            System.out.println("[start] no consent dialog to accept");
            return;
        }
        System.out.println("[start] accepting the consent dialog");
        all.performClick();
        agree.performClick();
    }

    /** Writes the top activity's window, with the dialog showing over it, and the texts shown. */
    private void screen() throws Exception {
        Activity activity = top().get();
        Dialog dialog = shownDialog();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<String> texts = new ArrayList<>();
        texts(decor, texts);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            texts.add("--- dialog ---");
            texts(window, texts);
        }
        String name = String.format("%02d-%s%s", ++shots, activity.getClass().getSimpleName(), dialog != null ? "-dialog" : "");
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, name + ".txt").toPath(), texts, StandardCharsets.UTF_8);
        System.out.println("[start] screen " + dir + "/" + name + ".png\n" + String.join("\n", texts));
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
