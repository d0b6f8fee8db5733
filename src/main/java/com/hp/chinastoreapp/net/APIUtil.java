/*
 * Holds the app's single HTTP stack: one OkHttpClient with 30-second connect, read and write
 * timeouts, one Retrofit on top of it with Gson and RxJava2 adapters, and a cache of service
 * proxies. Logging out cancels every call before blanking the stored phone, masked id and access
 * token.
 */
package com.hp.chinastoreapp.net;

import com.hp.chinastoreapp.net.proxy.ProxyHandler;

import app.util.AppConstants;
import app.util.SpUtil;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit once and hands out one ProxyHandler proxy per service interface. The first
 * getProxy for a service must run on the main thread, because ProxyHandler creates a Handler;
 * later calls from any thread get the cached proxy.
 */
public class APIUtil implements IGlobalManager {

    private static final long TIMEOUT_SECONDS = 30;

    /**
     * Built lazily by getInstance; the synchronized method keeps two threads from building two
     * clients.
     */
    private static APIUtil sInstance;

    private final OkHttpClient mOkHttpClient;
    private final Retrofit mRetrofit;
    /**
     * One proxy per service interface, guarded by getProxy's lock.
     */
    private final Map<Class<?>, Object> mProxies = new HashMap<>();

    private APIUtil() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.API_BASE_URL)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized APIUtil getInstance() {
        if (sInstance == null) {
            sInstance = new APIUtil();
        }
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getProxy(Class<T> service) {
        Object proxy = mProxies.get(service);
        if (proxy == null) {
            // The handler wraps the real Retrofit implementation and receives this instance as its
            // IGlobalManager.
            proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                    new ProxyHandler(mRetrofit.create(service), this));
            mProxies.put(service, proxy);
        }
        return (T) proxy;
    }

    @Override
    public void stopAllRequest() {
        // Cancels queued and running calls alike; every proxy shares this client, so all their
        // requests stop.
        mOkHttpClient.dispatcher().cancelAll();
    }

    @Override
    public void exitLogin() {
        // Calls are cancelled before the stored keys are overwritten with empty strings; the keys
        // are not removed.
        stopAllRequest();
        SpUtil.putString(AppConstants.USER_PHONE_KEY, "");
        SpUtil.putString(AppConstants.MASKED_ID_KEY, "");
        SpUtil.putString(AppConstants.ACCESS_TOKEN_KEY, "");
    }
}
