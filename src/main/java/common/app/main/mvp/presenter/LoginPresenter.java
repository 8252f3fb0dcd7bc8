package common.app.main.mvp.presenter;

import com.pingan.baselibs.utils.PropertiesUtil;

import app.data.model.LoginUser;
import app.data.model.UserProfile2;
import app.data.realm.UserCache;
import app.api.ApiResponse2;
import app.login.LoginCallback;
import app.model.data.api.UserApi2;
import common.app.main.mvp.view.LoginView;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import lib.model.data.net.callback.HttpCallback;

/**
 * Sends the SMS code and logs in with a code or a password. A login is stored (the session in
 * UserCache, its token in PropertiesUtil, then the user's profile) before the view goes on: to the
 * main screen, or to the next page while the profile is incomplete (setinfo 0).
 */
public class LoginPresenter {
    private final LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void getCode(String mobile) {
        UserApi2.sendVerifyCode(mobile).subscribe(new HttpCallback<ApiResponse2>() {
            @Override
            public void onSuccess(ApiResponse2 result) {
                view.getCodeSuccess();
            }

            @Override
            public void onError(String msg) {
                view.onTipMsg(msg);
            }
        });
    }

    /**
     * type is LoginCallback.TYPE_PASSWORD for a password login; any other value logs in with the
     * SMS code.
     */
    public void login(String mobile, String secret, String type) {
        Single<LoginUser> login = String.valueOf(LoginCallback.TYPE_PASSWORD).equals(type)
                ? UserApi2.login(mobile, secret) : UserApi2.codeLogin(mobile, secret);
        final LoginUser[] session = new LoginUser[1];
        login.flatMap(new Function<LoginUser, SingleSource<UserProfile2>>() {
            @Override
            public SingleSource<UserProfile2> apply(LoginUser user) {
                session[0] = user;
                UserCache.getInstance().saveLoginUser(user);
                PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.USER_LOGIN_TOKEN, user.token);
                return UserApi2.getUserInfo(user.userId);
            }
        }).subscribe(new HttpCallback<UserProfile2>() {
            @Override
            public void onSuccess(UserProfile2 profile) {
                UserCache.getInstance().saveUserProfileAndAppConfig(profile, session[0].sysInit);
                if (session[0].setInfo == 0) {
                    view.onNextPage(session[0].userId);
                } else {
                    view.onLoginSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                view.onTipMsg(msg);
            }
        });
    }
}
