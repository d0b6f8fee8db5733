/*
 * Quantity picker that inflates a minus/count/plus row and keeps an integer count starting at 1.
 * Plus clicks raise the count without limit. Minus clicks lower it but never below 1. Each click
 * change is written into txtCount, and getCount and setCount read and replace the value from
 * outside.
 */
package com.hp.chinastoreapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.chinastoreapp.R;

import android.support.annotation.Nullable;

public class GoodsCountView extends LinearLayout {
    private int count = 1;
    private Context mContext;
    @BindView(R.id.txt_count)
    public TextView txtCount;
    @BindView(R.id.txt_minus)
    public TextView txtMinus;
    @BindView(R.id.txt_plus)
    public TextView txtPlus;

    public GoodsCountView(Context context) {
        this(context, null);
    }

    public GoodsCountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GoodsCountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.mContext = context;
        addView(LayoutInflater.from(context).inflate(R.layout.item_goods_count_view, null));
        // Binding has to follow addView, since ButterKnife looks the ids up among this view's
        // children; before this call the three fields are null.
        ButterKnife.bind(this);


    }

    @OnClick({R.id.txt_minus, R.id.txt_plus})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.txt_plus:
                count++;
                txtCount.setText(count + "");
                break;
            case R.id.txt_minus:
                // At 1, a minus click does nothing and leaves the text as it is.
                if (count > 1) {
                    count--;
                    txtCount.setText(count + "");
                }
                break;
        }
    }


    public int getCount() {
        return count;
    }

    /**
     * Also refreshes txtCount, so the shown number matches the stored count.
     */
    public void setCount(int count) {
        // There is no range check here, so values below 1 are stored as given.
        this.count = count;
        txtCount.setText(count + "");
    }
}
