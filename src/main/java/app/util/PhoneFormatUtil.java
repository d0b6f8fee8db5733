package app.util;

/**
 * Masks the middle four digits of a phone number for display: 13812345678 becomes 138****5678.
 * Shorter values are shown as they are.
 */
public class PhoneFormatUtil {

    public static String formatPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String format(String phone) {
        return formatPhone(phone);
    }
}
