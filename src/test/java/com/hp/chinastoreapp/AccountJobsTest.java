/*
 * Robolectric tests that drive real screens with clicks and typed text, calling a live server
 * through TestSupport helpers (login, orders, fetch, smsCode) and checking both the UI and what
 * the server then reports. Between tests, setUp clears ButterKnife's click debounce and tearDown
 * closes the open activities and resets Glide, so each test starts from a fresh screen stack.
 * Every test signs in with a phone number no other test uses. Many steps wait with idleUntil,
 * because server replies and timers arrive later on the main looper.
 */
package com.hp.chinastoreapp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.model.request.RefreshTokenRequest;
import com.hp.chinastoreapp.model.response.LoginResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.cservice.CSverviceActivity;
import com.hp.chinastoreapp.ui.invoice.InvoiceMailingAddressActivity;
import com.hp.chinastoreapp.ui.login.LoginActivity;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.ui.main.fragment.MineFragment;
import com.hp.chinastoreapp.ui.mine.ManagementAccountActivity;
import com.hp.chinastoreapp.ui.mine.ManagementAutoActivity;
import com.hp.chinastoreapp.ui.mine.SWebViewActivity;
import com.hp.chinastoreapp.ui.mine.SaleServiceActivity;
import com.hp.chinastoreapp.ui.mine.SettingActivity;
import com.hp.chinastoreapp.ui.mine.WebViewActivity;
import com.hp.chinastoreapp.ui.order.GoodsDetailActivity;
import com.hp.chinastoreapp.ui.order.OrderListActivity;
import com.hp.chinastoreapp.ui.widget.WebViewJavaScriptFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import app.util.SpUtil;
import app.util.VersionUtil;

import static com.hp.chinastoreapp.TestSupport.click;
import static com.hp.chinastoreapp.TestSupport.fetch;
import static com.hp.chinastoreapp.TestSupport.follow;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static com.hp.chinastoreapp.TestSupport.mineTab;
import static com.hp.chinastoreapp.TestSupport.nextStarted;
import static com.hp.chinastoreapp.TestSupport.smsCode;
import static com.hp.chinastoreapp.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, the Mine tab, settings, web pages, customer service, hotlines and unreached screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Robolectric's application for the current test; used to grant permissions and to find the
     * latest popup window.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Must run before the first click, or a click left pending by an earlier test would
        // disable every click in this one.
        butterknife.internal.DebounceReset.reset();
    }

    @After
    public void tearDown() {
        // Activities are closed before Glide is torn down, so no open screen is still using the
        // image loader.
        TestSupport.closeActivities();
        com.bumptech.glide.GlideTestAccess.tearDown();
    }

    /** Accepts the licence dialog LoginActivity shows on opening, as the user does: "agree all", then 同意. */
    private static void acceptLicence() {
        // Uses the latest dialog, so it must be called right after the LoginActivity is set up and
        // before any other dialog appears.
        Dialog licence = ShadowDialog.getLatestDialog();
        View agreeAll = licence.findViewById(R.id.fl_all);
        // The "agree all" row becomes visible only after the dialog has been shown for a moment;
        // clicking before that would not register the consent.
        idleUntil(() -> agreeAll.getVisibility() == View.VISIBLE);
        click(licence.findViewById(R.id.cb_all));
        click(licence.findViewById(R.id.confirm_button));
        assertFalse(licence.isShowing());
    }

    /** Asks for a code, types the one the server texted, agrees and logs in; waits until Login closes. */
    private static void logInOnScreen(LoginActivity login, String phone) {
        acceptLicence();
        login.edtPhone.setText(phone);
        click(login.btnValidate);
        // The toast confirms the server has issued a code, so only then can smsCode read it.
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        login.edtValidateCode.setText(smsCode(phone));
        login.cbAgreement.setChecked(true);
        click(login.btnLogin);
        // The login request finishes later, so wait for the screen to close instead of asserting
        // right away.
        idleUntil(login::isFinishing);
    }

    private static void assertDials(String number, Intent intent) {
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:" + number, intent.getDataString());
    }

    /** Whether the server still renews token for phone: false once the session was logged out. */
    private static boolean serverKeepsSession(String token, String phone) {
        RefreshTokenRequest refresh = new RefreshTokenRequest();
        refresh.setOld_token(token);
        refresh.setMobile(phone);
        // Code 0 means the server renewed the old token; after a logout it refuses, which is how
        // the tests prove that logging out reaches the server.
        return TestSupport.<LoginResponse>call((ok, error) -> APIRequestUtil.refreshToken(refresh, ok, error)).getCode() == 0;
    }

    private static void clickSpan(TextView view, int index) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[index].onClick(view);
    }

    // ------------------------------------------------------------------ login

    @Test
    public void j18LogsInWithTheTextedCodeAndFetchesTheServiceToken() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logInOnScreen(login, "13800001801");

        // Accepting the licence stores the consent flag together with the app version it was given
        // for.
        assertTrue(SpUtil.getBoolean("opened_licence_privacy", false));
        assertEquals(VersionUtil.getVersionName(), SpUtil.getString("opened_licence_version"));
        assertEquals("13800001801", SpUtil.getString("userPhone"));
        String token = SpUtil.getString("access_token");
        // The saved token must carry the Bearer prefix and still be renewable by the server, which
        // proves it is live.
        assertTrue(token, token.startsWith("Bearer ") && serverKeepsSession(token, "13800001801"));
        // The customer-service token is one the server issued for this customer.
        String chat = fetch("https://api.store.example/api/qidian/login/redirect?redirect_uri=x&source=app&token="
                + SpUtil.getString("qidian_token"));
        // fetch returns the status first; the chat page showing 138****1801 proves the qidian
        // token belongs to this phone.
        assertTrue(chat, chat.startsWith("200 ") && chat.contains("138****1801"));
    }

    @Test
    public void loginNeedsElevenDigitsSixDigitsAndTheAgreement_codeButtonRestsSixtySeconds() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        acceptLicence();
        assertFalse(login.btnValidate.isEnabled());
        assertFalse(login.btnLogin.isEnabled());
        // Ten digits keep the code button off; the eleventh digit below turns it on.
        login.edtPhone.setText("1380000180");
        assertFalse(login.btnValidate.isEnabled());
        login.edtPhone.setText("13800001802");
        assertTrue(login.btnValidate.isEnabled());
        // A five-digit code with the agreement ticked still keeps Login off, and six digits turn
        // it on; unticking the agreement turns it off again.
        login.edtValidateCode.setText("12345");
        login.cbAgreement.setChecked(true);
        assertFalse(login.btnLogin.isEnabled());
        login.edtValidateCode.setText("123456");
        assertTrue(login.btnLogin.isEnabled());
        login.cbAgreement.setChecked(false);
        assertFalse(login.btnLogin.isEnabled());
        login.cbAgreement.setChecked(true);
        login.edtPhone.setText("");
        // Clearing the phone also clears the code, so both buttons go off together.
        assertEquals("", login.edtValidateCode.getText().toString());
        assertFalse(login.btnLogin.isEnabled() || login.btnValidate.isEnabled());

        login.edtPhone.setText("13800001802");
        click(login.btnValidate);
        assertEquals(View.GONE, login.btnValidate.getVisibility());
        assertEquals("60秒后重新获取", login.txtTime.getText().toString());
        // Wait for the send to finish before moving the clock, so the request does not land in the
        // middle of the countdown.
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // 30 of 60 seconds have passed, so the code button is still hidden; after another 30 it is
        // back and the countdown text is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.GONE, login.btnValidate.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, login.btnValidate.getVisibility());
        assertEquals(View.GONE, login.txtTime.getVisibility());
    }

    @Test
    public void aWrongCodeKeepsLoginOpen_decliningTheLicenceClosesIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        acceptLicence();
        login.edtPhone.setText("13800001803");
        click(login.btnValidate);
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = smsCode("13800001803");
        // Picks a code that surely differs from the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        login.edtValidateCode.setText(code.equals("000000") ? "111111" : "000000");
        login.cbAgreement.setChecked(true);
        click(login.btnLogin);
        idleUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", SpUtil.getString("userPhone"));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
        assertTrue(again.isFinishing());
        // The default is true, so this passes only if declining explicitly stored false.
        assertFalse(SpUtil.getBoolean("opened_licence_privacy", true));
    }

    // ------------------------------------------------------------------ Mine tab

    @Test
    public void j19MineTabGatesItsEntriesAndShowsTheAccount() {
        ActivityController<MainActivity> main = startMain();
        MineFragment mine = mineTab(main.get());
        assertEquals("注册/登录", mine.btnRegLogin.getText().toString());
        // The suggestion grid loads from the server even when nobody is logged in.
        idleUntil(() -> mine.suggestGridView.getAdapter().getCount() > 0);
        click(mine.relOrderPay);
        // Before login, the order entries lead to Login instead of the order list.
        nextStarted(LoginActivity.class);

        TestSupport.loginAs("13800001901");
        TestSupport.saveAddress("吴九", "13900000019", TestSupport.SHANGHAI, "张江路 19 号", true);
        String lapsed = TestSupport.placeOrder(1121, R.id.btn_pay_bank);
        TestSupport.placeOrder(1121, R.id.btn_pay_face);
        String done = TestSupport.placeOrder(1081, R.id.btn_pay_bank);
        // The unpaid transfer is aged 25 hours so it lapses into canceled; the third order is
        // moved through confirm, ship and complete.
        TestSupport.moveOrder(lapsed, "age?hours=25");
        TestSupport.moveOrder(done, "confirm", "ship", "complete");
        // Pausing and resuming makes the Mine tab reload the account and the order counts.
        main.pause().resume();
        assertEquals("138****1901", mine.btnRegLogin.getText().toString());
        assertFalse(mine.btnRegLogin.isEnabled());
        // a badge per status with orders: pending (cash on delivery), complete and canceled (the unpaid transfer lapsed)
        BGABadgeImageView[] badges = {mine.imgPending, mine.imgWaitSending, mine.imgGetGoods, mine.imgSign, mine.imgCancel};
        idleUntil(mine.imgPending::isShowBadge);
        // Badge order is pending, waiting to ship, to receive, complete, canceled; "-" marks a
        // hidden badge, so "1 - - 1 1" means one cash-on-delivery order, one complete and one
        // canceled.
        assertEquals("1 - - 1 1", String.join(" ", Arrays.stream(badges)
                .map(b -> b.isShowBadge() ? b.getBadgeViewHelper().getBadgeText() : "-").toArray(String[]::new)));
        click(mine.relOrderPay);
        Intent orders = nextStarted(OrderListActivity.class);
        assertEquals("pending", orders.getStringExtra(OrderListActivity.ORDER_TYPE));
        click(mine.imgSetting);
        SettingActivity settings = follow(SettingActivity.class);
        // logged out, no badge keeps the account's counts
        click(settings.btnLogout);
        idleUntil(settings::isFinishing);
        main.pause().resume();
        // After logout and a reload, no badge shows counts from the previous account.
        assertTrue(Arrays.stream(badges).noneMatch(BGABadgeImageView::isShowBadge));
    }

    // ------------------------------------------------------------------ settings

    @Test
    public void j34SettingsManageTheAccountAndLogOut() {
        TestSupport.loginAs("13800003401");
        ActivityController<MainActivity> main = startMain();
        MineFragment mine = mineTab(main.get());
        String token = SpUtil.getString("access_token");
        click(mine.imgSetting);
        SettingActivity settings = follow(SettingActivity.class);
        assertEquals("138****3401", settings.txtUser.getText().toString());
        // The version text is the app's version name as the settings screen shows it.
        assertEquals("2.0.10", settings.textVersion.getText().toString());

        click(settings.findViewById(R.id.lin_management_auto));
        ManagementAutoActivity auto = follow(ManagementAutoActivity.class);
        click(auto.imgxiaoxi);
        // Tapping the message switch turns it off and stores false; the location switch,
        // untouched, still shows on.
        assertFalse(SpUtil.getBoolean("imgxiaoxi", true));
        assertEquals(R.mipmap.icon_swtich_off, shadowOf(auto.imgxiaoxi.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_switch_on, shadowOf(auto.imgweizhi.getDrawable()).getCreatedFromResId());

        click(settings.findViewById(R.id.lin_management_account));
        assertEquals("138****3401", follow(ManagementAccountActivity.class).managementText.getText().toString());

        click(settings.findViewById(R.id.btn_unsubscribe));
        Dialog unsubscribe = ShadowDialog.getLatestDialog();
        clickSpan(unsubscribe.findViewById(R.id.des), 0);
        // The first link in the unsubscribe text opens the privacy form in a browser; confirming
        // then only closes the dialog.
        assertEquals("https://www.company.example/us-en/privacy/ww-privacy-form.html", nextStarted().getDataString());
        click(unsubscribe.findViewById(R.id.confirm_button));
        assertFalse(unsubscribe.isShowing());

        // Seeds session values so the test can prove that logout clears them and not just the
        // phone.
        SpUtil.putString("masked_id", "cart-of-this-session");
        SpUtil.putString("qidian_token", "qd-of-this-session");
        click(settings.btnLogout);
        idleUntil(settings::isFinishing);
        // Each session key is emptied; the key name is the assertion message, so a failure says
        // which one.
        for (String key : new String[]{"userPhone", "masked_id", "BROWSE_PRODUCT", "qidian_token"}) {
            assertEquals(key, "", SpUtil.getString(key));
        }
        // Logout replaces the saved token, and the server no longer renews the old one.
        assertNotEquals(token, SpUtil.getString("access_token"));
        assertFalse(serverKeepsSession(token, "13800003401"));
        main.pause().resume();
        assertEquals("注册/登录", mine.btnRegLogin.getText().toString());
    }

    // ------------------------------------------------------------------ web pages

    @Test
    public void j35WebPagesOpenTheirTitleAndUrl() throws Exception {
        TestSupport.loginAs("13800003501");
        MineFragment mine = mineTab(startMain().get());
        click(mine.getView().findViewById(R.id.rel_hugw));
        WebViewActivity web = follow(WebViewActivity.class);
        assertEquals("商城官网", ((TextView) web.findViewById(R.id.txt_title)).getText().toString());
        // The double slash is part of the URL the screen builds, and the page must still load with
        // status 200.
        assertEquals("https://www.shop.example//app/about-shop", web.webview.getUrl());
        assertTrue(fetch(web.webview.getUrl()).startsWith("200 "));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first span in Login's agreement text opens the terms page in SWebViewActivity.
        clickSpan(login.txtAgreement, 0);
        SWebViewActivity page = follow(SWebViewActivity.class);
        assertEquals("条款和条件", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
        String url = shadowOf(page.webview).getLastLoadedUrl();
        assertEquals("https://www.shop.example//app/terms-and-conditions", url);
        assertTrue(fetch(url).contains("服务协议"));
    }

    // ------------------------------------------------------------------ customer service

    @Test
    public void j36TheFloatOpensTheChatWithTheServiceToken() throws Exception {
        MainActivity main = startMain().get();
        View serviceFloat = main.findViewById(R.id.custom_service);
        // Tapping the float while logged out leads to Login; after logging in, the same float
        // opens the chat.
        click(serviceFloat);
        logInOnScreen(follow(LoginActivity.class), "13800003601");

        click(serviceFloat);
        CSverviceActivity chat = follow(CSverviceActivity.class);
        String url = shadowOf(chat.webview).getLastLoadedUrl();
        // The chat URL wraps the chat site as an encoded redirect_uri and ends with the stored
        // qidian token and source=app.
        assertTrue(url, url.startsWith("https://api.store.example/api/qidian/login/redirect?redirect_uri=https%3A%2F%2Fwpa1.qq.com%2F")
                && url.endsWith("&token=" + SpUtil.getString("qidian_token") + "&source=app"));
        assertTrue(fetch(url).contains("138****3601"));

        ((WebViewJavaScriptFunction) shadowOf(chat.webview).getJavascriptInterface("android")).bridge("{\"sku\":\"XC14-I5-SL\"}");
        Intent product = nextStarted(GoodsDetailActivity.class);
        assertEquals("XC14-I5-SL", product.getStringExtra(GoodsDetailActivity.GOODS_SKU));
    }

    @Test
    public void theChatsImagePickerAnswersWithACompressedCopyOrNothing() throws Exception {
        // Granting these first means the chat screen goes straight to the picker popup without
        // asking for permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CSverviceActivity chat = Robolectric.buildActivity(CSverviceActivity.class).setup().get();
        // A minimal file-chooser request for one image, which is all the chat's WebChromeClient
        // reads.
        WebChromeClient.FileChooserParams images = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        AtomicReference<Object> answer = new AtomicReference<>();
        // Records "none" when the page is answered with null, so an answer of nothing can be told
        // apart from no answer yet.
        ValueCallback<Uri[]> page = uris -> answer.set(uris == null ? "none" : uris);

        shadowOf(chat.webview).getWebChromeClient().onShowFileChooser(chat.webview, page, images);
        PopupWindow choice = shadowOf(app).getLatestPopupWindow();
        // Cancel must answer the page with null; an unanswered page would never ask again.
        click(choice.getContentView().findViewById(R.id.cancel));
        assertEquals("none", answer.get());

        answer.set(null);
        shadowOf(chat.webview).getWebChromeClient().onShowFileChooser(chat.webview, page, images);
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.preview));
        // Preview opens the system picker for a result; the test then returns a 40 by 30 PNG as
        // the picked file.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The compressed copy is produced later, so wait for the answer.
        idleUntil(() -> answer.get() != null);
        Uri sent = ((Uri[]) answer.get())[0];
        // The page receives a different, non-empty .jpg file, not the picked PNG.
        assertNotEquals(photo.getPath(), sent.getPath());
        assertTrue(sent.getPath().endsWith(".jpg") && new File(sent.getPath()).length() > 0);
    }

    // ------------------------------------------------------------------ hotlines

    @Test
    public void j37HotlinesOpenTheDialer() {
        TestSupport.loginAs("13800003701");
        MainActivity main = startMain().get();
        // The fragment at index 2 carries its own hotline number; the Mine tab, settings and the
        // product page all dial the second number.
        click(main.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.img_service_phone));
        assertDials("400-000-0000", nextStarted());
        MineFragment mine = mineTab(main);
        click(mine.getView().findViewById(R.id.img_service_phone));
        assertDials("400-555-0100", nextStarted());
        click(mine.imgSetting);
        click(follow(SettingActivity.class).findViewById(R.id.lin_hotline));
        assertDials("400-555-0100", nextStarted());
        GoodsDetailActivity product = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra(GoodsDetailActivity.GOODS_SKU, "XC14-I5-SL")).setup().get();
        click(product.imgServicePhone);
        assertDials("400-555-0100", nextStarted());
    }

    // ------------------------------------------------------------------ screens nothing opens

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j38SaleServiceDialsAndSavesItsCode() {
        SaleServiceActivity sale = Robolectric.buildActivity(SaleServiceActivity.class).setup().get();
        assertEquals("售后服务热线：400-555-0199", sale.txtServicePhone.getText().toString());
        click(sale.txtServicePhone);
        assertDials("400-555-0199", nextStarted());

        sale.imgSaleService.performLongClick();
        // Confirming the save dialog asks for storage permission before anything is written.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(sale).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The test grants the permission and then delivers the result the screen waits for:
        // request code 1, with 0 being PERMISSION_GRANTED.
        sale.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals("二维码保存成功", ShadowToast.getTextOfLatestToast());
        // The QR code image must have been written to external storage under this name.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "shopsaleservice.png").length() > 0);
    }

    @Test
    public void j38InvoiceMailingAddressShowsTheAccountAndLogsOut() {
        TestSupport.loginAs("13800003801");
        String token = SpUtil.getString("access_token");
        InvoiceMailingAddressActivity screen = Robolectric.buildActivity(InvoiceMailingAddressActivity.class).setup().get();
        assertEquals("138****3801", screen.txtUser.getText().toString());
        click(screen.findViewById(R.id.lin_management_account));
        // Only the intent is checked here; the screen's logout below must clear the phone and end
        // the session on the server.
        nextStarted(ManagementAccountActivity.class);
        click(screen.btnLogout);
        idleUntil(screen::isFinishing);
        assertEquals("", SpUtil.getString("userPhone"));
        assertFalse(serverKeepsSession(token, "13800003801"));
    }
}
