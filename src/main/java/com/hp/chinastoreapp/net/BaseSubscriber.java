package com.hp.chinastoreapp.net;

import android.content.Context;

import app.util.LogUtil;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Forwards each item to accept. Timeouts, refused connections and unknown hosts each become a
 * fixed message passed to netException; any other error is logged and passed on as a server error.
 */
public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onComplete() {

    }

    public BaseSubscriber() {
    }

    public BaseSubscriber(Context context) {

    }

    /**
     * Does nothing by default. Override it to surface the message.
     */
    public void netException(String errormsg){

    }

    public abstract void accept(T t);

    @Override
    public void onNext(T t) {
        accept(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            netException("网络连接超时");
        } else if (e instanceof ConnectException) {
            netException("网络未连接，请检查网络设置");
        } else if (e instanceof UnknownHostException) {
            netException("网络未连接，请检查网络设置");
        } else {
            // A parse error (JsonParseException, JSONException) or any other failure is logged
            // and reported as a server error.
            LogUtil.errorWithThrowable(e.getMessage(), e);
            netException("服务器异常，请稍后重试");
        }
    }

    private boolean isVerifyStatus = true;



    public BaseSubscriber<T> setVerifyStatus(boolean verifyStatus) {
        isVerifyStatus = verifyStatus;
        return this;
    }
}
