/*
 * Cart quantity editor that lets the user type an amount or step it with minus and plus, and
 * reports each change for the bound CartItem over the event bus. updateViewByData must run first,
 * because both the text watcher and the click handler read curCartItem. Typed text posts
 * EditGoodCountEvent and schedules a delayed reset for empty or zero-led input. Button clicks keep
 * the count between 1 and 999 and post CartGoodsNumClickEvent. Every setText, including those made
 * by the buttons and by updateViewByData, passes back through the same watcher.
 */
package com.hp.chinastoreapp.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CartItem;
import com.hp.chinastoreapp.ui.main.event.CartGoodsNumClickEvent;
import com.hp.chinastoreapp.ui.main.event.EditGoodCountEvent;

import app.util.EventBusUtil;

import android.support.annotation.Nullable;

public class GoodsCountViewOrder extends LinearLayout {
    private int count = 1;
    private boolean isInputted;
    private Context mContext;
    @BindView(R.id.txt_count)
    public EditText txtCount;
    @BindView(R.id.txt_minus)
    public TextView txtMinus;
    @BindView(R.id.txt_plus)
    public TextView txtPlus;
    private CartItem curCartItem;
    private String inputtedCount;
    private Handler handler;
    private Runnable runnable;

    public GoodsCountViewOrder(Context context) {
        this(context, null);
    }

    public GoodsCountViewOrder(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsCountViewOrder(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GoodsCountViewOrder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Static, so all instances share one value, and the last updateViewByData call on any instance
     * sets it.
     */
    public static int position;

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.mContext = context;


        // Created on the thread that builds the view and bound to its looper, so the delayed reset
        // runs on that thread.
        handler = new Handler();

        addView(LayoutInflater.from(context).inflate(R.layout.item_goods_count_view_order, null));
        ButterKnife.bind(this);

        txtCount.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                inputtedCount = txtCount.getText().toString().trim();
                isInputted = true;
            }
        });

        txtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling the pending reset on each change means only the last edit's check
                // runs, 800 ms after typing stops.
                if (runnable != null)
                    handler.removeCallbacks(runnable);

                // Captured now, so a later reset restores the quantity the item had at this edit.
                String mCount = curCartItem.getQty() + "";
                // After a short delay, restore the item's quantity if the input is empty or starts with 0
                runnable = () -> {
                    if (s.toString().startsWith("0") || s.toString().equals("")) {
                        txtCount.setText(mCount);
                        // Moves the caret after the restored digits; for "3" that is index 1.
                        txtCount.setSelection(mCount.length());
                    }
                };
                handler.postDelayed(runnable, 800);

                String strCount = s.toString();
                // Posts only when the text is non-empty, has no leading 0 and differs from the
                // quantity. Non-numeric or overflowing text throws from valueOf.
                if (!strCount.isEmpty() && !strCount.startsWith("0")) {
                    // Example: with quantity 3, the text "12" posts an event with 12, while the
                    // text "3" posts nothing.
                    if (!strCount.equals(mCount))
                        EventBusUtil.getInstance().post(new EditGoodCountEvent(curCartItem, Integer.valueOf(strCount.trim())));
                }
            }
        });
    }

    @OnClick({R.id.txt_minus, R.id.txt_plus})
    public void onBtnClick(View v) {
        try {
            // Clears focus and hides the keyboard first; any exception is swallowed so the step
            // still happens.
            if (txtCount.hasFocus()) {
                txtCount.clearFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ignore) {
        }
        // Non-numeric text throws here; empty text falls back to the item's quantity.
        String strCount = txtCount.getText().toString().trim();
        count = strCount.isEmpty() ? curCartItem.getQty() : Integer.valueOf(strCount);
        switch (v.getId()) {
            case R.id.txt_plus:
                isInputted = false;
                // At 999 a plus click neither changes the text nor posts an event.
                if (count < 999) {
                    count++;
                    // This setText also runs afterTextChanged, which compares the new text with
                    // the item's quantity.
                    txtCount.setText(count + "");
                    EventBusUtil.getInstance().post(new CartGoodsNumClickEvent(true, curCartItem, count));
                }
                break;
            case R.id.txt_minus:
                isInputted = false;
                if (count > 1) {
                    count--;
                    txtCount.setText(count + "");
                    EventBusUtil.getInstance().post(new CartGoodsNumClickEvent(false, curCartItem, count));
                }
                break;
        }
    }

    public void updateViewByData(CartItem item, int position) {
        GoodsCountViewOrder.position = position;

        // A null item leaves the previous item and count in place; only position is updated.
        if (item != null) {
            curCartItem = item;
            count = item.getQty();
            // The watcher fires here too, but the text equals the quantity, so it posts no edit
            // event.
            txtCount.setText("" + count);
        }
    }


}
