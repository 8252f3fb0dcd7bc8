/*
 * WeChat's SDK delivers results by opening this activity; init and onNewIntent pass each intent to
 * handleIntent, which calls back onReq or onResp. onResp chains two requests, code to token and
 * token to profile, keeping the token in accessToken between them so the final callback can hand
 * it to ThirdPartyLogin with the profile.
 */
package com.chat.peita.wxapi;

import android.content.Intent;

import com.dalretec.modellib.data.model.WXUserInfo;
import com.pingan.baselibs.base.BaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.common.util.ToastUtils;
import app.config.AppConfig;
import app.data.model.WxAuthToken;
import app.login.ThirdPartyLogin;
import app.module.model.api.SystemApi;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import lib.model.data.net.callback.HttpCallback;

/**
 * Where WeChat delivers the result of a WeChat login ({applicationId}.wxapi.WXEntryActivity). No
 * content of its own. An agreed login's code is exchanged for an access token and the account's
 * profile (SystemApi), which ThirdPartyLogin then signs in with; a cancelled or refused login, or
 * any other result, just closes it.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Created in init; onNewIntent uses it, so it needs init to have run on this instance.
     */
    public IWXAPI wxApi;
    /** The access token of the agreed login, handed to ThirdPartyLogin. */
    public String accessToken;

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void init() {
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.appId, true);
        // An intent the SDK cannot handle leaves nothing to wait for, so the screen closes at
        // once.
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest delivery.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not acted on; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth reply goes on; e.g. a cancelled login has a non-OK errCode and
        // closes here.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        // The cast relies on the type check above having proved a SendAuth reply.
        SystemApi.getWxAccessToken(((SendAuth.Resp) resp).code)
                .flatMap(new Function<WxAuthToken, SingleSource<WXUserInfo>>() {
                    @Override
                    public SingleSource<WXUserInfo> apply(WxAuthToken token) {
                        // Kept in the field because the later onSuccess receives only the profile,
                        // not the token.
                        accessToken = token.accessToken;
                        return SystemApi.getWxUserInfo(token.accessToken, token.openId);
                    }
                }).subscribe(new HttpCallback<WXUserInfo>() {
                    @Override
                    public void onSuccess(WXUserInfo userInfo) {
                        ThirdPartyLogin login = new ThirdPartyLogin(WXEntryActivity.this, userInfo);
                        login.accessToken = accessToken;
                        // No finish call on this path, unlike the error path.
                        login.doLogin();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.show(message);
                        finish();
                    }
                });
    }
}
