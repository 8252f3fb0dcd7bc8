/*
 * Base presenter that keeps its view and the Rx subscriptions it started, so detachView() can
 * cancel all of them at once when the view goes away.
 */
package app.base.common.mvp.core.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters: holds the view and the requests it started; detachView() cancels them
 * and drops the view.
 */
public class BasePresenter<V> {
    public V mView;
    public CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.mView = view;
    }

    public void addSubscribe(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void detachView() {
        // clear() disposes the requests but keeps the container usable for later adds.
        disposables.clear();
        mView = null;
    }
}
