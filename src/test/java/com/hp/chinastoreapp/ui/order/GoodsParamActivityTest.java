package com.hp.chinastoreapp.ui.order;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.request.CartTotalRequest;
import com.hp.chinastoreapp.model.response.CartTotalResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.util.SpUtil;

import static com.hp.chinastoreapp.TestSupport.click;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: choosing a variant by its colour and configuration chips, then adding it to the cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsParamActivityTest {

    @Before
    public void setUp() {
        butterknife.internal.DebounceReset.reset();
        TestSupport.trackActivities();
    }

    @After
    public void tearDown() {
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    private static TagView chip(TagFlowLayout chips, String title) {
        for (int i = 0; i < chips.getChildCount(); i++) {
            TagView chip = (TagView) chips.getChildAt(i);
            if (title.equals(((TextView) chip.getChildAt(0)).getText().toString())) {
                return chip;
            }
        }
        throw new AssertionError("no chip " + title);
    }

    private static GoodsParamActivity openParams(GoodsDetailActivity detail, String sku) {
        click(detail.linChooseModel);
        GoodsParamActivity params = TestSupport.follow(GoodsParamActivity.class);
        shows(params, sku, "");
        return params;
    }

    private static void shows(GoodsParamActivity params, String sku, String stock) {
        idleUntil(() -> params.txtGoodsSku.getText().toString().equals("商品编号:" + sku)
                && params.txtStore.getText().toString().startsWith(stock));
    }

    @Test
    public void chipsResolveTheVariantWhoseStockAndPriceShowAndItGoesToTheCart() {
        GoodsDetailActivity detail = TestSupport.viewProduct("XC14-I5-SL");
        GoodsParamActivity params = openParams(detail, "XC14-I5-SL");
        assertEquals("库存充足", params.txtStore.getText().toString());
        assertTrue(chip(params.idFlowlayoutColor, "银色").isChecked());
        assertTrue(chip(params.idFlowlayoutParameter, "i5/16GB/512GB").isChecked());

        click(chip(params.idFlowlayoutParameter, "i7/16GB/1TB"));
        shows(params, "XC14-I7-SL", "订货中");
        assertEquals("￥6299", params.txtGoodsPrice.getText().toString());
        idleUntil(() -> detail.txtGoodsOrderNum.getText().toString().equals("商品编号:XC14-I7-SL"));
        click(chip(params.idFlowlayoutColor, "蓝色"));
        shows(params, "XC14-I7-BL", "库存不足");
        click(params.btnAddToCart);
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("库存不足"));

        click(chip(params.idFlowlayoutParameter, "i5/16GB/512GB"));
        shows(params, "XC14-I5-BL", "库存充足");
        click(params.countView.txtPlus);
        click(params.btnAddToCart);
        idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        click(params.btnToPay);
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent cart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());

        CartTotalRequest request = new CartTotalRequest();
        request.setMasked_id(SpUtil.getString("masked_id"));
        AtomicReference<CartTotalResponse> total = new AtomicReference<>();
        APIRequestUtil.cartTotal(request, total::set, e -> {
            throw new AssertionError(e);
        });
        idleUntil(() -> total.get() != null);
        assertEquals(4, total.get().getData().getItems_qty());
    }

    @Test
    public void optionsNotPairedWithThePickAreOffAndConfigOnlyProductsResolveByConfig() {
        GoodsParamActivity params = openParams(TestSupport.viewProduct("JF16-4060-BK"), "JF16-4060-BK");
        click(chip(params.idFlowlayoutColor, "白色"));
        shows(params, "JF16-4060-WH", "");
        assertFalse(chip(params.idFlowlayoutParameter, "i9/32GB/1TB/RTX4070").isEnabled());
        click(chip(params.idFlowlayoutParameter, "i9/32GB/1TB/RTX4070"));
        shows(params, "JF16-4060-WH", "");

        GoodsParamActivity configOnly = openParams(TestSupport.viewProduct("RX15-I5"), "RX15-I5");
        assertEquals(View.GONE, configOnly.idFlowlayoutColor.getVisibility());
        click(chip(configOnly.idFlowlayoutParameter, "i7/16GB/512GB"));
        shows(configOnly, "RX15-I7", "库存充足");
        assertEquals("￥5699", configOnly.txtGoodsPrice.getText().toString());
    }
}
