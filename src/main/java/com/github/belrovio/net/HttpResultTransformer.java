/*
 * Supplies reusable RxJava transformers, applied with Observable.compose, that move subscription
 * work onto the io scheduler and choose where results are delivered.
 */
package com.github.belrovio.net;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * 类描述：网络请求调度转换类
 */
public class HttpResultTransformer{

    public static <T> ObservableTransformer<T, T> observableIoToIO() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Both the upstream work and the downstream callbacks stay on io threads, so
                // subscribers built on this must not touch views.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());
            }
        };
    }
    public static <T> ObservableTransformer<T, T> observableIoToMain() {
        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Work runs on io, while onNext, onError and onComplete arrive on the Android main
                // thread, where the UI can be updated.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
