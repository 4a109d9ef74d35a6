/*
 * Splits results the same way as RequestSubscriber, but a failed status also shows the server
 * message through the business callback's showToast.
 */
package com.github.belrovio.net;

import unnamed.LogUtil;
import io.reactivex.observers.DisposableObserver;

public abstract class TipRequestSubscriber<T> extends DisposableObserver<CodeApiResult<T>> {

    @Override
    public void onComplete() {
        LogUtil.log("--> Subscriber is Complete");
    }

    @Override
    public final void onError(Throwable e) {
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
                // Runs after onFailure and only when init supplied a callback. Stream errors that
                // arrive through onError show no toast.
                if(XhttpManager.getInstance().getBusinessCallBack()!=null) XhttpManager.getInstance().getBusinessCallBack().showToast(result.getMessage());
            }
        } catch (Throwable t) {
            t.printStackTrace();
            // A throw from onSuccess or onFailure lands here and yields one more onFailure with
            // code -1, and the toast is skipped.
            onError(t);
        }
    }

    public abstract void onSuccess(T results);

    public abstract void onFailure(ApiCodeException e);
}
