/*
 * Robolectric tests for the product page and its parameter sheet. Helpers read the recently viewed
 * list stored as JSON under BROWSE_PRODUCT, find a tag chip by title, open the sheet from the
 * page, and wait for the sheet to show a given sku and stock text. The tests check the page's
 * fields and cart badge, the dial intent and the report to the customer-service chat. They also
 * check the ten-item recently viewed list. Finally they check how chip clicks pick a variant,
 * whose sku, stock and price reach sheet and page before it goes to the cart, which is read back
 * through the cart total call.
 */
package com.hp.chinastoreapp.ui.order;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.GlideTestAccess;
import com.google.gson.Gson;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.BrowseProduct;
import com.hp.chinastoreapp.model.Products;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.CustomerServiceHelper;
import app.util.SpUtil;

import static com.hp.chinastoreapp.TestSupport.click;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product's detail page, and choosing its variant on the parameter sheet. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Before
    public void setUp() {
        butterknife.internal.DebounceReset.reset();
    }

    @After
    public void tearDown() {
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    private static List<String> recentlyViewed() {
        List<String> skus = new ArrayList<>();
        // Parses the stored JSON into BrowseProduct and keeps the skus in stored order, which the
        // ten-item test shows is newest first.
        for (Products p : new Gson().fromJson(SpUtil.getString("BROWSE_PRODUCT"), BrowseProduct.class).getList()) {
            skus.add(p.getSku());
        }
        return skus;
    }

    private static TagView chip(TagFlowLayout chips, String title) {
        // A chip's first child is its title text, and chips are searched in child order.
        for (int i = 0; i < chips.getChildCount(); i++) {
            TagView chip = (TagView) chips.getChildAt(i);
            if (title.equals(((TextView) chip.getChildAt(0)).getText().toString())) {
                return chip;
            }
        }
        // The error names the missing chip at once instead of a null failing later.
        throw new AssertionError("no chip " + title);
    }

    private static GoodsParamActivity openParams(GoodsDetailActivity detail, String sku) {
        click(detail.linChooseModel);
        GoodsParamActivity params = TestSupport.follow(GoodsParamActivity.class);
        // An empty stock prefix matches any stock text, so opening waits only for the sku.
        shows(params, sku, "");
        return params;
    }

    private static void shows(GoodsParamActivity params, String sku, String stock) {
        // The sku text has a fixed label before the sku, while the stock text is matched by prefix
        // only.
        idleUntil(() -> params.txtGoodsSku.getText().toString().equals("商品编号:" + sku)
                && params.txtStore.getText().toString().startsWith(stock));
    }

    @Test
    public void detailShowsTheProductAndReportsItToCustomerService() {
        // Signed in with a customer-service token (fetched as LoginActivity does), and 2 mice in the cart.
        String phone = "13800000509";
        TestSupport.loginAs(phone);
        // The token is fetched directly, as the login screen would. The test waits until it is
        // stored, then keeps it to load the chat page later.
        CustomerServiceHelper.fetchQidianToken();
        idleUntil(() -> !SpUtil.getString("qidian_token").isEmpty());
        String qidian = SpUtil.getString("qidian_token");
        // Two units of one product in the cart make the cart badge read 2.
        TestSupport.addToCart(1121, 2);

        GoodsDetailActivity d = TestSupport.viewProduct("XC14-I5-SL");
        // Newlines are removed before comparing, so the check holds however the text is broken
        // into lines.
        assertEquals("星辰 14 轻薄本 银色 i5/16GB/512GB", d.txtGoodsName.getText().toString().replace("\n", ""));
        assertEquals(3, ((ViewPager) d.banner.getChildAt(0)).getAdapter().getCount());
        assertTrue(d.txtPromotionMessage.getText().toString().startsWith("以旧换新至高补贴 500 元"));
        assertEquals("已售 1260", d.txt_ys.getText().toString());
        assertEquals("￥4999", d.txtPrice.getText().toString());
        assertEquals("￥5499", d.txtOldPrice.getText().toString());
        assertEquals(View.VISIBLE, d.txtOldPrice.getVisibility());
        assertEquals("酷睿 i5-1340P / 16GB 内存 / 512GB 固态 / 14英寸 2.8K 屏",
                d.txtSpecs.getText().toString().replace("\n", ""));
        // Two detail images and two configuration rows end up as child views of their containers.
        assertEquals(2, d.linDetailImgsContainer.getChildCount());
        assertEquals(2, d.linConfigurationContainer.getChildCount());
        // Tapping the space toggles the expandable part, and its label turns to the collapse text.
        click(d.spaceZk);
        assertEquals("收起", d.txtSpaceZk.getText().toString());
        idleUntil(() -> d.imgRight2.getBadgeViewHelper().isShowBadge());
        assertEquals("2", d.imgRight2.getBadgeViewHelper().getBadgeText());
        // Opening this product has already recorded it as the only recently viewed sku.
        assertEquals(Arrays.asList("XC14-I5-SL"), recentlyViewed());

        click(d.imgServicePhone);
        // The service phone button starts a dial intent with a tel: uri for the number.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0100", dial.getDataString());

        // The customer-service chat lists what the customer reported as viewed.
        idleUntil(() -> TestSupport.fetch("https://api.store.example/api/qidian/login/redirect?token="
                + qidian).contains("星辰 14 轻薄本 银色 i5/16GB/512GB</a> 4999.0元"));
    }

    @Test
    public void recentlyViewedKeepsTheTenNewestOnce() {
        // Eleven distinct skus overflow the ten-item list; then one that is still listed is viewed
        // again.
        List<String> skus = Arrays.asList("XC14-I5-SL", "XC16-R7-SL", "XC13-U7-BK", "RX15-I5", "RX14-I5-GR",
                "JF16-4060-BK", "AIO24-WH", "MINI-I5", "INK-T3", "INK-T1", "LSR-M1");
        for (String sku : skus) {
            TestSupport.viewProduct(sku);
        }
        TestSupport.viewProduct("JF16-4060-BK");
        // Newest first: the re-viewed sku moves to the front without a duplicate, and the first
        // sku viewed has dropped off the end.
        assertEquals(Arrays.asList("JF16-4060-BK", "LSR-M1", "INK-T1", "INK-T3", "MINI-I5", "AIO24-WH",
                "RX14-I5-GR", "RX15-I5", "XC13-U7-BK", "XC16-R7-SL"), recentlyViewed());
    }

    @Test
    public void chipsResolveTheVariantWhoseStockAndPriceShowAndItGoesToTheCart() {
        GoodsDetailActivity detail = TestSupport.viewProduct("XC14-I5-SL");
        GoodsParamActivity params = openParams(detail, "XC14-I5-SL");
        // The sheet opens on the product's own variant, with its colour and config chips checked.
        assertEquals("库存充足", params.txtStore.getText().toString());
        assertTrue(chip(params.idFlowlayoutColor, "银色").isChecked());
        assertTrue(chip(params.idFlowlayoutParameter, "i5/16GB/512GB").isChecked());

        // Changing the config chip resolves a new sku. Its stock and price show on the sheet, and
        // its sku also reaches the detail page behind it.
        click(chip(params.idFlowlayoutParameter, "i7/16GB/1TB"));
        shows(params, "XC14-I7-SL", "订货中");
        assertEquals("￥6299", params.txtGoodsPrice.getText().toString());
        idleUntil(() -> detail.txtGoodsOrderNum.getText().toString().equals("商品编号:XC14-I7-SL"));
        // Another colour with the same config gives a variant short of stock, so adding it is
        // refused with a toast ending in that stock text.
        click(chip(params.idFlowlayoutColor, "蓝色"));
        shows(params, "XC14-I7-BL", "库存不足");
        click(params.btnAddToCart);
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("库存不足"));

        click(chip(params.idFlowlayoutParameter, "i5/16GB/512GB"));
        shows(params, "XC14-I5-BL", "库存充足");
        click(params.countView.txtPlus);
        click(params.btnAddToCart);
        idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The pay button opens the cart screen once the add has been answered.
        click(params.btnToPay);
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TestSupport.nextStarted(ShoppingCartActivity.class);

        // The cart total is read straight from the server by the stored cart id.
        CartTotalRequest request = new CartTotalRequest();
        request.setMasked_id(SpUtil.getString("masked_id"));
        CartTotalResponse total = TestSupport.call((ok, error) -> APIRequestUtil.cartTotal(request, ok, error));
        assertEquals(4, total.getData().getItems_qty());
    }

    @Test
    public void optionsNotPairedWithThePickAreOffAndConfigOnlyProductsResolveByConfig() {
        GoodsParamActivity params = openParams(TestSupport.viewProduct("JF16-4060-BK"), "JF16-4060-BK");
        // Picking white moves the sheet to the white variant, and the config that has no white
        // variant turns disabled.
        click(chip(params.idFlowlayoutColor, "白色"));
        shows(params, "JF16-4060-WH", "");
        assertFalse(chip(params.idFlowlayoutParameter, "i9/32GB/1TB/RTX4070").isEnabled());
        // Clicking the disabled chip changes nothing, and the sku stays the same.
        click(chip(params.idFlowlayoutParameter, "i9/32GB/1TB/RTX4070"));
        shows(params, "JF16-4060-WH", "");

        GoodsParamActivity configOnly = openParams(TestSupport.viewProduct("RX15-I5"), "RX15-I5");
        // A product with no colour options hides the colour row, and the config chip alone picks
        // the variant.
        assertEquals(View.GONE, configOnly.idFlowlayoutColor.getVisibility());
        click(chip(configOnly.idFlowlayoutParameter, "i7/16GB/512GB"));
        shows(configOnly, "RX15-I7", "库存充足");
        assertEquals("￥5699", configOnly.txtGoodsPrice.getText().toString());
    }
}
