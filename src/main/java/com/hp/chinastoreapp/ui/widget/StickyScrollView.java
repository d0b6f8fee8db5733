/*
 * A NestedScrollView subclass that adds no behavior of its own. Its three constructors pass
 * through unchanged, so it can be declared in XML layouts and acts exactly like its parent.
 */
package com.hp.chinastoreapp.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class StickyScrollView extends NestedScrollView {
    public StickyScrollView(@NonNull Context context) {
        super(context);
    }

    public StickyScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
