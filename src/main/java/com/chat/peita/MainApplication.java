/*
 * Initializes the app-wide helpers in a fixed order: the context holder first, then the local
 * store, then the messaging and call handlers. After that, when the api.server property parses as
 * a URL, it overrides the API scheme and host.
 */
package com.chat.peita;

import android.app.Application;

import app.api.ApiEndpoints;
import app.data.realm.RealmManager;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import lib.base.common.AppContextHolder;
import okhttp3.HttpUrl;

/**
 * Sets up what the app needs at start: the context holder, the local store and the server address.
 * The system property "api.server" (e.g. http://127.0.0.1:8765) points every app-server call at
 * another server.
 */
public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
        RealmManager.init(this);
        NIMClient.init(this);
        SessionHelper.init(this);
        com.netease.nim.rabbit.AvCallActivity.observeIncomingCall(this);
        com.netease.nim.nertc.NertcInviteListener.register(this);
        // Anything that is not an http or https URL makes parse return null, and the default
        // endpoints then stay.
        HttpUrl server = HttpUrl.parse(System.getProperty("api.server", ""));
        if (server != null) {
            ApiEndpoints.scheme = server.scheme();
            // The port is always appended, so a URL without one still gets its scheme's default,
            // e.g. an http URL without a port gives host:80.
            ApiEndpoints.host = server.host() + ":" + server.port();
        }
    }
}
