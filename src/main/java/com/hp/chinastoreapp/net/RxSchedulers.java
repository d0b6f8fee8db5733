package com.hp.chinastoreapp.net;

import d8.Flowable;
import d8.FlowableTransformer;

import f9.Schedulers;

import g8.AndroidSchedulers;

import rb.Publisher;

public class RxSchedulers {

    /**
     * Runs the upstream work on the io scheduler and delivers items to subscribers on the Android
     * main thread.
     */
    public static <T> FlowableTransformer<T, T> io_main() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> tFlowable) {
                return tFlowable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
