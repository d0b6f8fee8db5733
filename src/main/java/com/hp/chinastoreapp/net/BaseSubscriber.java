package com.hp.chinastoreapp.net;

import android.content.Context;

import com.google.gson.JsonParseException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * Forwards each item to accept. Timeouts, refused connections and unknown hosts each become a
 * fixed message passed to netException.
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
        // Other error types reach no callback from this method.
        if (e instanceof SocketTimeoutException) {
            netException("网络连接超时");
        } else if (e instanceof ConnectException) {
            netException("网络未连接，请检查网络设置");
        } else if (e instanceof UnknownHostException) {
            netException("网络未连接，请检查网络设置");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException) {

        }
    }

    private boolean isVerifyStatus = true;



    public BaseSubscriber<T> setVerifyStatus(boolean verifyStatus) {
        isVerifyStatus = verifyStatus;
        return this;
    }
}
