/*
 * Adapts RxJava's DisposableObserver so subclasses override only onSafeNext and onError(String).
 * Failures are turned into text by ApiError.messageOf before they reach the subclass.
 */
package app.data.net;

import com.dalretec.modellib.net.ApiError;

import io.reactivex.observers.DisposableObserver;

/**
 * Disposable Observer whose items go to onSafeNext and whose failure goes to onError as a message.
 * Every callback does nothing unless overridden.
 */
public class SafeObserver<T> extends DisposableObserver<T> {

    public void onSafeNext(T t) {
    }

    public void onError(String message) {
    }

    @Override
    public void onNext(T t) {
        onSafeNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // A subclass that overrides only onError(String) never sees the Throwable itself.
        onError(ApiError.messageOf(e));
    }

    /**
     * Completion is ignored, so a stream that ends without items calls neither callback.
     */
    @Override
    public void onComplete() {
    }
}
