/*
 * Wraps SystemService. getNewExt uses ApiClient.unwrap like the other APIs. The two WeChat calls
 * get replies without the app envelope, so they check WeChat's own fields in a map step, raise
 * ApiError on failure and set the io and main-thread schedulers themselves.
 */
package app.module.model.api;

import com.dalretec.modellib.data.model.WXUserInfo;
import com.dalretec.modellib.net.ApiError;

import app.api.ApiClient;
import app.config.AppConfig;
import app.data.model.UpgradeInfo;
import app.data.model.WxAuthToken;
import app.nearby.api.SystemService;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * System calls (app.nearby.api.SystemService): the latest release, and WeChat's OAuth, whose
 * replies carry no envelope (a failure comes as errcode/errmsg). Run on io, delivered on the main
 * thread; a failure arrives as an ApiError.
 */
public class SystemApi {

    /**
     * No service instance is held in a field; every call asks ApiClient.create for one.
     */
    private static SystemService api() {
        return ApiClient.create(SystemService.class);
    }

    /** The latest release of the app. */
    public static Single<UpgradeInfo> getNewExt() {
        return api().getNewExt().compose(ApiClient.<UpgradeInfo>unwrap());
    }

    /** Exchanges the code WeChat handed the app after the user agreed for an access token. */
    public static Single<WxAuthToken> getWxAccessToken(String code) {
        // Sends the app id and secret from AppConfig along with the grant type WeChat expects for
        // a code exchange.
        return api().getWxAccessToken(AppConfig.appId, AppConfig.appSecret, code, "authorization_code")
                .map(new Function<WxAuthToken, WxAuthToken>() {
                    @Override
                    public WxAuthToken apply(WxAuthToken token) {
                        // Any nonzero errcode fails the Single with an ApiError that carries
                        // WeChat's own code and message.
                        if (token.errCode != 0) {
                            throw new ApiError(token.errCode, token.errMsg);
                        }
                        return token;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The WeChat profile of the account the token belongs to. */
    public static Single<WXUserInfo> getWxUserInfo(String accessToken, String openId) {
        return api().getWxUserInfo(accessToken, openId)
                .map(new Function<WXUserInfo, WXUserInfo>() {
                    @Override
                    public WXUserInfo apply(WXUserInfo info) {
                        // A reply without openid counts as a failure even when no errcode was
                        // parsed, and is reported as ApiError -1 with a fixed message.
                        if (info.openId == null) {
                            throw new ApiError(-1, "微信授权失败");
                        }
                        return info;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
