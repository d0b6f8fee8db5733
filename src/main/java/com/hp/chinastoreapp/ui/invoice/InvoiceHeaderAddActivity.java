/*
 * Screen for entering an invoice title, with two pages: a company VAT electronic ordinary invoice
 * and a VAT electronic special invoice. A radio group changes the page. An optional "invoice"
 * extra holds a TaxInvoice as JSON, parsed with Gson; if its type is 3, the screen opens on the
 * second page. Both fragments are created once in initView and kept in mFragments, which the pager
 * adapter reads.
 */
package com.hp.chinastoreapp.ui.invoice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.TaxInvoice;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.BaseFragment;
import com.hp.chinastoreapp.ui.invoice.fragment.CompanyFragment;
import com.hp.chinastoreapp.ui.invoice.fragment.VatSpecialFragment;
import com.hp.chinastoreapp.ui.widget.SetTouchScrollViewPager;
import com.hp.chinastoreapp.util.PageKey;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

import java.util.ArrayList;

import android.support.v4.app.FragmentPagerAdapter;

public class InvoiceHeaderAddActivity extends BaseActivity {


    /**
     * data
     */
    public MyPagerAdapter mAdapter;
    /**
     * Index 0 is the company page and index 1 the VAT special page; the radio listener and the
     * type-3 check both depend on this order.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Page titles, read by position; they must stay the same length and order as mFragments.
     */
    private final String[] mTitles = {
            "公司增值税电子普通发票",
            "增值税电子专用发票"
    };
    /**
     * Stays null when the extra is absent or parses to null.
     */
    public TaxInvoice taxInvoice;

    @Override
    public int getLayoutID() {
        return R.layout.activity_invoice_header_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucent(this,true);
        StatusBarUtil.setDefaultStatusBar(this);
        ButterKnife.bind(this);
        ToolbarUtil.init(this, toolbar);
        this.mContext = this;
        getValueByIntent();
        initView();
        logPageStart(this, getPageStartInfo());
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        setTitle("发票抬头");
    }

    private void getValueByIntent() {
        String tmp = getIntent().getStringExtra("invoice");
        // Gson returns null for a null string, so a missing extra leaves taxInvoice null.
        // Malformed JSON throws here instead.
        TaxInvoice inovice = new Gson().fromJson(tmp, TaxInvoice.class);
        if (null != inovice) {
            taxInvoice = inovice;
        }
    }

    private void initView() {
        invoiceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than radio_company selects page 1.
                if (checkedId == R.id.radio_company) {
                    mainViewPager.setCurrentItem(0);
                } else {
                    mainViewPager.setCurrentItem(1);
                }
            }
        });
        CompanyFragment accountFragment = CompanyFragment.newInstance();
        VatSpecialFragment vatSpecialFragment = VatSpecialFragment.newInstance();
        mFragments.add(accountFragment);
        mFragments.add(vatSpecialFragment);

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The offscreen limit equals the page count (2), so both fragments stay alive while
        // switching and keep what the user has typed.
        mainViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mainViewPager.setScanScroll(false);
        mainViewPager.setAdapter(mAdapter);

        // Type 3 opens on the VAT special page. Checking the radio button also fires the listener
        // above, which selects page 1 as well.
        if (taxInvoice != null && taxInvoice.getInvoice_type() == 3) {
            invoiceRadioGroup.check(R.id.radio_vat_special);
            mainViewPager.setCurrentItem(1);
        }
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from mFragments, so the fragments must be added before the adapter
            // is attached to the pager.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txt_right_1)
    public TextView txtRight1;
    @BindView(R.id.txt_right_2)
    public TextView txtRight2;
    @BindView(R.id.btn_right_1)
    public ImageView btnRight1;
    @BindView(R.id.btn_right_2)
    public ImageView btnRight2;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.invoiceRadioGroup)
    public RadioGroup invoiceRadioGroup;
    @BindView(R.id.add_invoice_viewPager)
    public SetTouchScrollViewPager mainViewPager;

    @Override
    public String getPageStartInfo() {
        return PageKey.Address_List_Page.name();
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Address_List_Page.name();
    }

}
