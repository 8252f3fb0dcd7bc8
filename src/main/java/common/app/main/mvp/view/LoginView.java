package common.app.main.mvp.view;

/**
 * What LoginPresenter reports to a login form.
 */
public interface LoginView {
    void onLoginSuccess();

    void onTipMsg(int textId);

    void onTipMsg(String msg);

    void onNextPage(String nextPage);

    void getCodeSuccess();
}
