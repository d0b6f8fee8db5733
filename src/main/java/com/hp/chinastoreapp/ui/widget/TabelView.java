/*
 * A LinearLayout that inflates a layout holding a RecyclerView and shows a list of Spaces in it
 * through a TableAdapter. Each constructor chains to the four-argument one, which runs initView to
 * inflate, bind and configure the list. updateViewByData then supplies the rows. The list has
 * scrolling turned off, so an enclosing scroll container handles it.
 */
package com.hp.chinastoreapp.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.Spaces;
import com.hp.chinastoreapp.ui.order.adapter.TableAdapter;

import java.util.List;

public class TabelView extends LinearLayout {

    private Context mContext;

    @BindView(R.id.grid)
    public RecyclerView grid;

    public TabelView(Context context) {
        this(context, null);
    }

    public TabelView(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Chaining to LinearLayout's four-argument constructor requires API level 21 or later.
        this(context, attrs, defStyleAttr, 0);
    }

    public TabelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }


    private void initView(final Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without attaching so it can get a generated id before addView.
        View view = layoutInflater.inflate(R.layout.layout_space, this, false);
        view.setId(View.generateViewId());
        addView(view);
        // Must run after addView, because ButterKnife looks up R.id.grid inside this view through
        // TabelView_ViewBinding and throws if the id is absent.
        ButterKnife.bind(this);
        grid.setFocusable(false);
        RecyclerView myRecyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        grid.setNestedScrollingEnabled(false);
        grid.setLayoutManager(linearLayoutManager);
    }

    // 根据数据设置View
    public void updateViewByData(List<Spaces> specs) {
        // A new adapter replaces the previous one on each call, so the list shows only the latest
        // specs.
        TableAdapter tableAdapter = new TableAdapter(mContext, specs);
        grid.setAdapter(tableAdapter);
    }
}
