package com.hp.chinastoreapp.ui.main.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.ui.login.LoginActivity;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.ui.main.adapter.ShopcartAdapter;
import com.hp.chinastoreapp.ui.order.GoodsOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtil;

import static com.hp.chinastoreapp.TestSupport.addToCart;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static com.hp.chinastoreapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart tab, from quantities and the delivery area to settling, and the settle checks. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartFragmentTest {

    @Before
    public void setUp() {
        butterknife.internal.DebounceReset.reset();
    }

    @After
    public void tearDown() {
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    private static ShopCartFragment openCartTab() {
        MainActivity main = TestSupport.startMain().get();
        main.mTabLayout.getTabAt(2).getCustomView().performClick();
        return TestSupport.fragment(main, ShopCartFragment.class);
    }

    private static View row(ShopCartFragment cart, String name) {
        return TestSupport.row(cart.recyclerView, R.id.txt_goods_name, name);
    }

    private static String total(ShopCartFragment cart) {
        return cart.txtTotalPrice.getText().toString();
    }

    /** Types a quantity while the keyboard shows (the window taller than what is visible), then closes it. */
    private static void typeWithKeyboard(View root, View box, String text) {
        View window = root.getRootView();
        int height = window.getHeight();
        window.layout(0, 0, window.getWidth(), height + 600);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        ((TextView) box).setText(text);
        window.layout(0, 0, window.getWidth(), height);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void quantitiesAreaPromisesAndSettle() {
        TestSupport.loginAs("13800000615");
        addToCart(1001, 1);
        addToCart(1003, 1);
        addToCart(1111, 1);
        addToCart(1121, 1);
        ShopCartFragment cart = openCartTab();
        String i5 = "星辰 14 轻薄本 银色 i5/16GB/512GB";
        row(cart, i5);
        assertEquals("￥13696", total(cart));

        // no area yet: settling asks for one; the area row opens the picker, names sorted by pinyin
        cart.txtSettle.performClick();
        assertEquals("请选择配送地址", ShadowToast.getTextOfLatestToast());
        TestSupport.row(cart.recyclerView, R.id.lin_address, null).performClick();
        TestSupport.pickArea("四川省");
        assertEquals("[A 安徽省, B 北京市, G 广东省, H 湖北省, S 上海市, S 四川省, Z 浙江省, Z 重庆市]",
                TestSupport.pickerNames().subList(0, 8).toString());
        TestSupport.pickArea("成都市", "锦江区", "春熙路街道");
        assertTrue(SpUtil.getString("CURLOCATION").contains("春熙路街道"));

        // the delivery promises to that area: in stock, on backorder, not sent there
        idleUntil(() -> text(row(cart, i5), R.id.txt_send_time).startsWith("预计"));
        assertEquals("有货", text(row(cart, i5), R.id.txt_store_status));
        assertEquals("订货中", text(row(cart, "星辰 14 轻薄本 银色 i7/16GB/1TB"), R.id.txt_store_status));
        assertEquals(View.VISIBLE, row(cart, "27英寸 4K 显示器 黑色 4K/USB-C").findViewById(R.id.img_soldout).getVisibility());

        // plus, then a typed quantity (sent when the keyboard closes), then delete
        row(cart, i5).findViewById(R.id.txt_plus).performClick();
        idleUntil(() -> total(cart).equals("￥18695"));
        typeWithKeyboard(cart.rootView, row(cart, i5).findViewById(R.id.txt_count), "3");
        idleUntil(() -> total(cart).equals("￥23694"));
        row(cart, "无线鼠标 W1 黑色 标准版").findViewById(R.id.btnDelete).performClick();
        idleUntil(() -> total(cart).equals("￥23595"));
        // the user settles once the reloaded rows have the area's stock states again
        ShopcartAdapter rows = (ShopcartAdapter) cart.recyclerView.getAdapter();
        idleUntil(() -> rows.dataList.stream().noneMatch(item -> item.getItemType() == 2 && item.getState() == -1));

        // settling removes the monitor, which can't be sent there (the backorder stays), and opens the order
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
        TestSupport.nextStarted(LoginActivity.class);

        // deleting the last row empties the cart: no product row stays under the empty view
        TestSupport.row(cart.recyclerView, R.id.btnDelete, null).findViewById(R.id.btnDelete).performClick();
        idleUntil(() -> cart.linEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, cart.recyclerView.getAdapter().getItemCount());

        // a cart id the server doesn't know is forgotten when the tab shows again
        SpUtil.putString("masked_id", "0123456789abcdef0123456789abcdef");
        MainActivity main = (MainActivity) cart.getActivity();
        main.mTabLayout.getTabAt(0).getCustomView().performClick();
        main.mTabLayout.getTabAt(2).getCustomView().performClick();
        idleUntil(() -> SpUtil.getString("masked_id").isEmpty());
    }
}
