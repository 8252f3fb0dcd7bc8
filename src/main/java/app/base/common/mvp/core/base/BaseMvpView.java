package app.base.common.mvp.core.base;

/**
 * Marks a view that a BasePresenter drives.
 */
public interface BaseMvpView {
}
