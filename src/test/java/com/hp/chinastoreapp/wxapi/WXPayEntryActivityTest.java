package com.hp.chinastoreapp.wxapi;

import android.content.Intent;

import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.ui.order.OrderDetailActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J17: WeChat hands its pay result to WXPayEntryActivity, which opens the order kept before paying. */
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
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(paid);

        Intent next = TestSupport.nextStarted(OrderDetailActivity.class);
        assertEquals("100001234", next.getStringExtra(OrderDetailActivity.ORDER_ID));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
