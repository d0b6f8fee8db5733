/*
 * Builds a reusable transformer that makes a Flowable subscribe on RxJava's io scheduler and
 * deliver its results on the Android main thread.
 */
package com.hp.chinastoreapp.net;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.reactivestreams.Publisher;

public class RxSchedulers {

    public static <T> FlowableTransformer<T, T> io_main() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> tFlowable) {
                // subscribeOn runs the upstream work on io; observeOn moves downstream callbacks
                // to the main thread.
                return tFlowable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
