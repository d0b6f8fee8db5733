package app.util;

import static app.util.AppConstants.ACCESS_TOKEN_KEY;
import static app.util.AppConstants.API_BASE_URL;
import static app.util.AppConstants.QIDIAN_TOKEN_KEY;
import static app.util.AppConstants.USER_PHONE_KEY;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.model.response.QidianBean;
import com.hp.chinastoreapp.model.response.QidianTokenResponse;
import com.hp.chinastoreapp.ui.AppNavigator;
import com.hp.chinastoreapp.ui.cservice.CSverviceActivity;
import com.lzf.easyfloat.enums.SidePattern;

import java.io.IOException;
import java.util.HashMap;

import l7.b_2;
import mb.c0_2;
import mb.d0_2;
import mb.d_2;
import mb.e0_2;
import mb.e_2;
import mb.x_2;
import mb.z_2;
import o7.f_2;

public class CustomerServiceHelper {


    /**
     * Posts the product's sku, name, price and sales count as JSON, with the stored access token
     * as the Authorization header. A non-empty token in a successful response replaces the stored
     * Qidian token.
     */
    public static void reportBrowsedProducts(Products products) {
        z_2 okHttpClient =new z_2();
        c0_2.a_2 builder = new c0_2.a_2();
        HashMap<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("id", products.getSku());
        bodyParams.put("title", products.getName());
        // indicate carries the product name, the same as title.
        bodyParams.put("indicate", products.getName());
        // Price is sent as text with a 元 suffix, e.g. 99 becomes "99元"; sales is sent as a string.
        bodyParams.put("price", products.getPrice() + "元");
        bodyParams.put("sales", products.getSales_number() + "");
        bodyParams.put("image", products.getImage());
        builder.a("Authorization", SpUtil.getString(ACCESS_TOKEN_KEY));
        builder.p( API_BASE_URL+"/api/qidian/history/report");
        String bodyContent = new x5.e_2().x(bodyParams);
        builder.l(d0_2.create(x_2.c("application/json; charset=utf-8"), bodyContent));
        c0_2 request = builder.b();
        okHttpClient.a(request).g(new e_2() {
            // Network failures are ignored; nothing is stored or retried.
            @Override
            public void onFailure(d_2 call, IOException e) {
            }

            @Override
            public void onResponse(d_2 call, e0_2 response) throws IOException {
                try {
                    String resultContent = response.a().string();

                    Log.i("Response", "length=" + resultContent.length());
                    if (response.o0() && !TextUtils.isEmpty(resultContent)) {

                        QidianTokenResponse baseApiResp = new x5.e_2().l(resultContent, QidianTokenResponse.class);
                        // A body without data leaves the stored token as it was.
                        if (baseApiResp == null || baseApiResp.getData() == null) {
                            return;
                        }
                        QidianBean qidianBean  = baseApiResp.getData();
                        // An empty token never overwrites the stored one.
                        if(!TextUtils.isEmpty(qidianBean.getToken())){
                            SpUtil.putString(QIDIAN_TOKEN_KEY, qidianBean.getToken());
                        }

                    }
                }catch (Exception e){
                    // Read or parse errors are only printed; the stored token stays unchanged.
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Requests a Qidian token for the stored phone number, authorised by the stored access token.
     * A non-empty token from a successful response is stored.
     */
    public static void fetchQidianToken() {
        z_2 okHttpClient =new z_2();
        c0_2.a_2 builder = new c0_2.a_2();
        HashMap<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("mobile", SpUtil.getString(USER_PHONE_KEY));
        builder.a("Authorization", SpUtil.getString(ACCESS_TOKEN_KEY));
        builder.p( API_BASE_URL+"/api/qidian/login/token");
        String bodyContent = new x5.e_2().x(bodyParams);
        builder.l(d0_2.create(x_2.c("application/json; charset=utf-8"), bodyContent));
        c0_2 request = builder.b();
        okHttpClient.a(request).g(new e_2() {
            @Override
            public void onFailure(d_2 call, IOException e) {
            }

            @Override
            public void onResponse(d_2 call, e0_2 response) throws IOException {
                try {
                    String resultContent = response.a().string();

                    Log.i("Response", "length=" + resultContent.length());
                    if (response.o0() && !TextUtils.isEmpty(resultContent)) {

                        QidianTokenResponse baseApiResp = new x5.e_2().l(resultContent, QidianTokenResponse.class);
                        if (baseApiResp == null || baseApiResp.getData() == null) {
                            return;
                        }
                        QidianBean qidianBean  = baseApiResp.getData();
                        if(!TextUtils.isEmpty(qidianBean.getToken())){
                            SpUtil.putString(QIDIAN_TOKEN_KEY, qidianBean.getToken());
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Shows a floating customer-service button tagged with the activity's simple class name.
     * dismissCustomerServiceFloat needs an activity of the same class to remove it. sku and
     * orderId are passed through unchanged and may be null.
     */
    public static void showCustomerServiceFloat(Activity activity, String sku, String orderId){
        b_2.D(activity)
                .I(activity.getClass().getSimpleName())
                .H(SidePattern.RESULT_HORIZONTAL)
                .t(Gravity.END, 0,DensityUtil.getScreenWidth(activity.getApplicationContext()) - DensityUtil.dp2px(activity.getApplicationContext(), 120.0F))
                .p(true)
                .x(R.layout.float_customer_service, new f_2() {
                    @Override
                    public void a(View view) {

                        view.findViewById(R.id.custom_service).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                // Without a stored phone number the user goes to login instead of
                                // the customer-service screen.
                                if(TextUtils.isEmpty(SpUtil.getString(USER_PHONE_KEY))){
                                    new AppNavigator(activity).gotoLoginScreen();
                                }else {
                                    Intent intent = new Intent(activity, CSverviceActivity.class);
                                    intent.putExtra("goods_sku", sku);
                                    // "orderId" has the same value as AppConstants.ORDER_ID_KEY.
                                    intent.putExtra("orderId", orderId);
                                    activity.startActivity(intent);
                                }
                            }
                        });
                    }
                })
                .J();
    }


    public static void dismissCustomerServiceFloat(Activity activity){
        // Uses the same tag as showCustomerServiceFloat, so any activity of the same class removes
        // the float.
        b_2.e(activity.getClass().getSimpleName(), true);
    }
}
