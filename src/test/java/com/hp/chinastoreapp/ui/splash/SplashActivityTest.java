/*
 * Robolectric tests start SplashActivity from a cold start to check the consent dialog and the
 * launch ad that come before MainActivity. Consent and ad state live in SpUtil preferences, which
 * the tests set directly (opened_licence_privacy, opened_licence_version, loginAd,
 * loginAdStartTime, lastDay) to put the splash into each case. startSplash builds the activity and
 * runs it through setup, and idleSeconds moves the main looper's clock forward so timers and
 * countdowns run without real waiting.
 */
package com.hp.chinastoreapp.ui.splash;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.TestSupport;
import com.google.gson.Gson;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.LoginAd;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.ui.mine.WebViewActivity;
import com.hp.chinastoreapp.ui.order.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.util.AdUtil;
import app.util.LoginAdManager;
import app.util.SpUtil;

import static com.hp.chinastoreapp.TestSupport.follow;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static com.hp.chinastoreapp.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The consent dialog and the launch ad, from the cold start. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        butterknife.internal.DebounceReset.reset();
    }

    @After
    public void tearDown() {
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    private static SplashActivity startSplash() {
        // setup() takes the activity through create, start and resume, so any dialog or ad is
        // already showing when it returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void idleSeconds(int seconds) {
        // Runs the tasks that fall due within the given seconds on the main looper's clock; one
        // second moves the ad countdown one step.
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void firstStartAsksConsentAndAcceptingOpensMain() {
        SplashActivity splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView transmit = dialog.findViewById(R.id.txt_transmit);
        // The purposes text arrives after the dialog opens, so the test waits for it to be shown.
        idleUntil(transmit::isShown);
        // The purposes text the server keeps for mobile_app.
        assertTrue(transmit.getText().toString().startsWith("为完成商品配送"));

        View agree = dialog.findViewById(R.id.confirm_button);
        dialog.findViewById(R.id.cb_licence).performClick();
        dialog.findViewById(R.id.cb_private).performClick();
        // Two of the three boxes are not enough; all three together enable the agree button.
        assertFalse(agree.isEnabled());
        dialog.findViewById(R.id.cb_transmit).performClick();
        assertTrue(agree.isEnabled());
        agree.performClick();

        assertTrue(SpUtil.getBoolean("opened_licence_privacy", false));
        // Accepting records the accepted version, 2.0.10, which later starts compare against.
        assertEquals("2.0.10", SpUtil.getString("opened_licence_version"));
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
        nextStarted(MainActivity.class);

        // A later start of the same version goes straight on.
        startSplash();
        // The latest dialog is still the first one, so this start showed none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        nextStarted(MainActivity.class);
    }

    @Test
    public void decliningClearsTheSessionAndAVersionChangeAsksAgain() {
        // A stored session that declining must clear.
        SpUtil.putString("userPhone", "13800000402");
        SpUtil.putString("access_token", "Bearer abc");
        SpUtil.putString("masked_id", "m1");
        startSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertEquals("", SpUtil.getString("userPhone"));
        assertEquals("", SpUtil.getString("masked_id"));
        assertEquals("Bearer <DEFAULT_ACCESS_TOKEN>", SpUtil.getString("access_token"));
        // Declining records no consent, yet the app still goes on to the main page.
        assertFalse(SpUtil.getBoolean("opened_licence_privacy", true));
        nextStarted(MainActivity.class);

        // Accepted for an earlier version: asked again.
        SpUtil.putBoolean("opened_licence_privacy", true);
        SpUtil.putString("opened_licence_version", "2.0.9");
        Dialog before = ShadowDialog.getLatestDialog();
        startSplash();
        // A new dialog shows, and no activity starts while it waits for an answer.
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void launchAdIsFetchedThenShownOnALaterStartAndOpensItsDetail() {
        TestSupport.startMain();
        // Starting main fetches the ad and stores it as loginAd JSON; the test waits up to 20000
        // ms until AdUtil reports the ad available.
        idleUntil(() -> AdUtil.isAdAvailable(RuntimeEnvironment.getApplication()), 20000);
        LoginAd ad = new Gson().fromJson(SpUtil.getString("loginAd"), LoginAd.class);
        assertEquals("1", ad.getStatus());

        // An hour passes after that start.
        SpUtil.putLong("loginAdStartTime", SpUtil.getLong("loginAdStartTime") - LoginAdManager.adIntervalMillis - 1);
        SplashActivity splash = startSplash();
        assertEquals(View.VISIBLE, splash.mSplashContainer.getVisibility());
        idleUntil(() -> splash.adImage.getDrawable() != null);
        // Steps the clock one second at a time until the counter reaches 4, when the label reads
        // 1s.
        while (splash.timeCount < 4) {
            idleSeconds(1);
        }
        assertEquals("1s", splash.tvSecond.getText().toString());
        // Tapping the ad goes to main and then to what the ad points at: a product detail for type
        // 2, otherwise a web page with the ad's URL.
        splash.gotoDetail.performClick();

        follow(MainActivity.class);
        Intent detail = nextStarted();
        if ("2".equals(ad.getType())) {
            assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(ad.getSku(), detail.getStringExtra(GoodsDetailActivity.GOODS_SKU));
        } else {
            assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(ad.getUrl(), detail.getStringExtra(WebViewActivity.URL));
        }
        // The countdown ended with the splash: nothing comes over the ad's page.
        idleSeconds(3);
        assertNull(nextStarted());
    }

    @Test
    public void adShowsPastTheIntervalAtMostThreeTimesADay() {
        // Consent is given first, so the splash takes the ad path instead of showing the dialog.
        TestSupport.consent();
        // A stored ad whose image was never downloaded; no start recorded yet.
        SpUtil.putString("loginAd", "{\"status\":\"1\",\"type\":\"2\",\"sku\":\"XC14-I5-SL\","
                + "\"image\":\"/media/openad/xc14-1080x1920.png\"}");
        SplashActivity first = startSplash();
        assertEquals(View.VISIBLE, first.mSplashContainer.getVisibility());
        // Skip leaves at once; six more seconds bring no second start from the countdown.
        first.layoutSkip.performClick();
        nextStarted(MainActivity.class);
        idleSeconds(6);
        assertNull(nextStarted());

        // Without a downloaded image the ad ends at its third second.
        assertEquals(View.VISIBLE, startSplash().mSplashContainer.getVisibility());
        idleSeconds(3);
        nextStarted(MainActivity.class);
        // The third start still shows the ad, and the fourth hides it, the limit being three a
        // day.
        assertEquals(View.VISIBLE, startSplash().mSplashContainer.getVisibility());
        assertEquals(View.GONE, startSplash().mSplashContainer.getVisibility());
        nextStarted(MainActivity.class);

        // A new day allows it again, but not within an hour of the last start.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Setting lastDay to yesterday lifts the daily limit, but a last start one minute inside
        // the interval keeps the ad hidden; one minute past the interval shows it.
        SpUtil.putInt("lastDay", today - 1);
        SpUtil.putLong("loginAdStartTime", new Date().getTime() - LoginAdManager.adIntervalMillis + 60000);
        assertEquals(View.GONE, startSplash().mSplashContainer.getVisibility());
        SpUtil.putInt("lastDay", today - 1);
        SpUtil.putLong("loginAdStartTime", new Date().getTime() - LoginAdManager.adIntervalMillis - 60000);
        assertEquals(View.VISIBLE, startSplash().mSplashContainer.getVisibility());
    }
}
