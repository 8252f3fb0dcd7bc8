/*
 * Adjusts every outgoing request: it sets UA and a header-safe User-Agent, adds UID and TOKEN for
 * a logged-in user, and redirects requests whose host contains api.example to ApiEndpoints.host
 * and scheme. A pay-page request is sent to its url parameter, without credentials if that lands
 * on another host. Mapped responses are re-encoded through UserAgents.toUtf8, and del_notice
 * responses are shown as a toast.
 */
package app.api;

import android.webkit.WebSettings;

import app.model.data.api.UserApi2;
import app.data.model.LoginUser;
import app.biz.core.util.UserAgents;
import lib.base.common.AppContextHolder;
import app.base.common.util.ToastUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UserAgentInterceptor implements Interceptor {
    public static String buildUserAgent() {
        String userAgent = "";
        try {
            userAgent = WebSettings.getDefaultUserAgent(AppContextHolder.getContext());
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        // Escape characters outside printable ASCII so the value is a valid header
        StringBuilder result = new StringBuilder();
        int length = userAgent.length();
        int i = 0;
        while (i < length) {
            char c = userAgent.charAt(i);
            if (c > '\u001f' && c < '\u007f') {
                result.append(c);
            } else {
                result.append(String.format("\\u%04x", (int) c));
            }
            i++;
        }
        return result.toString();
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        HttpUrl originalUrl = originalRequest.url();
        // header() replaces any existing UA, while User-Agent is removed and then added so only
        // the built value is sent.
        requestBuilder.header("UA", UserAgents.getUserAgent())
                .removeHeader("User-Agent").addHeader("User-Agent", buildUserAgent()).build();
        LoginUser auth = UserApi2.getLoginUser();
        if (auth != null) {
            requestBuilder.header("UID", auth.getUserId()).header("TOKEN", auth.getToken());
        }
        String targetUrl = null;
        boolean mapped = false;
        // This is a substring match, so any host containing api.example is mapped too.
        if (originalUrl.host().contains("api.example")) {
            mapped = true;
            String fullUrl = originalUrl.toString();
            if (fullUrl.contains("https://api.example/pay/web_order.php")) {
                // The pay page's url parameter replaces the page address in the string, so the
                // original query, url included, stays appended to the new address.
                targetUrl = originalRequest.url().queryParameter("url");
                if (targetUrl != null) {
                    fullUrl = fullUrl.replace("https://api.example/pay/web_order.php", targetUrl);
                }
            }
            // Only the first api.example is replaced; when nothing changes, such as a pay target
            // on another host, the URL keeps its own scheme, otherwise ApiEndpoints.scheme is
            // forced.
            String mappedUrl = fullUrl.replaceFirst("api.example", ApiEndpoints.host);
            requestBuilder.url(mappedUrl.equals(fullUrl) ? HttpUrl.get(fullUrl) : HttpUrl.get(mappedUrl).newBuilder().scheme(ApiEndpoints.scheme).build());
        }

        Request request = requestBuilder.build();
        // Credentials stay only when the final host equals the original or configured host,
        // compared case-insensitively.
        if (targetUrl != null && !isAppHost(request.url().host(), originalUrl.host())) {
            request = request.newBuilder().removeHeader("UID").removeHeader("TOKEN").build();
        }
        Response response = chain.proceed(request);
        // Bodies from the mapped host are decoded unless the request ended at the target url
        if (mapped && (targetUrl == null || !response.request().url().toString().contains(targetUrl))) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // bytes() consumes the original body, so a new body with the converted text and
                // the same content type replaces it.
                byte[] bytes = responseBody.bytes();
                String text = UserAgents.toUtf8(bytes);
                response = response.newBuilder().body(ResponseBody.create(responseBody.contentType(), text)).build();
            }
        }
        String url = response.request().url().toString();
        if (url.contains("del_notice")) {
            // peekBody copies without consuming, so the caller still gets the full body.
            ToastUtils.show(response.peekBody(Long.MAX_VALUE).string());
        }
        return response;
    }

    private static boolean isAppHost(String host, String originalHost) {
        return host.equalsIgnoreCase(originalHost)
                || (ApiEndpoints.host != null && host.equalsIgnoreCase(ApiEndpoints.host));
    }
}
