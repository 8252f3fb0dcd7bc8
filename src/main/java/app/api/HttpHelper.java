/*
 * Sends HTTP requests asynchronously through OkHttp with browser-like headers, using a TLS context
 * built on the platform's default trust store. getInstance lazily creates one shared instance,
 * whose constructor sets up clientBuilder once; each send call then builds a client from it,
 * applies headers and enqueues the request, so results reach the caller's Callback on OkHttp's
 * threads rather than the caller's. sendRequest merges caller headers given as a JSON object
 * string over its defaults and picks POST or GET, while sendGetRequest always uses GET with a
 * fixed header set that includes Host.
 */
package app.api;

import com.tencent.bugly.crashreport.CrashReport;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.biz.core.util.UserAgents;
import com.google.gson.Gson;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpHelper {

    /**
     * Timeouts are 15 s to connect, 30 s to read and 15 s to write; the builder is public and
     * mutable, so changes made to it apply to every client built afterwards.
     */
    public OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS);

    public static HttpHelper instance;

    public static HttpHelper getInstance() {
        if (null == instance) {
            instance = new HttpHelper();
        }
        return instance;
    }

    public HttpHelper() {

        X509TrustManager trustManager = null;
        SSLContext sslContext = null;
        try {
            // platform default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the JSSE factory load the system's default trusted CA
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (Exception e) {
            // On any setup failure the error is reported to Bugly and both locals stay null, so
            // the check below skips the custom TLS setup.
            CrashReport.postCatchedException(new Throwable(String.format("WxPayGenerator.WxPayGenerator():%s", e.getMessage())));
        }

        if (sslContext != null) {
            // If setup failed, the builder keeps OkHttp's own default TLS configuration; otherwise
            // the factory and its trust manager are passed together, as this OkHttp overload
            // requires.
            clientBuilder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        }
    }

    /**
     * 获取http url的请求数据
     *
     * @param url
     * @param referer      referer
     * @param method       请求方式
     * @param headers      请求的header
     * @param bodyTextJson json请求数据，GET传null
     * @param callback
     */
    public void sendRequest(String url, String referer, Callback callback, String headers, String bodyTextJson, String method) {


        OkHttpClient client = clientBuilder.build();
        final Request.Builder requestBuilder = new Request.Builder();
        applyHeadersWithMap(referer, requestBuilder, headers);

        Request request;
        // The comparison is case-sensitive: only exactly "POST" sends a body, so "post" or "PUT"
        // falls through to GET and bodyTextJson is ignored; a null method throws
        // NullPointerException.
        if (method.equals("POST")) {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyTextJson);
            request = requestBuilder.url(url).post(body).build();
        } else {
            request = requestBuilder.url(url).get().build();
        }
        // enqueue returns at once; onResponse or onFailure runs later on OkHttp's dispatcher
        // thread.
        client.newCall(request).enqueue(callback);
    }

    /**
     * 设置请求header
     *
     * @param referer
     * @param builder
     * @param headers
     */
    private void applyHeadersWithMap(String referer, Request.Builder builder, String headers) {
        // header() replaces any earlier value with the same name, so JSON headers applied after
        // these defaults override them; for example {"Referer":"x"} replaces the referer argument.
        builder.header("Referer", referer);
        builder.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8");
        builder.header("Accept-Language", "zh-CN,zh;q=0.9");
        builder.header("Cache-Control", "max-age=0");
        builder.header("Connection", "keep-alive");
        builder.header("User-Agent", UserAgents.getUserAgent());

        try {
            Gson gson = new Gson();
            // Gson parses into a raw Map, so a non-string JSON value such as {"X-N":1} comes back
            // as a Double; the String cast then throws ClassCastException, the catch ends the
            // loop, and headers already applied stay set.
            Map<String, String> map = gson.fromJson(headers, Map.class);
            // A null or empty headers string makes Gson return null, so only the defaults are
            // sent.
            if (map != null) {
                for (String key : map.keySet()) {
                    builder.header(key, map.get(key));
                }
            }
        } catch (Exception e) {
            // Malformed JSON is printed and swallowed, and the request still goes out with the
            // default headers.
            e.printStackTrace();
        }
    }

    public void sendGetRequest(String url, String referer, Callback callback) {


        OkHttpClient client = clientBuilder.build();
        final Request.Builder requestBuilder = new Request.Builder();
        applyDefaultHeaders(referer, requestBuilder);

        Request request = requestBuilder.url(url).get().build();
        client.newCall(request).enqueue(callback);
    }

    private void applyDefaultHeaders(String referer, Request.Builder builder) {
        builder.header("Referer", referer);
        builder.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8");
        builder.header("Accept-Language", "zh-CN,zh;q=0.9");
        builder.header("Cache-Control", "max-age=0");
        builder.header("Connection", "keep-alive");
        // Fixes Host regardless of the URL's host; OkHttp adds its own Host header only when none
        // is set, so this value is sent as is.
        builder.header("Host", "wx.tenpay.com");
        builder.header("User-Agent", UserAgents.getUserAgent());
    }

}
