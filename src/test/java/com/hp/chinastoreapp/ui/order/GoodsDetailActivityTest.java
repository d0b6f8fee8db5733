package com.hp.chinastoreapp.ui.order;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bumptech.glide.GlideTestAccess;
import com.google.gson.Gson;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.BrowseProduct;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.model.request.AddToCartRequest;
import com.hp.chinastoreapp.model.response.AddProductToCartResponse;
import com.hp.chinastoreapp.model.response.QidianTokenResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.util.SpUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.hp.chinastoreapp.TestSupport.click;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: a product's detail page. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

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

    private static String http(Request request) {
        try {
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> recentlyViewed() {
        List<String> skus = new ArrayList<>();
        for (Products p : new Gson().fromJson(SpUtil.getString("BROWSE_PRODUCT"), BrowseProduct.class).getList()) {
            skus.add(p.getSku());
        }
        return skus;
    }

    @Test
    public void detailShowsTheProductAndReportsItToCustomerService() {
        // Signed in with a customer-service token, as LoginActivity leaves it.
        String phone = "13800000509";
        TestSupport.loginAs(phone);
        String qidian = new Gson().fromJson(http(new Request.Builder()
                .url("https://api.shop.example/api/qidian/login/token")
                .header("Authorization", SpUtil.getString("access_token"))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"mobile\":\"" + phone + "\"}"))
                .build()), QidianTokenResponse.class).getData().getToken();
        SpUtil.putString("qidian_token", qidian);
        AddToCartRequest add = new AddToCartRequest();
        AddToCartRequest.ProductsBean mouse = new AddToCartRequest.ProductsBean();
        mouse.setProduct_id(1121);
        mouse.setQty(2);
        add.setProducts(Arrays.asList(mouse));
        AtomicReference<AddProductToCartResponse> added = new AtomicReference<>();
        APIRequestUtil.addProductToCart(add, added::set, e -> {
            throw new AssertionError(e);
        });
        idleUntil(() -> added.get() != null);

        GoodsDetailActivity d = TestSupport.viewProduct("XC14-I5-SL");
        assertEquals("星辰 14 轻薄本 银色 i5/16GB/512GB", d.txtGoodsName.getText().toString().replace("\n", ""));
        assertEquals(3, ((ViewPager) d.banner.getChildAt(0)).getAdapter().getCount());
        assertTrue(d.txtPromotionMessage.getText().toString().startsWith("以旧换新至高补贴 500 元"));
        assertEquals("已售 1260", d.txt_ys.getText().toString());
        assertEquals("￥4999", d.txtPrice.getText().toString());
        assertEquals("￥5499", d.txtOldPrice.getText().toString());
        assertEquals(View.VISIBLE, d.txtOldPrice.getVisibility());
        assertEquals("酷睿 i5-1340P / 16GB 内存 / 512GB 固态 / 14英寸 2.8K 屏",
                d.txtSpecs.getText().toString().replace("\n", ""));
        assertEquals(2, d.linDetailImgsContainer.getChildCount());
        assertEquals(2, d.linConfigurationContainer.getChildCount());
        click(d.spaceZk);
        assertEquals("收起", d.txtSpaceZk.getText().toString());
        idleUntil(() -> d.imgRight2.getBadgeViewHelper().isShowBadge());
        assertEquals("2", d.imgRight2.getBadgeViewHelper().getBadgeText());
        assertEquals(Arrays.asList("XC14-I5-SL"), recentlyViewed());

        click(d.imgServicePhone);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0100", dial.getDataString());

        // The customer-service chat lists what the customer reported as viewed.
        idleUntil(() -> http(new Request.Builder().url("https://api.store.example/api/qidian/login/redirect?token="
                + qidian).build()).contains("星辰 14 轻薄本 银色 i5/16GB/512GB</a> 4999.0元"));
    }

    @Test
    public void recentlyViewedKeepsTheTenNewestOnce() {
        List<String> skus = Arrays.asList("XC14-I5-SL", "XC16-R7-SL", "XC13-U7-BK", "RX15-I5", "RX14-I5-GR",
                "JF16-4060-BK", "AIO24-WH", "MINI-I5", "INK-T3", "INK-T1", "LSR-M1");
        for (String sku : skus) {
            TestSupport.viewProduct(sku);
        }
        TestSupport.viewProduct("JF16-4060-BK");
        assertEquals(Arrays.asList("JF16-4060-BK", "LSR-M1", "INK-T1", "INK-T3", "MINI-I5", "AIO24-WH",
                "RX14-I5-GR", "RX15-I5", "XC13-U7-BK", "XC16-R7-SL"), recentlyViewed());
    }
}
