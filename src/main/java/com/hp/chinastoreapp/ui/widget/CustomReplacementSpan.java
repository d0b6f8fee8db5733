/*
 * Text span that draws its characters unchanged but reports a wider size, so any text after it
 * starts mExtraWidth pixels further right.
 */
package com.hp.chinastoreapp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class CustomReplacementSpan extends ReplacementSpan {

    private int mExtraWidth;

    public CustomReplacementSpan(int extraWidth){
        mExtraWidth = extraWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Example: a measured width of 30.5 plus an extra 10 gives 40.5, which the cast truncates
        // to 40.
        return (int) (paint.measureText(charSequence, start, end) + mExtraWidth);
    }

}
