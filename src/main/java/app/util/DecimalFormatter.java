/*
 * Formats a float as text with at most two decimal places and no trailing zeros.
 */
package app.util;

import java.text.DecimalFormat;

public class DecimalFormatter {

    /**
     * 保留两位有效小数
     * @param value
     * @return
     */
    public static String formatFloat(float value) {
        // The "0.##" pattern drops zero fractions: 3.10f gives "3.1" and 5.0f gives "5". The
        // decimal separator follows the default locale.
        DecimalFormat fnum  =   new DecimalFormat("0.##");
        String p = fnum.format(value);
        return p;
    }
}
