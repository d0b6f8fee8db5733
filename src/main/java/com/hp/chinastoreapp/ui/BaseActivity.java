/*
 * Shared setup for the app's screens. onCreate sets the subclass's layout, then calls setTooBar to
 * find the title-bar views that the setters and do* hooks below rely on, then registers the screen
 * on the event bus; onDestroy undoes that registration. onResume and onPause report the subclass's
 * page names to the statistics service, so every subclass must supply a layout id and both names.
 * The title-bar setters do nothing when the layout lacks the matching view, and the click hooks
 * default to closing the screen (left button) or doing nothing (right buttons).
 */
package com.hp.chinastoreapp.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ActivityUtil;
import app.util.EventBusUtil;
import app.util.KeyboardUtils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.baidu.mobstat.StatService;
import com.hp.chinastoreapp.MainApplication;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.FilterItem;
import com.hp.chinastoreapp.net.proxy.ProxyHandler;
import com.hp.chinastoreapp.ui.dialog.ProgressLoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Base of the app's screens: sets the layout, wires the title bar (btn_left_1, txt_title,
 * btn_right_1/txt_right_1, btn_right_2/txt_right_2, img_right_2), registers the screen on the
 * event bus for its @Subscribe methods and reports page starts and ends.
 */
public abstract class BaseActivity extends SwipeBackActivity {

    /**
     * The activity itself, set in onCreate; null before that.
     */
    public Context mContext;
    /**
     * Created anew for each screen in onCreate, so subclasses can use it only after
     * super.onCreate.
     */
    public AppNavigator mAppNavigator;
    public ProgressLoadingDialog mProgressLoadingDialog;

    // Salt appended to the phone number when signing; subclasses overwrite bytes 11 and 17.
    public final byte[] houzui = new byte[]{'S', 'I', 'G', 'N', '_', 'S', 'A', 'L', 'T', '_', 'P', 'L', 'A', 'C', 'E',
            'H', 'O', 'L', 'D', 'E', 'R'};

    /**
     * These four are set by setTooBar and stay null when the layout has no such view, which each
     * setter below checks before using them.
     */
    private ImageView btnLeft1;
    private TextView txtTitle;
    private ImageView btnRight2;
    private BGABadgeImageView imgRight2;

    public abstract int getLayoutID();

    public abstract String getPageStartInfo();

    public abstract String getPageEndInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityUtil.addActivity(this);
        mAppNavigator = new AppNavigator(this);
        mProgressLoadingDialog = new ProgressLoadingDialog(this);
        // Must come before setTooBar, which looks its views up in this layout; a subclass's
        // setTooBar override therefore runs here, before the rest of that subclass's onCreate.
        setContentView(getLayoutID());
        setTooBar();
        // Registered last, so subscriber methods are reached only after the views are found;
        // onDestroy unregisters before super.onDestroy.
        EventBusUtil.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the subclass's page name on each resume; onPause closes it with onPageEnd, so
        // the two names should match for a page to pair up.
        StatService.onPageStart(this, getPageStartInfo());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getPageEndInfo());
    }

    @Override
    public void onDestroy() {
        EventBusUtil.getInstance().unregister(this);
        MainApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Finds the title-bar views of the layout and routes their clicks to doLeft1, doRight1,
     * doRight2 and doImgRight2. A layout without a title bar leaves them unset.
     */
    public void setTooBar() {
        btnLeft1 = findViewById(R.id.btn_left_1);
        txtTitle = findViewById(R.id.txt_title);
        btnRight2 = findViewById(R.id.btn_right_2);
        imgRight2 = findViewById(R.id.img_right_2);
        // btn_right_1 and txt_right_1 both lead to doRight1, and btn_right_2 and txt_right_2 both
        // lead to doRight2, so a layout may use either an icon or a text button on each side.
        onClick(btnLeft1, v -> doLeft1());
        onClick(findViewById(R.id.btn_right_1), v -> doRight1());
        onClick(findViewById(R.id.txt_right_1), v -> doRight1());
        onClick(btnRight2, v -> doRight2());
        onClick(findViewById(R.id.txt_right_2), v -> doRight2());
        onClick(imgRight2, v -> doImgRight2());
    }

    /**
     * Binds a listener only when the view exists, so layouts without a title bar or with only some
     * of its views still work.
     */
    private static void onClick(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Keeps the window title and the layout's title text in step; before setTooBar has run,
        // txtTitle is null and only the window title changes.
        super.setTitle(title);
        if (txtTitle != null) {
            txtTitle.setText(title);
        }
    }

    public void setLeft1Btn(int resId) {
        if (btnLeft1 != null) {
            btnLeft1.setImageResource(resId);
            btnLeft1.setVisibility(View.VISIBLE);
        }
    }

    public void hideLeft1Btn() {
        if (btnLeft1 != null) {
            btnLeft1.setVisibility(View.GONE);
        }
    }

    public void setRight2Btn(int resId) {
        if (btnRight2 != null) {
            btnRight2.setImageResource(resId);
            btnRight2.setVisibility(View.VISIBLE);
        }
    }

    public void hideRight2Btn() {
        if (btnRight2 != null) {
            btnRight2.setVisibility(View.GONE);
        }
    }

    /**
     * Shows img_right_2 in place of btn_right_2, with count as its badge; 0 hides the badge.
     */
    public void setRight2BtnImg(int resId, int count) {
        // Hides the plain button first, so only one of the two right-hand icons shows; for example
        // count 3 shows the badge "3", while 0 or a negative count hides it.
        hideRight2Btn();
        if (imgRight2 != null) {
            imgRight2.setImageResource(resId);
            imgRight2.setVisibility(View.VISIBLE);
            if (count > 0) {
                imgRight2.showTextBadge(String.valueOf(count));
            } else {
                imgRight2.hiddenBadge();
            }
        }
    }

    public void doLeft1() {
        // Default back behaviour for the left button; screens override doLeft1 to do anything
        // else.
        finish();
    }

    public void doRight1() {
    }

    public void doRight2() {
    }

    public void doImgRight2() {
    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboardFromActivity(this);
    }

    public void logPageStart(Activity activity, String pageName) {
        // A custom "page_start" event, separate from the page start and end that onResume and
        // onPause report.
        StatService.onEvent(activity, "page_start", pageName);
    }

    public void addPageStart(String pageName) {
        StatService.onPageStart(this, pageName);
    }

    public void addPageEnd(String pageName) {
        StatService.onPageEnd(this, pageName);
    }

    /**
     * Query part for the selected filter values: "&code=value" for each, value URL-encoded.
     */
    public String getFilterParams(List<FilterItem> items) {
        // Example: items with codes color and size and titles "red" and "a b" give
        // "&color=red&size=a+b"; an empty list gives "".
        StringBuilder params = new StringBuilder();
        for (FilterItem item : items) {
            try {
                params.append('&').append(item.getCode()).append('=')
                        .append(URLEncoder.encode(item.getTitle(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every JVM must support, so this only turns the checked
                // exception into an unchecked one.
                throw new IllegalStateException(e);
            }
        }
        return params.toString();
    }

    /**
     * SHA-256 of s as lower-case hex, the sign the server checks.
     */
    public String jiamiaes(String s) {
        return ProxyHandler.newUserData(s);
    }
}
