package app.util;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.EditText;

/**
 * Price texts with a smaller currency sign, and the input rule of the invoice title fields.
 */
public class TextFormatUtil {

    private static final float SMALL = 0.7f;

    /**
     * Shows the "￥" sign of a price text smaller than the digits.
     */
    public static CharSequence format(String text) {
        SpannableString spannable = new SpannableString(text);
        int sign = text.indexOf('\uffe5');
        if (sign >= 0) {
            spannable.setSpan(new RelativeSizeSpan(SMALL), sign, sign + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * As format, and the decimals after the point are shown smaller too.
     */
    public static CharSequence formatPrice(String text) {
        SpannableString spannable = (SpannableString) format(text);
        int point = text.lastIndexOf('.');
        if (point >= 0) {
            spannable.setSpan(new RelativeSizeSpan(SMALL), point, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Keeps blanks and line breaks out of a company name or taxpayer number field.
     */
    public static void format(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    if (!Character.isWhitespace(source.charAt(i))) {
                        kept.append(source.charAt(i));
                    }
                }
                return kept.length() == end - start ? null : kept;
            }
        }});
    }
}
