package com.hp.chinastoreapp.ui.main.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.ui.login.LoginActivity;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.ui.order.GoodsOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtil;

import static com.hp.chinastoreapp.TestSupport.addToCart;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static com.hp.chinastoreapp.TestSupport.text;
import static com.hp.chinastoreapp.TestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: the cart tab, from quantities and the delivery area to settling. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartFragmentTest {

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

    private static ShopCartFragment openCartTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> main.mTabLayout.getTabCount() == 4);
        main.mTabLayout.getTabAt(2).getCustomView().performClick();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCartFragment) {
                return (ShopCartFragment) f;
            }
        }
        throw new AssertionError("no cart tab");
    }

    /** The cart row showing this product name, scrolled into view. */
    private static View row(ShopCartFragment cart, String name) {
        for (int i = 0; i < cart.recyclerView.getAdapter().getItemCount(); i++) {
            int position = i;
            cart.recyclerView.scrollToPosition(position);
            idleUntil(() -> cart.recyclerView.findViewHolderForAdapterPosition(position) != null);
            View row = cart.recyclerView.findViewHolderForAdapterPosition(position).itemView;
            if (view(row, R.id.txt_goods_name, name) != null) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Types into a quantity box while the keyboard shows (the window taller than what is visible), then closes it. */
    private static void typeWithKeyboard(View root, View box, String text) {
        View window = root.getRootView();
        int width = window.getWidth();
        int height = window.getHeight();
        window.layout(0, 0, width, height + 600);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        ((TextView) box).setText(text);
        window.layout(0, 0, width, height);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void cartQuantitiesAreaPromisesAndSettle() {
        TestSupport.loginAs("13800000615");
        addToCart(1001, 1);
        addToCart(1003, 1);
        addToCart(1111, 1);
        addToCart(1121, 1);
        ShopCartFragment cart = openCartTab();
        idleUntil(() -> cart.recyclerView.getAdapter().getItemCount() == 6);
        assertEquals("￥13696", cart.txtTotalPrice.getText().toString());

        // no area yet: settling asks for one
        cart.txtSettle.performClick();
        assertEquals("请选择配送地址", ShadowToast.getTextOfLatestToast());

        // the area row opens the picker; names come sorted by pinyin
        view(cart.recyclerView, R.id.lin_address, null).performClick();
        TestSupport.pickArea("四川省");
        assertEquals("[A 安徽省, B 北京市, G 广东省, H 湖北省, S 上海市, S 四川省, Z 浙江省, Z 重庆市]",
                TestSupport.pickerNames().subList(0, 8).toString());
        TestSupport.pickArea("成都市", "锦江区", "春熙路街道");
        assertTrue(SpUtil.getString("CURLOCATION").contains("春熙路街道"));
        String i5 = "星辰 14 轻薄本 银色 i5/16GB/512GB";
        String i7 = "星辰 14 轻薄本 银色 i7/16GB/1TB";
        idleUntil(() -> text(row(cart, i5), R.id.txt_send_time).startsWith("预计"));
        assertEquals("有货", text(row(cart, i5), R.id.txt_store_status));
        assertEquals("订货中", text(row(cart, i7), R.id.txt_store_status));
        assertEquals(View.VISIBLE, row(cart, "27英寸 4K 显示器 黑色 4K/USB-C").findViewById(R.id.img_soldout).getVisibility());

        // plus, then a quantity typed while the keyboard shows (sent when it closes), then delete
        row(cart, i5).findViewById(R.id.txt_plus).performClick();
        idleUntil(() -> cart.txtTotalPrice.getText().toString().equals("￥18695"));
        typeWithKeyboard(cart.rootView, row(cart, i5).findViewById(R.id.txt_count), "3");
        idleUntil(() -> cart.txtTotalPrice.getText().toString().equals("￥23694"));
        row(cart, "无线鼠标 W1 黑色 标准版").findViewById(R.id.btnDelete).performClick();
        idleUntil(() -> cart.recyclerView.getAdapter().getItemCount() == 5);

        // the monitor can't be sent to Sichuan: settling removes it (the backorder stays), then the order opens
        cart.txtSettle.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("购物车中无货商品下单后将被移除", text(confirm.getWindow().getDecorView(), R.id.content_text));
        confirm.findViewById(R.id.confirm_button).performClick();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        GoodsOrderActivity order = TestSupport.follow(GoodsOrderActivity.class);
        assertEquals(4, order.getIntent().getIntExtra("regionId", 0));
        idleUntil(() -> order.txtGoodsTotal.getText().toString().equals("￥21296"));
    }

    @Test
    public void aGuestSettlesIntoLoginAndAnUnknownCartIdIsDropped() {
        addToCart(1091, 1);
        ShopCartFragment cart = openCartTab();
        idleUntil(() -> cart.linSettle.getVisibility() == View.VISIBLE);
        cart.txtSettle.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // a cart id the server doesn't know (e.g. the cart became an order elsewhere) is forgotten
        SpUtil.putString("masked_id", "0123456789abcdef0123456789abcdef");
        MainActivity main = (MainActivity) cart.getActivity();
        main.mTabLayout.getTabAt(0).getCustomView().performClick();
        main.mTabLayout.getTabAt(2).getCustomView().performClick();
        idleUntil(() -> SpUtil.getString("masked_id").isEmpty());
    }
}
