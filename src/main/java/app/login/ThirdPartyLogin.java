/*
 * Completes a sign-in from third-party account info and then opens the main screen. The
 * constructor takes openId and avatarUrl from the WX or QQ info object, the saved login token from
 * PropertiesUtil, and the current login user from UserApi2. doLogin needs that user to exist. It
 * calls thirdLogin, keeps the response, chains a profile fetch for the session user, and on
 * success starts the main screen with the response's redpacket value and finishes the activity.
 */
package app.login;

import android.app.Activity;

import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.modellib.data.model.QQUserInfo;
import com.dalretec.modellib.data.model.TPUserInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.WXUserInfo;

import common.app.main.Navigator;
import app.base.common.util.ToastUtils;
import app.model.data.api.UserApi2;
import lib.model.data.net.callback.HttpCallback;

import app.data.model.LoginUser;
import app.data.model.UserProfile2;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * @decs: 第三方登录逻辑
 * @package: app.login
 */
public class ThirdPartyLogin {
    public Activity activity;
    /**
     * Empty by default, so a null or unrecognised info object sends an empty openId.
     */
    public String openId = "";
    /**
     * Not assigned in this class; it stays null unless a caller sets it before doLogin.
     */
    public String accessToken;
    public String avatarUrl;
    public String loginToken;
    public LoginUser session;
    public int loginType = 1;
    /**
     * Stored in the flatMap step so the final success handler can read redpacket from it.
     */
    public UserUpdateResp loginResp;

    public ThirdPartyLogin(Activity activity, TPUserInfo tpInfo) {
        if (tpInfo != null) {
            if (tpInfo instanceof WXUserInfo) {
                this.openId = ((WXUserInfo)tpInfo).openId;
                this.avatarUrl = ((WXUserInfo)tpInfo).avatarUrl;
            } else if (tpInfo instanceof QQUserInfo) {
                this.openId = ((QQUserInfo)tpInfo).openId;
                this.avatarUrl = ((QQUserInfo)tpInfo).avatarUrl;
            }
        }
        this.loginToken = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.USER_LOGIN_TOKEN, "");
        this.session = UserApi2.getLoginUser();
        this.loginType = 1;
        this.activity = activity;
    }

    public void doLogin() {
        // Without a logged-in user there is no id for the profile fetch, so the user is sent back
        // to login and this activity closes.
        if (session == null) {
            ToastUtils.show(com.jpushlib.R.string.login_invalid);
            Navigator.startLogin(activity);
            activity.finish();
            return;
        }

        loginType = 1;
        UserApi2.thirdLogin(openId, "", loginType, avatarUrl, loginToken, accessToken, "0")
                .flatMap(new Function<UserUpdateResp, SingleSource<UserProfile2>>() {
                    @Override
                    public SingleSource<UserProfile2> apply(UserUpdateResp resp) throws Exception {
                        loginResp = resp;
                        // The profile is fetched for the existing session user, not for an id
                        // taken from resp.
                        return UserApi2.getUserInfo(session.getUserId());
                    }
                }).subscribe(new HttpCallback<UserProfile2>() {
                    @Override
                    public void onError(String errMsg) {
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onSuccess(UserProfile2 result) {
                        // A null response passes null in place of redpacket.
                        Navigator.startMain(activity, loginResp == null ? null : loginResp.redpacket);
                        activity.finish();
                    }
                });
    }
}
