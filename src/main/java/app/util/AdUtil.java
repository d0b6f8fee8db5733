package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.hp.chinastoreapp.model.LoginAd;

import java.io.File;

/**
 * Whether the launch ad stored under "loginAd" has its image downloaded to the device.
 */
public class AdUtil {

    public static boolean isAdAvailable(Context context) {
        LoginAd loginAd = JsonUtils.fromJson(SpUtil.getString("loginAd"), LoginAd.class);
        return loginAd != null && !TextUtils.isEmpty(loginAd.getDownloadImage())
                && new File(loginAd.getDownloadImage()).exists();
    }
}
