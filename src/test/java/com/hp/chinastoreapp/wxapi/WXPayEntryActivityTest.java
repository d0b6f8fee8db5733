/*
 * Checks the hand-off after a WeChat payment: an order id is saved through SpUtil, a successful
 * PayResp is sent through the WeChat SDK's message channel to WXPayEntryActivity, and the test
 * then expects an OrderDetailActivity start with that id and no further start, a success toast,
 * and the entry activity finishing.
 */
package com.hp.chinastoreapp.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.ui.order.OrderDetailActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** WeChat hands its pay result to WXPayEntryActivity, which opens the order kept before paying. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Before
    public void setUp() {
        butterknife.internal.DebounceReset.reset();
    }

    @Test
    public void aPaidResponseOpensTheOrderSavedBeforePaying() {
        // what GoodsOrderActivity and OrderDetailActivity store before handing the PayReq to WeChat
        SpUtil.putString(OrderDetailActivity.ORDER_ID, "100001234");
        // WeChat hands the answer over as its SDK sends a message to an app's entry activity
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle answer = new Bundle();
        // toBundle writes the response's fields into the bundle that MMessageActV2.send puts into
        // the intent extras.
        paid.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Package and class name address the message to this app's own entry activity, so the send
        // becomes an explicit start of it.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = answer;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        WXPayEntryActivity entry = TestSupport.follow(WXPayEntryActivity.class);

        Intent next = TestSupport.nextStarted(OrderDetailActivity.class);
        // The PayResp built above carries no order id, so this id can only come from the value
        // stored through SpUtil.
        assertEquals("100001234", next.getStringExtra(OrderDetailActivity.ORDER_ID));
        assertNull("the answer is handled once", TestSupport.nextStarted());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // isFinishing is true only once finish has been called, so the entry activity is expected
        // to close itself after handing off.
        assertTrue(entry.isFinishing());
    }
}
