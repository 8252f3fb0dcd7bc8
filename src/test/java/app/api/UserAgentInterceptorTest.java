/*
 * Robolectric tests that send real OkHttp calls through UserAgentInterceptor followed by a stub
 * interceptor. The stub records the request as finally rewritten and answers 200 with body "{}"
 * without using the network. Each test sets the static ApiEndpoints fields or the login cache,
 * then asserts on the recorded request. The checks cover URL rewriting onto the configured scheme
 * and host, the UA headers, the session headers once a user is saved, and a toast for one
 * endpoint.
 */
package app.api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.data.model.LoginUser;
import app.data.realm.UserCache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The headers and the server address that every app-server call gets from the interceptor. */
@RunWith(RobolectricTestRunner.class)
public class UserAgentInterceptorTest {
    /**
     * Overwritten by the stub on every call, so it always holds the last request after the
     * interceptor chain has run.
     */
    private Request sent;

    /**
     * Order matters here: the stub is added second, so it sees the request only after
     * UserAgentInterceptor has changed it.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new UserAgentInterceptor())
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) {
                    sent = chain.request();
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(null, "{}")).build();
                }
            }).build();

    private void call(String url) throws IOException {
        // Sends a User-Agent header already, so the test can check that exactly one survives
        // rather than a second being appended. close() releases the stub response.
        client.newCall(new Request.Builder().url(url).header("User-Agent", "okhttp").build()).execute().close();
    }

    @Test
    public void sessionHeadersOnlyWhenLoggedIn() throws IOException {
        // The rewritten URL is checked against these static fields: the scheme and host are
        // replaced while the path /user/viewinfo.php is kept.
        ApiEndpoints.scheme = "http";
        ApiEndpoints.host = "127.0.0.1:1234";
        call("https://api.example/user/viewinfo.php");
        assertEquals("http://127.0.0.1:1234/user/viewinfo.php", sent.url().toString());
        assertNotNull(sent.header("UA"));
        assertEquals(1, sent.headers("User-Agent").size());
        // No login user has been saved yet, so the session header must be absent.
        assertNull(sent.header("UID"));

        LoginUser user = new LoginUser();
        user.userId = "7";
        user.token = "t7";
        // Saving the user is what switches on the UID and TOKEN headers for the next call.
        UserCache.getInstance().saveLoginUser(user);
        call("https://api.example/user/viewinfo.php");
        assertEquals("7", sent.header("UID"));
        assertEquals("t7", sent.header("TOKEN"));
    }

    @Test
    public void deleteNoticeReplyIsShownAsItsText() throws IOException {
        ApiEndpoints.host = "127.0.0.1:1234";
        call("https://api.example/nearby/chatrequest/del_notice.php");
        // The toast is posted to the main looper, so the looper must be idled before the latest
        // toast can be read.
        ShadowLooper.idleMainLooper();
        assertEquals("{}", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherHostsAreNotMapped() throws IOException {
        // A host other than the API one keeps its own scheme and host, with no mapping onto
        // ApiEndpoints.
        call("https://api.weixin.qq.com/sns/userinfo");
        assertEquals("api.weixin.qq.com", sent.url().host());
        assertEquals("https", sent.url().scheme());
    }
}
