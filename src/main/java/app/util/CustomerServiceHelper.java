/*
 * Talks to the customer-service backend and shows a draggable customer-service button over an
 * activity. Both network methods post a JSON body built from a HashMap, with the stored access
 * token as the Authorization header, and run asynchronously through OkHttp. They share the same
 * reply handling: a successful non-empty reply is parsed as QidianTokenResponse, and any non-empty
 * token in it is saved under QIDIAN_TOKEN_KEY. The floating button is tagged with the activity's
 * simple class name, so show and dismiss pair up only for activities of the same class.
 */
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

import com.lzf.easyfloat.EasyFloat;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public class CustomerServiceHelper {


    /**
     * Reports a viewed product to the browsing history endpoint; for the caller it is
     * fire-and-forget, and its only lasting effect is a possibly refreshed qidian token.
     */
    public static void reportBrowsedProducts(Products products) {
        OkHttpClient okHttpClient =new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        HashMap<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("id", products.getSku());
        bodyParams.put("title", products.getName());
        bodyParams.put("indicate", products.getName());
        // The price is sent as text with the currency character 元 appended, so a price that prints
        // as 99 becomes 99元. The sales count becomes a string by concatenation with an empty
        // string.
        bodyParams.put("price", products.getPrice() + "元");
        bodyParams.put("sales", products.getSales_number() + "");
        bodyParams.put("image", products.getImage());
        builder.addHeader("Authorization", SpUtil.getString(ACCESS_TOKEN_KEY));
        builder.url( API_BASE_URL+"/api/qidian/history/report");
        // By default Gson drops map entries whose value is null, so a product with no image sends
        // no image field.
        String bodyContent = new com.google.gson.Gson().toJson(bodyParams);
        builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyContent));
        Request request = builder.build();
        // enqueue returns at once, and OkHttp runs the callback on a background thread, so nothing
        // in it may touch views.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read only once; string() consumes and closes it.
                    String resultContent = response.body().string();

                    Log.i("Response", "length=" + resultContent.length());
                    if (response.isSuccessful() && !TextUtils.isEmpty(resultContent)) {

                        QidianTokenResponse baseApiResp = new com.google.gson.Gson().fromJson(resultContent, QidianTokenResponse.class);
                        // A reply without a data object leaves the stored token untouched.
                        if (baseApiResp == null || baseApiResp.getData() == null) {
                            return;
                        }
                        QidianBean qidianBean  = baseApiResp.getData();
                        // An empty or missing token is not written, so a token saved earlier
                        // survives.
                        if(!TextUtils.isEmpty(qidianBean.getToken())){
                            SpUtil.putString(QIDIAN_TOKEN_KEY, qidianBean.getToken());
                        }

                    }
                }catch (Exception e){
                    // Parse errors and any other exception raised while handling the reply are
                    // printed and dropped.
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Asks the server for a qidian token for the stored phone number; the reply is handled exactly
     * as in reportBrowsedProducts.
     */
    public static void fetchQidianToken() {
        OkHttpClient okHttpClient =new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        HashMap<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("mobile", SpUtil.getString(USER_PHONE_KEY));
        builder.addHeader("Authorization", SpUtil.getString(ACCESS_TOKEN_KEY));
        builder.url( API_BASE_URL+"/api/qidian/login/token");
        String bodyContent = new com.google.gson.Gson().toJson(bodyParams);
        builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyContent));
        Request request = builder.build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String resultContent = response.body().string();

                    Log.i("Response", "length=" + resultContent.length());
                    if (response.isSuccessful() && !TextUtils.isEmpty(resultContent)) {

                        QidianTokenResponse baseApiResp = new com.google.gson.Gson().fromJson(resultContent, QidianTokenResponse.class);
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
     * Shows the floating customer-service button on the activity; sku and orderId are passed
     * unchanged to the chat screen as intent extras.
     */
    public static void showCustomerServiceFloat(Activity activity, String sku, String orderId){
        // The tag is the activity's simple class name, which dismissCustomerServiceFloat reuses,
        // so two open activities of one class share a tag. The third setGravity argument is the
        // screen width less DensityUtil.dp2px of 120, computed against the application context.
        EasyFloat.with(activity)
                .setTag(activity.getClass().getSimpleName())
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setGravity(Gravity.END, 0,DensityUtil.getScreenWidth(activity.getApplicationContext()) - DensityUtil.dp2px(activity.getApplicationContext(), 120.0F))
                .setDragEnable(true)
                .setLayout(R.layout.float_customer_service, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {

                        view.findViewById(R.id.custom_service).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                // With no stored phone number, the click opens the login screen
                                // instead of the chat.
                                if(TextUtils.isEmpty(SpUtil.getString(USER_PHONE_KEY))){
                                    new AppNavigator(activity).gotoLoginScreen();
                                }else {
                                    Intent intent = new Intent(activity, CSverviceActivity.class);
                                    // The extras use the literal keys goods_sku and orderId, so
                                    // the receiving side has to read the same strings.
                                    intent.putExtra("goods_sku", sku);
                                    intent.putExtra("orderId", orderId);
                                    activity.startActivity(intent);
                                }
                            }
                        });
                    }
                })
                .show();
    }


    public static void dismissCustomerServiceFloat(Activity activity){
        // Finds the float by the same tag that showCustomerServiceFloat set, the activity's simple
        // class name.
        EasyFloat.dismiss(activity.getClass().getSimpleName(), true);
    }
}
