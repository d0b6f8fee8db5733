package com.hp.chinastoreapp.ui.order;

import android.content.Context;
import android.util.AttributeSet;

import com.hp.chinastoreapp.ui.widget.AutoSplitTextView;

/**
 * Text view for product names, specs and promotion lines. The text it is given is wrapped to the
 * view's width by AutoSplitTextView, which breaks lines per character instead of per word.
 */
public class NormalTextView extends AutoSplitTextView {

    public NormalTextView(Context context) {
        super(context);
    }

    public NormalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdaptiveText(String text) {
        setText(text);
    }
}
