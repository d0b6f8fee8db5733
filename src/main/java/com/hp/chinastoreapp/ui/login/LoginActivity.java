/*
 * Runs the phone-number login screen. On creation it binds views, attaches input watchers and
 * shows a resized licence and privacy dialog. One choice in that dialog closes the screen; the
 * other records acceptance along with the app version. Typing an 11-character phone enables the
 * code button, which sends a signed code request and starts a 60-second countdown. The login
 * button is enabled only once a 6-character code is entered and the agreement box is checked. A
 * successful login stores the phone and bearer token in SpUtil. A second request then fetches a
 * token saved as qidian_token, and the screen finishes however that request ends.
 */
package com.hp.chinastoreapp.ui.login;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.LoginUserInfo;
import com.hp.chinastoreapp.model.request.GetVerificationCodeRequest;
import com.hp.chinastoreapp.model.request.LoginRequest;
import com.hp.chinastoreapp.model.response.QidianBean;
import com.hp.chinastoreapp.model.response.QidianTokenResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.dialog.DialogUtil;
import com.hp.chinastoreapp.util.PageKey;

import app.util.VersionUtil;
import app.util.DensityUtil;
import app.util.LogUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity {

    /**
     * The exact code length checkViewStatus requires before it enables the login button.
     */
    public static final int VALIDATE_NUM = 6;

    /**
     * One timer per activity, running 60000 ms with a tick every 1000 ms; it is created with the
     * activity and cancelled in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
    /**
     * phone and vCode are refreshed by the text watchers and read by checkViewStatus; the request
     * methods re-read the fields themselves before sending.
     */
    private String phone;
    private String vCode;

    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txt_right_1)
    public TextView txtRight1;
    @BindView(R.id.txt_right_2)
    public TextView txtRight2;
    @BindView(R.id.btn_right_1)
    public ImageView btnRight1;
    @BindView(R.id.btn_right_2)
    public ImageView btnRight2;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.edt_phone)
    public EditText edtPhone;
    @BindView(R.id.btn_validate)
    public TextView btnValidate;
    @BindView(R.id.edt_validate_code)
    public EditText edtValidateCode;
    @BindView(R.id.cb_agreement)
    public CheckBox cbAgreement;
    @BindView(R.id.txt_agreement)
    public TextView txtAgreement;
    @BindView(R.id.btn_login)
    public TextView btnLogin;
    @BindView(R.id.txt_time)
    public TextView txtTime;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTransparent(this, true);
        StatusBarUtil.setLightMode(this);


        ButterKnife.bind(this);
        ToolbarUtil.initToolbar(this, toolbar);
        initView();
        initListener();

        logPageStart(this, getPageStartInfo());

        // The first listener stores false under opened_licence_privacy and finishes the activity;
        // the second stores true plus the current version name and does not finish it.
        Dialog d = DialogUtil.showLicencePrivateDialog(LoginActivity.this,
                v -> {
                    SpUtil.putBoolean("opened_licence_privacy", false);
                    finish();
                },
                v -> {
                    SpUtil.putBoolean("opened_licence_privacy", true);
                    SpUtil.putString("opened_licence_version", VersionUtil.getVersionName());

                });
        d.show();

        // The window is resized after show(); a 1080 x 1920 px screen gives a 918 x 1440 dialog.
        // If the dialog has no window, its default size stays.
        Window dialogWindow = d.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (DensityUtil.getScreenWidth(getApplication()) * 0.85);
            lp.height = (int) (DensityUtil.getScreenHeight(getApplication()) * 0.75);
            dialogWindow.setAttributes(lp);
        }

    }


    @Override
    public void onDestroy() {
        // Cancelling here keeps onTick and onFinish from touching the views of a destroyed
        // activity when the screen is left mid-countdown.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public String getPageStartInfo() {
        return PageKey.Login_Page.name();
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Login_Page.name();
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        setTitle(R.string.title_login);
    }

    private void initListener() {
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field also clears the code and disables both buttons. Exactly 11
                // characters enables only the code button and leaves btnLogin as it was. Any other
                // length, for example 10 or 12, disables both.
                phone = edtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    edtValidateCode.setText("");
                    btnValidate.setEnabled(false);
                    btnLogin.setEnabled(false);
                } else if (phone.length() == 11) {
                    btnValidate.setEnabled(true);
                } else {
                    btnValidate.setEnabled(false);
                    btnLogin.setEnabled(false);
                }
            }
        });

        edtValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Login can be enabled only through checkViewStatus once the code is exactly 6
                // characters; 5 or 7 characters disable it.
                vCode = edtValidateCode.getText().toString();
                if (TextUtils.isEmpty(vCode)) {
                    btnLogin.setEnabled(false);
                } else if (vCode.length() == VALIDATE_NUM) {
                    checkViewStatus();
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        });

        // Unchecking disables login at once; checking re-runs the full check, so login turns on
        // only if the phone and code are already valid.
        cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkViewStatus();
            } else {
                btnLogin.setEnabled(false);
            }
        });

    }

    /**
     * Runs during onCreate, so this houzui element is already set before any code request builds
     * its sign.
     */
    private void initView() {
        // 补全签名后缀
        houzui[17] = 120;
        setTermsAndConditionsAndPrivate(txtAgreement);
    }


    @OnClick(R.id.btn_validate)
    public void validateCodeClick(View v) {
        // 补全签名后缀
        houzui[11] = 108;
        // The sign is built from houzui inside this call, so the call must stay after the
        // assignment above to see both written elements.
        requestGetverificationcode();
        btnValidate.setVisibility(View.GONE);
        // The label starts at 60 before the timer runs. The code button stays hidden until
        // onFinish brings it back, so no new code can be requested during the countdown.
        txtTime.setText(String.format(mContext.getString(R.string.txt_validate_time), 60));
        txtTime.setVisibility(View.VISIBLE);
        myCountDownTimer.start();
    }

    @OnClick(R.id.btn_login)
    public void btnLoginClick(View v) {
        requestLogin();
    }

    /**
     * 获取验证码
     *
     */
    private void requestGetverificationcode() {
        phone = edtPhone.getText().toString();
        GetVerificationCodeRequest request = new GetVerificationCodeRequest();
        request.setDeviceId(getOrCreateDeviceId());
        // The sign is jiamiaes applied to the phone text followed by the text of houzui; the same
        // persisted device id goes with both this request and the login.
        request.setSign(jiamiaes(phone
                + new String(houzui)));
        request.setPhone(phone);
        APIRequestUtil.getverificationcode(
                request,
                res -> {
                    // The server message is shown as received. The countdown started by the caller
                    // keeps running even if this request fails.
                    ToastUtil.showAppShortText(res.getMessage());
                },
                error -> {
                    ToastUtil.showAppShortText("网络超时，请重试");
                    LogUtil.errorWithThrowable(error.getMessage(),error);
                });
    }


    private void requestLogin() {
        // lastLoginTime is written only when no positive value is stored, so it holds the time of
        // the first login attempt, not the latest one.
        if (SpUtil.getLong("lastLoginTime") <= 0) {//第一次登录
            SpUtil.putLong("lastLoginTime", System.currentTimeMillis());
        }
        Set<String> mobileSet = new HashSet<>();
        if (!TextUtils.isEmpty(SpUtil.getString("mobilesRecords"))) {
            mobileSet.addAll(Arrays.asList(SpUtil.getString("mobilesRecords").split(",")));
        }
        // Both callbacks cancel the loading dialog, so it stays up until the server answers or the
        // request fails.
        mProgressLoadingDialog.show();
        phone = edtPhone.getText().toString();
        vCode = edtValidateCode.getText().toString();

        LoginRequest request = new LoginRequest();
        request.setMobile(phone);
        request.setCode(vCode);
        request.setDevice_id(getOrCreateDeviceId());
        request.setMasked_id(SpUtil.getString("masked_id"));

        APIRequestUtil.appLogin(
                request,
                res -> {
                    mProgressLoadingDialog.cancel();
                    // Code 0 means success; any other code keeps the screen open and shows the
                    // server message.
                    if (res.getCode() == 0) {
                        LoginUserInfo data = res.getData();
                        if (data != null) {
                            SpUtil.putString("userPhone", phone);
                            // The token is stored with its Bearer prefix so requestQidianToekn can
                            // send it unchanged as the Authorization header.
                            SpUtil.putString("access_token", "Bearer " + data.getAccess_token());
                            SpUtil.putString("BROWSE_PRODUCT", "");
                        }
                        // This runs even when data is null; the follow-up request then uses
                        // whatever phone and token were stored earlier.
                        requestQidianToekn();

                    } else {
                        ToastUtil.showAppShortText(res.getMessage());
                    }

                },
                error -> {
                    mProgressLoadingDialog.cancel();
                    ToastUtil.showAppShortText("服务器异常，请稍后重试");
                    LogUtil.errorWithThrowable(error.getMessage(),error);
                });
    }

    /**
     * Creates a random UUID on the first call and stores it under deviceId, so later calls return
     * that same value while it stays stored.
     */
    private String getOrCreateDeviceId() {
        String deviceId = SpUtil.getString("deviceId");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            SpUtil.putString("deviceId", deviceId);

        }
        return deviceId;
    }


    private void setTermsAndConditionsAndPrivate(TextView view) {
        if (view == null) {
            return;
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(getResources().getString(R.string.txt_agreement_title_order));

        ClickableSpan mSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mAppNavigator.gotoSWebView("条款和条件", "https://www.shop.example//app/terms-and-conditions");

            }
        };

        ClickableSpan mSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mAppNavigator.gotoSWebView("隐私政策", "https://www.shop.example//app/privacy");
            }
        };


        // The spans use fixed character offsets into the agreement string resource, with an
        // exclusive end index: characters 7–11 open the terms page and 14–17 the privacy page. If
        // that text is reworded or translated, the offsets must move. A string shorter than 18
        // characters makes setSpan throw.
        spannable.setSpan(mSpan1, 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(mSpan2, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#99d5ef"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#99d5ef"));

        spannable.setSpan(colorSpan1, 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(colorSpan2, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The transparent highlight keeps a tapped link from showing a highlight box;
        // LinkMovementMethod is what makes the ClickableSpans answer taps.
        view.setHighlightColor(Color.TRANSPARENT);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spannable);
    }

    private void checkViewStatus() {
        // An 11-character phone, a 6-character code and a checked box enable login. A 10-character
        // phone with everything else valid leaves it disabled.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(vCode) && vCode.length() == VALIDATE_NUM && cbAgreement.isChecked()) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns 59400 ms into 59.
            txtTime.setText(String.format(mContext.getString(R.string.txt_validate_time), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            txtTime.setVisibility(View.GONE);
            btnValidate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void doLeft1() {
        super.doLeft1();
    }

    private void requestQidianToekn() {

        // A new OkHttpClient is made per call. The request posts {"mobile": phone} as JSON with
        // the bearer token, both read back from SpUtil where requestLogin has just written them.
        final OkHttpClient client = new OkHttpClient();
        Request.Builder rq = new Request.Builder();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", SpUtil.getString("userPhone"));
        rq.addHeader("Authorization", SpUtil.getString("access_token"));
        rq.url("https://api.shop.example/api/qidian/login/token");
        rq.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)));
        client.newCall(rq.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A network failure also finishes the screen, in which case no qidian_token is
                // stored.
                LogUtil.errorWithThrowable(e.getMessage(), e);
                LoginActivity.this.finish();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    String responseText = response.body().string();
                    Log.i("Response", "code " + response.code());
                    // qidian_token is overwritten only when the status is 2xx, the body parses and
                    // its token is non-empty; otherwise any earlier value stays.
                    if (response.isSuccessful()) {
                        if (!TextUtils.isEmpty(responseText)) {
                            QidianTokenResponse qidianTokenResponse = new Gson().fromJson(responseText, QidianTokenResponse.class);
                            if (null != qidianTokenResponse &&
                                    null != qidianTokenResponse.getData()) {
                                QidianBean qidianBean = qidianTokenResponse.getData();
                                if (!TextUtils.isEmpty(qidianBean.getToken())) {
                                    SpUtil.putString("qidian_token", qidianBean.getToken());
                                }
                            }
                        }

                    }
                    // Finishes on any response that reaches this line, successful or not.
                    LoginActivity.this.finish();
                } catch (Exception e) {
                    // Errors reading or parsing the body are logged, and the screen still
                    // finishes.
                    LogUtil.errorWithThrowable(e.getMessage(), e);
                    LoginActivity.this.finish();
                }
            }
        });
    }

}
