/*
 * Observer that splits each CodeApiResult into onSuccess with its body or onFailure with an
 * ApiCodeException, so subclasses implement only those two methods.
 */
package com.github.belrovio.net;

import unnamed.LogUtil;
import io.reactivex.observers.DisposableObserver;

public abstract class RequestSubscriber<T> extends DisposableObserver<CodeApiResult<T>> {

    @Override
    public void onComplete() {
        LogUtil.log("--> Subscriber is Complete");
    }

    @Override
    public final void onError(Throwable e) {
        // Stream errors carry no server status, so they are reported with code -1. Because this
        // method is final, every error path ends in onFailure.
        onFailure(new ApiCodeException(e.getMessage(),-1));
    }

    @Override
    public void onStart() {
        LogUtil.log("--> Subscriber is onStart");
    }

    @Override
    public void onNext(CodeApiResult<T> result) {
        try {
            if (ApiCodeException.isSuccess(result)) {
                onSuccess(result.getBody());
            } else {
                onFailure(new ApiCodeException(result.getMessage(), result.getStatus()));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            // Also reached when onSuccess or onFailure throws, or when a null result makes
            // result.getMessage() throw. onFailure then runs again with code -1.
            onError(t);
        }
    }

    public abstract void onSuccess(T results);

    public abstract void onFailure(ApiCodeException e);
}
