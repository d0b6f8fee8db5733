package com.hp.chinastoreapp.ui.order;

import android.os.Looper;
import android.view.View;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.ui.login.LoginActivity;
import com.hp.chinastoreapp.ui.main.fragment.ShopCartFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtil;

import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static com.hp.chinastoreapp.TestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Add a product to the cart from its page, behind the consent gate, then go to the cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailCartTest {

    @Before
    public void setUp() {
        butterknife.internal.DebounceReset.reset();
    }

    @After
    public void tearDown() {
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    @Test
    public void aGuestAddsAProductAfterConsentingAndFindsItInTheCart() {
        GoodsDetailActivity detail = TestSupport.viewProduct("INK-T1");

        // until the licence dialog was accepted, adding sends the user to the login screen
        detail.btnAddToCart.performClick();
        TestSupport.nextStarted(LoginActivity.class);

        // the flag the app stores when the user accepts the licence dialog
        SpUtil.putBoolean("opened_licence_privacy", true);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper ran
        detail.btnAddToCart.performClick();
        idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SpUtil.getString("masked_id").isEmpty());
        assertEquals(View.VISIBLE, detail.btnBuyNow.getVisibility());

        detail.btnBuyNow.performClick();
        ShoppingCartActivity screen = TestSupport.follow(ShoppingCartActivity.class);
        ShopCartFragment cart = (ShopCartFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_shop_cart);
        idleUntil(() -> view(cart.recyclerView, R.id.txt_goods_name, "喷墨打印机 T1 白色 标准版") != null);
        assertEquals("￥499", cart.txtTotalPrice.getText().toString());

        // a product with configurations to choose goes to choosing one first
        TestSupport.viewProduct("XC14-I5-SL").btnAddToCart.performClick();
        TestSupport.nextStarted(GoodsParamActivity.class);
    }
}
