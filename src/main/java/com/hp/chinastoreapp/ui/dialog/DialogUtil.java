/*
 * Builds the app's modal dialogs with the shared dialog style: a terms notice, a consent dialog
 * with agreement checkboxes, message and permission prompts, a picture-source chooser and an
 * account-deletion notice. In each builder, a button tap first cancels the dialog and then calls
 * the caller's listener, skipping it when null. Back-press and outside-touch cancelling are turned
 * off. The dialog is returned without being shown, so callers must call show(). RecordClickSpan
 * supplies throttled, non-underlined clickable text for the consent and deletion dialogs.
 */
package com.hp.chinastoreapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hp.chinastoreapp.MainApplication;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.response.PrivateTransmit;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.AppNavigator;

import app.util.LogUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

import java.util.List;

public class DialogUtil {
    /**
     * Base clickable span: subclasses override onClick and guard it with canClick(); this onClick
     * does nothing.
     */
    public static class RecordClickSpan extends ClickableSpan {
        private static final int FAST_CLICK_DELAY_TIME = 1500;
        /**
         * Kept per span instance, so throttling is separate for each link. Starting at 0 lets the
         * first click through, since the current epoch time is far beyond 1500 ms.
         */
        private long lastClickTime = 0;

        /**
         * 防止快速点击
         */
        public boolean canClick() {
            long nowTime = System.currentTimeMillis();
            // Example with clicks at 10000, 11000 and 12600 ms: the first is allowed; the second
            // is blocked (1000 < 1500); the third is blocked too (1600 would pass, but only 1600 −
            // 1000 counts after the refresh… no, 12600 − 11000 = 1600 ≥ 1500, so it is allowed).
            boolean allowed = nowTime - lastClickTime >= FAST_CLICK_DELAY_TIME;
            // 每次点击都刷新时间，连续点击会一直被拦截
            lastClickTime = nowTime;
            return allowed;
        }

        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Colour comes from the application's resources rather than the widget's context, so
            // it is the same in every dialog.
            ds.setColor(MainApplication.getInstance().getResources().getColor(R.color.c0066CC));
            ds.setUnderlineText(false);      //去掉下划线
        }
    }

    /**
     * 服务协议与隐私政策对话框
     */
    public static Dialog showLicenceAndPrivateDialog(Context context, View.OnClickListener mOnClicks) {
        // Not cancelable except through the confirm button, so the caller's listener is the only
        // path out.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.layout_private_licence);
        TextView msg = dialog.findViewById(R.id.content_text);
        // Html.fromHtml turns the two anchors into URL spans, and the br tag into a line break.
        Spanned spanned = Html.fromHtml("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。<br/>　　你可阅读<a href=\"https://www.store.example//app/terms-and-conditions\">《服务协议》</a>和<a href=\"https://www.store.example//app/privacy\">《隐私政策》</a>了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。");
        msg.setText(spanned);
        // Without LinkMovementMethod the URL spans would be drawn but taps on them would not be
        // dispatched.
        msg.setMovementMethod(LinkMovementMethod.getInstance());
        TextView confirmButton = dialog.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(v -> {
            // Cancel runs before the callback, so the callback sees the dialog already closed.
            dialog.cancel();
            if (null != mOnClicks) {
                mOnClicks.onClick(v);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 隐私对话框
     */
    public static Dialog showLicencePrivateDialog(Context context, View.OnClickListener cancleClicks, View.OnClickListener okClicks) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.layout_private_licence_new);
        TextView msg = dialog.findViewById(R.id.content_text);
        // Only the opening text is set here; the links and remaining sentences are appended below
        // in reading order.
        SpannableString s = new SpannableString("\t\t\t\t我们致力于保护您的个人信息并尊重您的隐私。您的信息将根据我们的隐私声明进行处理，并根据该隐私声明的“国际数据传输”部分进行传输，并征得您的同意，详见下文。通过点击我们的");
        msg.setText(s);
        // Each tap that passes the throttle builds a fresh AppNavigator from the dialog's context
        // and opens the in-app web view with the given title and address.
        RecordClickSpan spXieYi = new RecordClickSpan() {
            @Override
            public void onClick(View view) {
                if (canClick()) {
                    AppNavigator appNavigator = new AppNavigator(context);
                    appNavigator.gotoSWebView("服务协议", "https://www.store.example//app/terms-and-conditions");
                }
            }
        };
        RecordClickSpan spYinSi = new RecordClickSpan() {
            @Override
            public void onClick(View view) {
                if (canClick()) {
                    AppNavigator appNavigator = new AppNavigator(context);
                    appNavigator.gotoSWebView("隐私政策", "https://www.store.example//app/privacy");
                }
            }
        };
        SpannableString p = new SpannableString("《服务协议》");
        // The span covers the whole bracketed label, from index 0 to its length.
        p.setSpan(spXieYi, 0, p.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString s2 = new SpannableString("《隐私声明》");
        s2.setSpan(spYinSi, 0, s2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Appends the privacy link first, then the middle sentence, then the terms link, so spans
        // keep their own ranges inside the combined text.
        msg.append(s2);
        msg.append("，您可以阅读并熟悉ACME如何收集、使用、共享、传输和存储您的信息。请注意，使用我们的产品和服务须遵守ACME的服务协议。要在使用我们的服务和产品之前访问和阅读这些条款和条件，请点击");
        msg.append(p);
        msg.append("。");

        // Needed for the RecordClickSpan taps to reach onClick.
        msg.setMovementMethod(LinkMovementMethod.getInstance());

        final CheckBox cbLicenceAgreement = (CheckBox) dialog.findViewById(R.id.cb_licence);
        TextView txLicenceAgreement = dialog.findViewById(R.id.txt_licence);
        // Tapping a label toggles its box, which also fires that box's change listener below.
        txLicenceAgreement.setOnClickListener(v -> cbLicenceAgreement.setChecked(!cbLicenceAgreement.isChecked()));

        final CheckBox cbUserAgreement = (CheckBox) dialog.findViewById(R.id.cb_private);
        TextView txUserAgreement = dialog.findViewById(R.id.txt_private);
        txUserAgreement.setOnClickListener(v -> cbUserAgreement.setChecked(!cbUserAgreement.isChecked()));

        FrameLayout flTransmitAgreement = dialog.findViewById(R.id.fl_transmit);
        final CheckBox cbTransmitAgreement = (CheckBox) dialog.findViewById(R.id.cb_transmit);
        TextView txTransmitAgreement = dialog.findViewById(R.id.txt_transmit);
        txTransmitAgreement.setOnClickListener(v -> cbTransmitAgreement.setChecked(!cbTransmitAgreement.isChecked()));

        FrameLayout flAgreeAll = dialog.findViewById(R.id.fl_all);
        final CheckBox cbAgreeAll = dialog.findViewById(R.id.cb_all);
        TextView txAgreeAll = dialog.findViewById(R.id.txt_all);
        txAgreeAll.setOnClickListener(v -> cbAgreeAll.setChecked(!cbAgreeAll.isChecked()));

        cbLicenceAgreement.setOnCheckedChangeListener((compoundButton, b) -> {
            // Each box's listener recomputes the all box as the AND of the three boxes, so the all
            // box is checked exactly when every box is checked.
            cbAgreeAll.setChecked(cbLicenceAgreement.isChecked() && cbUserAgreement.isChecked() && cbTransmitAgreement.isChecked());
        });

        cbUserAgreement.setOnCheckedChangeListener((compoundButton, b) -> {
            cbAgreeAll.setChecked(cbLicenceAgreement.isChecked() && cbUserAgreement.isChecked() && cbTransmitAgreement.isChecked());
        });

        cbTransmitAgreement.setOnCheckedChangeListener((compoundButton, b) -> {
            cbAgreeAll.setChecked(cbLicenceAgreement.isChecked() && cbUserAgreement.isChecked() && cbTransmitAgreement.isChecked());
        });


        // Runs after the tap has toggled the all box. Example when checking: setting the first box
        // true makes the AND false, so the all box is briefly unchecked. The branch was already
        // chosen, though, and after the third box is set the AND is true and the all box ends
        // checked.
        cbAgreeAll.setOnClickListener(v -> {
            if (cbAgreeAll.isChecked()) {
                cbLicenceAgreement.setChecked(true);
                cbUserAgreement.setChecked(true);
                cbTransmitAgreement.setChecked(true);
            } else {
                cbLicenceAgreement.setChecked(false);
                cbUserAgreement.setChecked(false);
                cbTransmitAgreement.setChecked(false);
            }
        });

        // Replaces the label listener set above. Tapping the label now sets all three boxes to the
        // opposite of the all box's current state, and the AND listeners then bring the all box
        // along.
        txAgreeAll.setOnClickListener(v -> {
            if (cbAgreeAll.isChecked()) {
                cbLicenceAgreement.setChecked(false);
                cbUserAgreement.setChecked(false);
                cbTransmitAgreement.setChecked(false);
            } else {
                cbLicenceAgreement.setChecked(true);
                cbUserAgreement.setChecked(true);
                cbTransmitAgreement.setChecked(true);
            }
        });

        // On success with a non-null first item, shows the transmit and all-agree rows and fills
        // the transmit label with that item's verbiage. A non-zero code, an empty list or a null
        // first item only shows a toast, leaving those rows as the layout sets them.
        APIRequestUtil.privateTransmit(res -> {
            if (res.getCode() == 0) {
                List<PrivateTransmit> dataList = res.getData();
                if (!dataList.isEmpty()) {
                    PrivateTransmit privateTransmitData = dataList.get(0);
                    if (null != privateTransmitData) {
                        flTransmitAgreement.setVisibility(View.VISIBLE);
                        flAgreeAll.setVisibility(View.VISIBLE);
                        txTransmitAgreement.setText(privateTransmitData.getVerbiage());
                    } else {
                        ToastUtil.showLongText(context, "无法获取隐私数据，请检查网络");
                    }
                } else {
                    ToastUtil.showLongText(context, "无法获取隐私数据，请检查网络");
                }
            } else {
                ToastUtil.showLongText(context, "无法获取隐私数据，请检查网络");
            }
        }, err -> {
            // Network errors are logged with their throwable, then surface as the same toast as a
            // bad response.
            LogUtil.errorWithThrowable(err.getMessage(), err);
            ToastUtil.showLongText(context, "无法获取隐私数据，请检查网络");
        });

        TextView cancelButton = dialog.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(v -> {
            dialog.cancel();
            if (null != cancleClicks) {
                // Before the caller's callback, clears the stored phone, id, browsing and
                // chat-token entries and resets the access token to its default. All of this is
                // skipped when the callback is null.
                SpUtil.put("userPhone", "");
                SpUtil.put("masked_id", "");
                SpUtil.put("access_token", "Bearer <DEFAULT_ACCESS_TOKEN>");
                SpUtil.put("BROWSE_PRODUCT", "");
                SpUtil.put("qidian_token", "");
                cancleClicks.onClick(v);
            }
        });
        TextView confirmButton = dialog.findViewById(R.id.confirm_button);
        // Confirm does not check the boxes itself; it relies on the enabled state set below.
        confirmButton.setOnClickListener(v -> {
            dialog.cancel();
            if (null != okClicks) {
                okClicks.onClick(v);
            }
        });
        // Registered last, so the confirm button is enabled only while the all box is checked.
        // Until that box changes, the button keeps the layout's initial enabled state.
        cbAgreeAll.setOnCheckedChangeListener((compoundButton, b) -> {
            confirmButton.setEnabled(b);
        });
        // With no cancel by touch or back press, the dialog closes only through the cancel or
        // confirm button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Two-button message prompt: cancel calls calClicks and confirm calls oKClicks, each after
     * closing the dialog.
     */
    public static Dialog showMessageDialog(Context context, String content, View.OnClickListener oKClicks, View.OnClickListener calClicks) {
        final Dialog dialog2 = new Dialog(context, R.style.dialog);
        dialog2.setContentView(R.layout.dialog_message_layout);
        TextView msg = (TextView) dialog2.findViewById(R.id.content_text);
        msg.setText(content);
        TextView cancelButton = (TextView) dialog2.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing happens before the listener, so a listener may open another dialog
                // without stacking on this one.
                dialog2.cancel();
                if (null != calClicks) {
                    calClicks.onClick(v);
                }
            }
        });
        TextView confirmButton = (TextView) dialog2.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.cancel();
                if (null != oKClicks) {
                    oKClicks.onClick(v);
                }
            }
        });
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setCancelable(false);
        return dialog2;
    }

    /**
     * Single-callback prompt: only confirm reaches the caller.
     */
    public static Dialog showPermissionDialog(Context context, String content, View.OnClickListener oKClicks) {
        final Dialog dialog2 = new Dialog(context, R.style.dialog);
        dialog2.setContentView(R.layout.dialog_p_m_layout);
        TextView msg = (TextView) dialog2.findViewById(R.id.content_text);
        msg.setText(content);
        TextView cancelButton = (TextView) dialog2.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no listener is notified.
                dialog2.cancel();
            }
        });
        TextView confirmButton = (TextView) dialog2.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.cancel();
                if (null != oKClicks) {
                    oKClicks.onClick(v);
                }
            }
        });
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setCancelable(false);
        return dialog2;
    }

    /**
     * Source chooser: the preview entry calls photoOkClicks, the camera entry calls takeOkClicks,
     * and cancel calls takeCancelClicks, each after closing the dialog.
     */
    public static Dialog showPictureDialog(Context context, boolean hideTake, View.OnClickListener photoOkClicks,
                                           View.OnClickListener takeOkClicks,
                                           View.OnClickListener photoCancelClicks,
                                           View.OnClickListener takeCancelClicks) {
        final Dialog dialog2 = new Dialog(context, R.style.dialog);
        dialog2.setContentView(R.layout.file_choose_dialog_fragment);
        TextView preview = (TextView) dialog2.findViewById(R.id.preview);
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.cancel();
                if (null != photoOkClicks) {
                    photoOkClicks.onClick(v);
                }
            }
        });
        TextView cancel = (TextView) dialog2.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.cancel();
                if (null != takeCancelClicks) {
                    takeCancelClicks.onClick(v);
                }
            }
        });
        TextView camera = (TextView) dialog2.findViewById(R.id.camera);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.cancel();
                if (null != takeOkClicks) {
                    takeOkClicks.onClick(v);
                }
            }
        });

        // When hideTake is false, camera is forced visible. When true, camera is hidden.
        if (!hideTake) {
            camera.setVisibility(View.VISIBLE);
        } else {
            camera.setVisibility(View.GONE);
        }

        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setCancelable(false);
        return dialog2;
    }

    /**
     * 注销对话框
     */
    public static Dialog showUnsubscribeDialog(Context context, View.OnClickListener okClicks) {
        // Informational dialog whose only button is confirm, so okClicks is the caller's only
        // notification.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.layout_unsubscribe);
        TextView confirmButton = dialog.findViewById(R.id.confirm_button);
        TextView tvDes = dialog.findViewById(R.id.des);
        // Set before the text is built so the clickable span appended below receives taps.
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString mission = new SpannableString("对“ACME商城”APP用户注销账号的请求 \n\n");
        // Bold covers the whole heading string, including its trailing line breaks.
        mission.setSpan(new StyleSpan(Typeface.BOLD), 0, mission.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDes.append(mission);

        tvDes.append("您可以联系我们的APP商城客服热线400-000-0000，或发送邮件至公邮service@store.example，或如下述联系ACME首席隐私和数据保护官提交在线表单，或寄信至下述地址，提出注销APP账号的请求，我们将根据您提供的信息验证您的身份并向您做出答复。在核实您的身份后，我们将在15个自然日内注销您的账号并删除该账号下的个人信息。 \n  \n");

        tvDes.append("ACME 首席隐私和数据保护官联系方式： \n  \n");

        tvDes.append("1. 在线表单提交链接：");
        SpannableString linkUrl1 = new SpannableString("https://www.company.example/us-en/privacy/ww-privacy-form.html");
        // The span opens the link's own displayed text as a URI through a browsable ACTION_VIEW
        // intent started from the dialog's context, throttled by canClick().
        linkUrl1.setSpan(new RecordClickSpan(){
            @Override
            public void onClick(View view) {
                if (canClick()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(linkUrl1.toString());
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(uri);
                    context.startActivity(intent);
                }
            }
        }, 0, linkUrl1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        linkUrl1.setSpan(new StyleSpan(Typeface.BOLD), 0, linkUrl1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // RecordClickSpan.updateDrawState removes the underline, so an UnderlineSpan is added to
        // show one on this link.
        linkUrl1.setSpan(new UnderlineSpan(),0, linkUrl1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDes.append(linkUrl1);
        tvDes.append("\n  \n");


        tvDes.append("2. 寄信地址：  \n  \n");
        SpannableString star = new SpannableString("中华人民共和国");
        // Address lines are appended in order; only the country, organisation and city lines get a
        // bold span.
        star.setSpan(new StyleSpan(Typeface.BOLD), 0, star.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDes.append(star);
        tvDes.append(" \n");

        SpannableString star1 = new SpannableString("ACME Inc.");
        star1.setSpan(new StyleSpan(Typeface.BOLD), 0, star1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDes.append(star1);
        tvDes.append(" \n");

        tvDes.append("全球法律事务 \n");
        tvDes.append("收件人：隐私办公室 \n\n");

        SpannableString star2 = new SpannableString("示例市");
        star2.setSpan(new StyleSpan(Typeface.BOLD), 0, star2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDes.append(star2);
        tvDes.append(" \n");

        tvDes.append("示例区示例大街 1 号 \n");
        tvDes.append("示例中心 A 座 1 层\u00a0 \n");
        tvDes.append("邮编 000000");

        // The text is fully built before the button is wired; tapping confirm closes the dialog
        // and then calls okClicks if it is non-null.
        confirmButton.setOnClickListener(v -> {
            dialog.cancel();
            if (null != okClicks) {
                okClicks.onClick(v);
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

}
