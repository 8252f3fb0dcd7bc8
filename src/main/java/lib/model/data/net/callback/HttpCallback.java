/*
 * Adapts RxJava's SingleObserver so that subclasses override only onSuccess and a String onError.
 */
package lib.model.data.net.callback;

import com.dalretec.modellib.net.ApiError;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a facade call: the result goes to onSuccess, any failure to onError as a message.
 * The facades deliver on the main thread.
 */
public abstract class HttpCallback<T> implements SingleObserver<T> {

    /**
     * Empty by default, so a caller that only cares about failures can leave it out.
     */
    @Override
    public void onSuccess(T data) {
    }

    public abstract void onError(String message);

    /**
     * The Disposable is not kept, so the call cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // Every throwable is turned into text by ApiError.messageOf before it reaches the String
        // onError.
        onError(ApiError.messageOf(e));
    }
}
