/*
 * Builds a payment-method chooser dialog. Each of its method buttons dismisses the dialog and
 * posts a PayWayClickEvent on the app event bus, carrying a method key: "alipay", "wechatpay",
 * "banktransfer" or "cashondelivery". The caller must call show() on the returned dialog. The
 * Context passed in must be an Activity, because it is cast to reach the layout inflater and the
 * window manager. Every dismissal, whether from a method button, cancel, back or an outside touch,
 * runs the dismiss listener, which calls the registered CancelInterface if one is set.
 */
package com.hp.chinastoreapp.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.order.event.PayWayClickEvent;

import app.util.EventBusUtil;

public class PayPopupWindowHelper {
    private Context mContext;
    /**
     * Read when the dialog is dismissed, not when it is built, so it may be set before or after
     * showDialog.
     */
    private CancelInterface cancelInterface;

    public PayPopupWindowHelper(Context mContext) {
        this.mContext = mContext;
    }

    public Dialog showDialog(boolean isAliPayEnabled, boolean isWechatEnabled,
                              boolean isBankEnabled, boolean isFaceEnabled ) {
        Dialog dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_pay_way, null);
        TextView aliPayBtn = view.findViewById(R.id.btn_alipay);
        // Unlike the other three methods, a disabled Alipay button stays visible and only ignores
        // clicks.
        aliPayBtn.setEnabled(isAliPayEnabled);
        aliPayBtn.setOnClickListener(v -> {
            // Dismissing here also triggers the dismiss listener, so CancelInterface.click runs
            // after a method is chosen as well, not only on cancel.
            dialog.dismiss();
            EventBusUtil.getDefault().post(new PayWayClickEvent("alipay"));
        });

        TextView wechatPayBtn = view.findViewById(R.id.btn_wechat_pay);
        wechatPayBtn.setEnabled(isWechatEnabled);
        wechatPayBtn.setVisibility(isWechatEnabled ? View.VISIBLE : View.GONE);
        wechatPayBtn.setOnClickListener(v -> {
            dialog.dismiss();
            EventBusUtil.getDefault().post(new PayWayClickEvent("wechatpay"));
        });

        TextView payBank = view.findViewById(R.id.btn_pay_bank);
        payBank.setEnabled(isBankEnabled);
        payBank.setVisibility(isBankEnabled ? View.VISIBLE : View.GONE);
        payBank.setOnClickListener(v -> {
            dialog.dismiss();
            EventBusUtil.getDefault().post(new PayWayClickEvent("banktransfer"));
        });

        TextView payFace = view.findViewById(R.id.btn_pay_face);
        payFace.setEnabled(isFaceEnabled);
        payFace.setVisibility(isFaceEnabled ? View.VISIBLE : View.GONE);
        payFace.setOnClickListener(v -> {
            dialog.dismiss();
            EventBusUtil.getDefault().post(new PayWayClickEvent("cashondelivery"));
        });

        View btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        // MATCH_PARENT width with WRAP_CONTENT height lets the sheet span the screen width and be
        // only as tall as its buttons.
        dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();// 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度
        // lp is the window's own attribute object, so these edits take effect once passed back
        // through onWindowAttributesChanged.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(dialog1 -> {
            if (null != cancelInterface)  cancelInterface.click();
        });
        return dialog;
    }

    public void setCancelInterface(CancelInterface cancelInterface) {
        this.cancelInterface = cancelInterface;
    }

    public interface CancelInterface {
        void click();
    }
}
