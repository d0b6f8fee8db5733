/*
 * LinearLayout with no behaviour of its own, exposing the four standard view constructors so it
 * can be built in code or inflated from XML with attributes and styles.
 */
package com.hp.chinastoreapp.ui.order.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import android.support.annotation.Nullable;

public class SpacesView extends LinearLayout {
    public SpacesView(Context context) {
        super(context);
    }

    public SpacesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpacesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API level 21.
     */
    public SpacesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
