/*
 * Holds app-wide compile-time constants: storage keys, server and web addresses, order status and
 * payment method strings, and small numeric codes. Each value is a static final primitive or
 * string, so it is inlined into the classes that read it, and changing one means recompiling those
 * classes. CustomerServiceHelper reads the access token, qidian token and user phone keys through
 * SpUtil and builds its request addresses from API_BASE_URL.
 */
package app.util;

public class AppConstants {

    /**
     * Key for the stored login access token; CustomerServiceHelper sends its value unchanged as
     * the Authorization header.
     */
    public static final String ACCESS_TOKEN_KEY = "access_token";
    /**
     * Key for the qidian token that CustomerServiceHelper saves whenever a response carries a
     * non-empty token.
     */
    public static final String QIDIAN_TOKEN_KEY = "qidian_token";
    public static final String BROWSE_PRODUCT_ACTION = "BROWSE_PRODUCT";
    public static final String SEARCH_VIEW_TYPE_KEY = "SEARCH_SHOW_VIEW_TYPE";
    public static final String SUCCESS_STATUS ="success";
    public static final int TYPE_ONE = 1;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int TYPE_ZERO = 0;



    public static final int RESULT_CODE_OK = 0;
    public static final String EMPTY_STRING = "";
    public static final String ORDER_ID_KEY = "orderId";

    public static final String APP_SIGN_KEY = "YOUR_APP_SIGN_KEY";
    /**
     * Ends with a slash, so the page paths appended below join without adding one.
     */
    public static final String WEB_BASE_URL ="https://www.shop.example/";
    /**
     * Has no trailing slash; CustomerServiceHelper appends paths that start with one.
     */
    public static final String API_BASE_URL ="https://appletserver.shop.example";

    public static final String  RECOMMEND_TYPE = "recommend";
    public static final String MASKED_ID_KEY = "masked_id";
    public static final String QQ_SERVICE_URL = "https://wpa1.qq.com/YOUR_QQ_WPA_ID";
    /**
     * A concatenation of constants is itself a constant expression, so these page addresses are
     * fixed at compile time.
     */
    public static final String ABOUT_US_URL = WEB_BASE_URL+"app/about-us";
    public static final String PRIVACY_URL = WEB_BASE_URL+"app/privacy";
    public static final String PRIVACY_FORM_URL ="https://www.brand.example/us-en/privacy/ww-privacy-form.html";
    public static final String SURVEY_URL ="https://www.wjx.cn/vm/YOUR_SURVEY_ID.aspx";
    public static final String TERMS_URL = WEB_BASE_URL+"app/terms-and-conditions";
    public static final String HELP_URL = WEB_BASE_URL+"app/helper";

    public static final String ORDER_CANCEL_REASONS_KEY = "order_cancel_reasons";
    public static final String CURRENT_LOCATION_KEY = "CURLOCATION";
    public static final String UPDATE_QTY_ACTION ="update_qty";
    /**
     * Order status values as raw strings; String.equals is case-sensitive, so a status with
     * different casing would not equal any of them.
     */
    public static final String ORDER_STATUS_NEW ="new";
    public static final String ORDER_STATUS_PENDING ="pending";
    public static final String ORDER_STATUS_PROCESSING ="processing";
    public static final String ORDER_STATUS_SUBMITTED ="order_submitted";
    public static final String ORDER_STATUS_CONFIRMED ="order_confirmed";
    public static final String ORDER_STATUS_UNDER_REVIEW ="under_review";
    public static final String ORDER_STATUS_PENDING_PAYMENT ="pending_payment";
    public static final String ORDER_STATUS_SHIPPED ="shipped";
    public static final String ORDER_STATUS_COMPLETE ="complete";
    public static final String ORDER_STATUS_CANCELED ="canceled";
    public static final String ORDER_STATUS_ABANDONED ="abandoned";
    public static final String ORDER_STATUS_REFUNDED ="refunded";
    public static final String ORDER_STATUS_HOLDED ="holded";
    public static final String DISCOUNT_BY_PERCENT ="by_percent";
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final String APP_CACHE_NAME ="hp_app_cache";
    public static final int MODE_THREE = 3;
    public static final String DB_NAME = "hp_db";

    /**
     * Payment method codes; the three PAY_*_RESULT strings below are outcome values rather than
     * methods.
     */
    public static final String PAY_ALIPAY ="alipay";
    public static final String PAY_WECHAT ="wechatpay";
    public static final String PAY_CASH_ON_DELIVERY = "cashondelivery";
    public static final String PAY_CANCEL_RESULT = "JDP_PAY_CANCEL";
    public static final String PAY_FAIL_RESULT = "JDP_PAY_FAIL";
    public static final String PAY_SUCCESS_RESULT = "JDP_PAY_SUCCESS";
    public static final String PAY_BANK_TRANSFER = "banktransfer";
    public static final int LEVEL_ONE = 1;
    public static final String PRIVACY_OPENED_FLAG = "opened_privacy_url";

    public static final String LICENCE_PRIVACY_OPENED_FLAG = "opened_licence_privacy";
    public static final String LICENCE_VERSION_OPENED_FLAG = "opened_licence_version";
    public static final String PERMISSION_OPENED_FLAG = "opened_permission";
    public static final String LAST_LOGIN_TIME_KEY = "lastLoginTime";
    public static final String MOBILES_RECORDS_KEY = "mobilesRecords";
    public static final String DEVICE_ID_KEY = "deviceId";
    /**
     * Countdown length in seconds.
     */
    public static final int CODE_COUNTDOWN_SECONDS = 60;
    /**
     * Key for the stored phone number; CustomerServiceHelper sends the user to login when it is
     * empty and posts it as the mobile field when fetching the qidian token.
     */
    public static final String USER_PHONE_KEY = "userPhone";
}
