/*
 * Inserts line breaks into a TextView's text so that each line fits the width inside the padding,
 * measuring character by character with the view's Paint. onMeasure applies the split only while
 * mEnabled is true, which setAutoSplitEnabled switches. Existing line breaks are kept and carriage
 * returns are removed.
 */
package com.hp.chinastoreapp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class AutoSplitTextView extends TextView {
    private boolean mEnabled = true;

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getWidth() is 0 before the first layout, so the first measure pass leaves the text
        // unchanged. The split also waits until both measure specs are EXACTLY, and an empty
        // result is never applied.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY && View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY && getWidth() > 0 && getHeight() > 0
                && mEnabled) {
            String splitedText = autoSplitText(this);
            if (!TextUtils.isEmpty(splitedText)) {
                setText(splitedText);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 实现文本自动换行(不破坏原有的 \n )
     */
    private String autoSplitText(final TextView tv) {
        final String rawText = tv.getText().toString();
        final Paint tvPaint = tv.getPaint();
        // 控件可用宽度
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

        // 原始文本按行拆分
        final String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        final StringBuilder sbNewText = new StringBuilder();

        for (String rawTextLine : rawTextLines) {


            // A line that fits whole is copied unchanged and skips per-character measurement.
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                sbNewText.append(rawTextLine);
            } else {
                // 如果整行宽度超过控件可用宽度,则按字符测量断行
                float lineWidth = 0;
                // When a character would overflow a non-empty line, a line break is written, the
                // width is reset, and index steps back so the same character opens the next line.
                for (int index = 0; index != rawTextLine.length(); ++index) {
                    char ch = rawTextLine.charAt(index);
                    lineWidth += tvPaint.measureText(String.valueOf(ch));
                    // The second test puts a character that alone is wider than the view on its
                    // own line; without it the loop would keep writing breaks and retrying that
                    // character. With 100 px available and 30 px characters, the fourth character
                    // brings the width to 120, so a break is written and that character opens the
                    // next line at 30.
                    if (lineWidth <= tvWidth || lineWidth == tvPaint.measureText(String.valueOf(ch))) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");

                        lineWidth = 0;
                        index--;
                    }
                }
            }
            sbNewText.append("\n");
        }

        // 把结尾多余的 \n 去掉
        if (!rawText.endsWith("\n")) {
            // split drops trailing empty strings, so "a\n" yields just "a" and the loop's final
            // "\n" restores the break. For "a" the extra "\n" is removed here, and empty text
            // comes back empty.
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }

    /**
     * Disabling only stops future splits; text that was already split keeps its inserted breaks.
     */
    public void setAutoSplitEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
