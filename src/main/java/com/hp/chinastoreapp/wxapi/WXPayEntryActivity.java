/*
 * Receives WeChat Pay results from the WeChat SDK. Each incoming intent, whether at creation or
 * later through onNewIntent, is handed to IWXAPI.handleIntent, which calls back onReq or onResp.
 * For a pay response it opens the order detail screen for the order id stored under "orderId" and
 * shows a toast for the outcome.
 */
package com.hp.chinastoreapp.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.hp.chinastoreapp.ui.order.OrderDetailActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.SpUtil;
import app.util.ToastUtil;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	public IWXAPI api;
	public static String wxEntryActivityName = "com.hp.chinastoreapp.wxapi.MicroMsg.WXEntryActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

		try {
			Intent intent = getIntent();
			// Exceptions while reading the launch intent are only logged, leaving the activity
			// open with no toast.
			api.handleIntent(intent, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			int errCode = baseResp.errCode;
			// The detail screen is started for every pay response, before the error code is
			// checked.
			Intent intent = new Intent(WXPayEntryActivity.this, OrderDetailActivity.class);
			intent.putExtra("orderId", SpUtil.get("orderId"));
			startActivity(intent);

			// Only success, cancel and general error close this activity; any other code leaves it
			// open.
			switch (errCode) {
				case BaseResp.ErrCode.ERR_OK:
					ToastUtil.showAppShortText("支付成功");
					finish();
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					ToastUtil.showAppShortText("您已取消支付");
					finish();
					break;
				case BaseResp.ErrCode.ERR_COMM:
					ToastUtil.showAppShortText("支付失败");
					finish();
					break;
			}
		}
	}
}
