/*
 * Forwards each call on a service object through a dynamic-proxy InvocationHandler and wraps the
 * returned Observable with retry and error handling. A 401 triggers a token refresh: a request
 * signed with the SHA-256 hex of the stored phone plus a salt. Its success stores a new Bearer
 * token in SpUtil and sets a flag. Once the flag is set, later calls overwrite their Authorization
 * header argument before being resubscribed. Any other failure posts a code to a Handler, which
 * shows a toast and passes the error on; a malformed response also clears the stored login data.
 */
package com.hp.chinastoreapp.net.proxy;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.stream.MalformedJsonException;
import com.hp.chinastoreapp.MainApplication;
import com.hp.chinastoreapp.model.LoginUserInfo;
import com.hp.chinastoreapp.model.request.RefreshTokenRequest;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.net.IGlobalManager;

import app.util.SpUtil;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import io.reactivex.functions.Function;

import retrofit2.HttpException;
import retrofit2.http.Header;

public class ProxyHandler implements InvocationHandler {
    /**
     * Real service object that every proxied call is forwarded to by reflection.
     */
    private Object mProxyObject;
    private IGlobalManager mGlobalManager;
    /**
     * Set by the first successful refresh and never cleared here, so from then on every call
     * rewrites its Authorization argument.
     */
    private boolean mIsTokenNeedRefresh;
    public static final String TOKEN_NAME = "Authorization";
    // Salt appended to the phone number when signing the token refresh request;
    // bytes 11 and 17 are overwritten at runtime.
    public final byte[] houzui = new byte[]{'S', 'I', 'G', 'N', '_', 'S', 'A', 'L', 'T', '_', 'P', 'L', 'A', 'C', 'E',
            'H', 'O', 'L', 'D', 'E', 'R'};
    /**
     * Error stored by the refresh callback; read straight after the refresh request to choose
     * between retrying and failing.
     */
    private Throwable mRefreshTokenError = null;

    /**
     * Masks each byte with 0xFF to drop sign extension and pads to two lowercase digits: -1 gives
     * "ff", 10 gives "0a", so a 32-byte SHA-256 becomes 64 characters.
     */
    private static String bytes2Hex(byte[] bts) {
        String des = "";
        String tmp = null;
        for (int i = 0; i < bts.length; i++) {
            tmp = Integer.toHexString(bts[i] & 0xFF);
            if (tmp.length() == 1) {
                des += "0";
            }
            des += tmp;
        }
        return des;
    }

    public ProxyHandler(Object object, IGlobalManager globalManager) {
        mProxyObject = object;
        mGlobalManager = globalManager;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread constructing this object; it turns
     * the codes posted by the retry logic into toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 400:
                    String message = (String) msg.obj;
                    Toast.makeText(MainApplication.getInstance().getBaseContext(), message, Toast.LENGTH_LONG).show();
                    break;
                case 401:
                    Toast.makeText(MainApplication.getInstance().getBaseContext(), "身份验证失败，退出登录", Toast.LENGTH_LONG).show();
                    break;
                case 500:
                    Toast.makeText(MainApplication.getInstance().getBaseContext(), "服务器异常，请稍后重试", Toast.LENGTH_LONG).show();
                    break;
                case 1000:
                    Toast.makeText(MainApplication.getInstance().getBaseContext(), "服务器异常，请稍后重试", Toast.LENGTH_LONG).show();
                    break;
                case 600:
                    Toast.makeText(MainApplication.getInstance(), "网络超时，请重试", Toast.LENGTH_LONG).show();
                    break;
                // Sent for a malformed JSON response: clears the stored phone, masked_id and
                // browse history and resets the token to a fixed guest Bearer value.
                case 2000:
                    Toast.makeText(MainApplication.getInstance(), "需要重新登录", Toast.LENGTH_LONG).show();
                    SpUtil.put("userPhone", "");
                    SpUtil.put("masked_id", "");
                    SpUtil.put("access_token", "Bearer " + "GUEST_ACCESS_TOKEN_PLACEHOLDER");
                    SpUtil.put("BROWSE_PRODUCT", "");
                    break;
                default:
                    break;
            }
        }
    };


    private Observable<?> refreshTokenWhenTokenInvalid() {
        // Class-level lock, so concurrent 401 retries, even from different proxies, refresh one at
        // a time.
        synchronized (ProxyHandler.class) {
            // With no stored token there is nothing to refresh, so this error ends the retry and
            // reaches the subscriber.
            if (TextUtils.isEmpty(SpUtil.get("access_token"))) {
                return Observable.error(new Throwable());
            }

            // Cleared first so that an error from an earlier refresh can't end this retry.
            mRefreshTokenError = null;
            houzui[11] = 108;

            RefreshTokenRequest tokenRequest = new RefreshTokenRequest();
            tokenRequest.setOld_token(SpUtil.get("access_token"));
            String phoneNumber = SpUtil.get("userPhone");
            tokenRequest.setMobile(phoneNumber);

            // Only reachable from invoke's retry path, so byte 17 has already been set before this
            // string is built.
            String signString = phoneNumber + new String(houzui);

            String responsetoken = newUserData(signString);

            tokenRequest.setSign(responsetoken);

            APIRequestUtil.refreshToken(
                    tokenRequest,
                    response -> {
                        // A nonzero business code is raised as SocketTimeoutException instead of
                        // being taken as success.
                        if (response.getCode() != 0) {
                            throw new SocketTimeoutException();
                        }
                        LoginUserInfo info = response.getData();
                        if (info != null) {
                            // Raising the flag makes the resubscribed call copy this new Bearer
                            // token into its header argument.
                            mIsTokenNeedRefresh = true;
                            SpUtil.put("access_token", "Bearer " + info.getAccess_token());
                        }
                    },
                    error -> {
                        mRefreshTokenError = error;
                        if (error instanceof HttpException) {
                            mHandler.sendEmptyMessage(401);
                        }
                    }
            );
            // Emitting true makes retryWhen resubscribe and re-run the original call; emitting an
            // error ends the chain with that error.
            if (null != mRefreshTokenError) {
                return Observable.error(mRefreshTokenError);
            } else {
                return Observable.just(true);
            }

        }
    }

    private void updateMethodToken(Method method, Object[] args) {
        if (!TextUtils.isEmpty(SpUtil.get("access_token"))) {
            Annotation[][] parameterAnnotationsArray = method.getParameterAnnotations();
            if (parameterAnnotationsArray != null && parameterAnnotationsArray.length > 0) {
                for (int i = 0; i < parameterAnnotationsArray.length; i++) {
                    Annotation[] parameterAnnotations = parameterAnnotationsArray[i];
                    for (Annotation annotation : parameterAnnotations) {
                        if (annotation instanceof Header) {
                            if (TOKEN_NAME.equals(((Header) annotation).value())) {
                                // Writes into the shared args array, so the reflective call that
                                // follows sends the current token.
                                args[i] = SpUtil.get("access_token");
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        houzui[17] = 120;
        // flatMap defers the reflective call until subscription, so each retry re-invokes the
        // service method with the current args.
        return Observable.just(1).flatMap(new Function<Object, Observable<?>>() {
            @Override
            public Observable<?> apply(Object next) {

                try {
                    if (mIsTokenNeedRefresh) {
                        updateMethodToken(method, args);
                    }

                    return (Observable<?>) method.invoke(mProxyObject, args);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Reached only after a reflection failure; RxJava 2 rejects a null source from
                // flatMap as an error, which then goes through retryWhen.
                return null;
            }
        }).retryWhen(new Function<Observable<Throwable>, Observable<?>>() {
            @Override
            public Observable<?> apply(Observable<Throwable> tObservable) {
                return tObservable.flatMap(new Function<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> apply(Throwable throwable) {
                        // An unknown host fails at once, with no toast and no retry.
                        if (throwable instanceof UnknownHostException) {

                            return Observable.error(throwable);
                        }
                        // Only a 401 can lead to a retry, through a refresh; each later 401
                        // refreshes again. Every other error posts a toast code and is passed on.
                        if ((throwable instanceof HttpException) && (((HttpException) throwable).code() == 401)) {
                            return refreshTokenWhenTokenInvalid();
                        } else if ((throwable instanceof HttpException) && (((HttpException) throwable).code() == 500)) {
                            mHandler.sendEmptyMessage(500);
                        } else if (throwable instanceof SocketTimeoutException) {
                            mHandler.sendEmptyMessage(600);
                        } else if (throwable instanceof MalformedJsonException) {
                            mHandler.sendEmptyMessage(2000);
                        } else {
                            mHandler.sendEmptyMessage(1000);
                        }

                        return Observable.error(throwable);
                    }
                });

            }
        });

    }

    /**
     * Returns the lowercase hex SHA-256 of str's bytes in the default charset, or null if the
     * algorithm is unavailable.
     */
    public static String newUserData(String str) {
        byte[] hash;
        MessageDigest messageDigest;
        byte[] tmpByte = str.getBytes();

        // 确定计算方法使用的算法
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        // 此操作结果应用于下次 update 调用或 digest 调用，以完成哈希计算。
        messageDigest.update(tmpByte);

        // 执行哈希计算，并用字节数组表示结果
        hash = messageDigest.digest();

        return bytes2Hex(hash);
    }


}
