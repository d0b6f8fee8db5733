/*
 * A GridView that measures its full height, so every row is laid out, for use inside a scrolling
 * parent.
 */
package com.hp.chinastoreapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SuggestGridView extends GridView {
    public SuggestGridView(Context context) {
        this(context, null);
    }

    public SuggestGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuggestGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size it can carry. AT_MOST with that size lets the grid grow to fit all items.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
