/*
 * Drives the login host through Robolectric against the base class's test server. startApp
 * launches the manifest's launcher activity and keeps its two forms; each test then types into the
 * code form or the password form, clicks, and checks the latest toast, the next started activity,
 * the user cache and what the server recorded. Both forms hold views with the same ids, so every
 * helper takes the form to search in rather than the activity. requestCode, loginWithCode and
 * loginWithPassword chain the steps in the order the screen needs: phone, code request, the code
 * recorded by the server, consent box, login button. The condition factories at the end give
 * waitUntil callables that read the latest toast or the next started activity.
 */
package com.chat.peita.module.login;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chat.peita.AppTestCase;
import com.chat.peita.MainActivity;
import com.chat.peita.MainApplication;
import com.chat.peita.R;
import com.chat.peita.module.mine.SetPasswordActivity;
import com.chat.peita.ui.activity.EditMainActivity;
import com.chat.peita.ui.activity.WebViewActivity;
import com.chat.peita.ui.login.RegisterActivity;
import com.pingan.baselibs.utils.PropertiesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.api.ApiEndpoints;
import app.data.model.LoginUser;
import app.data.realm.UserCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts on the login screen, sends a code and logs in with a code or a password. */
public class LoginTest extends AppTestCase {
    /**
     * Set anew by startApp before every test.
     */
    private TPLoginActivity activity;
    /**
     * The code form and the password form live in one activity and only their visibility changes.
     * Lookups go through these views so that the shared ids resolve inside the right form.
     */
    private View codeForm;
    private View pwdForm;

    /** The launcher of the manifest opens the login host with the code form showing. */
    @Before
    public void startApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // If the manifest's launcher is anything other than the login host, every test fails here
        // during setup.
        assertEquals(TPLoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the forms are built and
        // visible before any test reads them.
        activity = Robolectric.buildActivity(TPLoginActivity.class, launch).setup().get();
        codeForm = activity.findViewById(R.id.login_code_view);
        pwdForm = activity.findViewById(R.id.login_pwd_view);
    }

    @Test
    public void appStartsOnTheCodeForm() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // The app's API host must point at the loopback server from the base class, or the network
        // steps in the other tests would not reach it.
        assertEquals("127.0.0.1:" + server.getPort(), ApiEndpoints.host);
        assertEquals(View.VISIBLE, codeForm.getVisibility());
        assertEquals(View.GONE, pwdForm.getVisibility());
        assertEquals(activity.getString(R.string.get_vert_code), text(codeForm, R.id.tv_get_code));
        assertEquals(activity.getString(R.string.login_by_pwd), text(codeForm, R.id.tv_change_login));
        // Only prints the form's texts and hints; nothing is asserted on this line.
        System.out.println("First screen: " + describe(codeForm));
    }

    /** A code is sent for the phone and the button counts down 60 s. */
    @Test
    public void getCodeStartsTheCountdown() throws Exception {
        final String phone = "13900000001";
        type(codeForm, R.id.et_phone, phone);
        click(codeForm.findViewById(R.id.tv_get_code));
        // The sent code is read from the server only after the success toast has shown.
        waitUntil(toastIs(activity.getString(R.string.send_success)));
        assertTrue(server.lastCode(phone) != null);
        TextView getCode = codeForm.findViewById(R.id.tv_get_code);
        // Right after sending, the button shows the 60-second countdown text and is disabled.
        assertEquals("60秒后重发", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        // Advances the main looper by 60 s of virtual time. The countdown runs to its end with no
        // real wait, and the button returns to its first label and enabled state.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.get_vert_code), getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void shortPhoneGetsNoCode() {
        // A 7-digit number is refused locally: the toast asks for a correct phone, and the server
        // never records a code for it.
        type(codeForm, R.id.et_phone, "1390000");
        click(codeForm.findViewById(R.id.tv_get_code));
        assertEquals(activity.getString(R.string.input_correct_phone_please), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCode("1390000"));
    }

    /** A known user logs in with the SMS code and reaches the main screen. */
    @Test
    public void codeLoginOpensMain() throws Exception {
        loginWithCode("13800000002");
        waitUntil(started(MainActivity.class));
        LoginUser session = UserCache.getInstance().getLoginUser();
        // The user id comes from the server's data for this phone. The token held in the cached
        // session must equal the one stored in the preferences under USER_LOGIN_TOKEN.
        assertEquals("10002", session.getUserId());
        assertEquals(session.getToken(),
                PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.USER_LOGIN_TOKEN, ""));
        assertEquals("阿杰", UserCache.getInstance().getUserProfile().getNickname());
    }

    @Test
    public void newUserGoesToTheNextPage() throws Exception {
        // For this phone, a login with the right code ends on EditMainActivity instead of
        // MainActivity.
        loginWithCode("13900000002");
        waitUntil(started(EditMainActivity.class));
    }

    @Test
    public void wrongCodeShowsTheServerMessage() throws Exception {
        String phone = "13900000003";
        requestCode(phone);
        // Types a code that is sure to differ from the one sent: if the server sent 000000 the
        // test types 111111, otherwise it types 000000.
        type(codeForm, R.id.et_verify, "000000".equals(server.lastCode(phone)) ? "111111" : "000000");
        login(codeForm);
        // The error text comes from the server and is not fixed here, so the wait is for any toast
        // other than the earlier send-success one.
        waitUntil(toastIsNot(activity.getString(R.string.send_success)));
        // No next screen and no cached login user means the failed login left the app on this
        // screen with no session.
        assertNull(nextStarted(activity));
        assertNull(UserCache.getInstance().getLoginUser());
    }

    /** A user switches to the password form and logs in with the password. */
    @Test
    public void passwordLoginOpensMain() throws Exception {
        loginWithPassword("13800000001", "pass1001");
        waitUntil(started(MainActivity.class));
        assertEquals("小雨", UserCache.getInstance().getUserProfile().getNickname());
    }

    @Test
    public void wrongPasswordStaysOnLogin() throws Exception {
        loginWithPassword("13800000001", "wrong-password");
        // With null as the argument, any toast at all satisfies the condition; no toast is shown
        // earlier on the password path.
        waitUntil(toastIsNot(null));
        assertNull(nextStarted(activity));
        assertNull(UserCache.getInstance().getLoginUser());
    }

    @Test
    public void inputIsCheckedAfterConsent() {
        type(codeForm, R.id.et_phone, "13800000001");
        // Consent is checked before the code: with the box unticked, even a login with no code
        // only shows the consent toast.
        click(codeForm.findViewById(R.id.btn_login));
        assertEquals("请勾选同意再进行登录", ShadowToast.getTextOfLatestToast());
        ((CheckBox) codeForm.findViewById(R.id.ccc)).setChecked(true);
        // With the box ticked and the code field still empty, the code check fires next.
        click(codeForm.findViewById(R.id.btn_login));
        assertEquals(activity.getString(R.string.input_correct_verifycode_please), ShadowToast.getTextOfLatestToast());
        // The password form has its own consent box, which login() ticks. The toast that follows
        // therefore comes from the 5-character password being refused.
        click(codeForm.findViewById(R.id.tv_change_login));
        type(pwdForm, R.id.et_phone, "13800000001");
        type(pwdForm, R.id.et_verify, "12345");
        login(pwdForm);
        assertEquals(activity.getString(R.string.input_correct_password_please), ShadowToast.getTextOfLatestToast());
        assertNull(UserCache.getInstance().getLoginUser());
    }

    /** The forms switch both ways; the links open register, reset password and the policy page. */
    @Test
    public void linksAndSwitching() {
        click(codeForm.findViewById(R.id.tv_change_login));
        assertEquals(View.GONE, codeForm.getVisibility());
        assertEquals(View.VISIBLE, pwdForm.getVisibility());
        assertEquals(activity.getString(R.string.login_by_code), text(pwdForm, R.id.tv_change_login));
        click(pwdForm.findViewById(R.id.tv_change_login));
        assertEquals(View.VISIBLE, codeForm.getVisibility());

        // The agreement text is a Spanned, and its first ClickableSpan is invoked directly. The
        // text must hold at least one span, or links[0] fails.
        Spanned agreement = (Spanned) ((TextView) codeForm.findViewById(R.id.tv_agreement)).getText();
        ClickableSpan[] links = agreement.getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(codeForm);
        // The policy link opens WebViewActivity with the page address in EXTRA_URL.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.example/help/policy.html", web.getStringExtra(WebViewActivity.EXTRA_URL));

        // The register link starts RegisterActivity and also finishes the login host.
        click(codeForm.findViewById(R.id.tv_click_register));
        assertEquals(RegisterActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetPasswordLinkOpensItsScreen() {
        click(codeForm.findViewById(R.id.tv_change_login));
        // The reset-password link is on the password form, so the test switches forms first.
        click(pwdForm.findViewById(R.id.tv_reset_pwd));
        assertEquals(SetPasswordActivity.class.getName(), nextStarted(activity));
    }

    /**
     * Types the phone and asks for a code. It returns only after the success toast, so a later
     * server.lastCode(phone) finds the code.
     */
    private void requestCode(String phone) throws Exception {
        type(codeForm, R.id.et_phone, phone);
        click(codeForm.findViewById(R.id.tv_get_code));
        waitUntil(toastIs(activity.getString(R.string.send_success)));
    }

    /**
     * Types the exact code the server recorded for the phone, so the login passes the server's
     * check with the right value.
     */
    private void loginWithCode(String phone) throws Exception {
        requestCode(phone);
        type(codeForm, R.id.et_verify, server.lastCode(phone));
        login(codeForm);
    }

    /**
     * Switches to the password form first. The phone and password go into that form's et_phone and
     * et_verify fields.
     */
    private void loginWithPassword(String phone, String password) {
        click(codeForm.findViewById(R.id.tv_change_login));
        type(pwdForm, R.id.et_phone, phone);
        type(pwdForm, R.id.et_verify, password);
        login(pwdForm);
    }

    /**
     * Ticks the form's consent box before clicking login, so any refusal seen afterwards comes
     * from the input and not from missing consent.
     */
    private static void login(View form) {
        ((CheckBox) form.findViewById(R.id.ccc)).setChecked(true);
        click(form.findViewById(R.id.btn_login));
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /**
     * Joins the phone text, both hints and the button and link labels into one line. It is used
     * only for the printout in appStartsOnTheCodeForm.
     */
    private static String describe(View form) {
        return text(form, R.id.et_phone) + "[" + ((EditText) form.findViewById(R.id.et_phone)).getHint() + "] ["
                + ((EditText) form.findViewById(R.id.et_verify)).getHint() + "] " + text(form, R.id.tv_get_code)
                + " | " + text(form, R.id.btn_login) + " | " + text(form, R.id.tv_change_login) + " | "
                + text(form, R.id.tv_click_register) + " | " + text(form, R.id.tv_agreement_check)
                + text(form, R.id.tv_agreement);
    }

    /**
     * The expected text is the receiver of equals, so a null latest toast gives false instead of
     * throwing; the expected text itself must not be null.
     */
    private static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    /**
     * True once any toast exists and its text differs from the given one; when null is given, any
     * toast makes it true.
     */
    private static Callable<Boolean> toastIsNot(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String latest = ShadowToast.getTextOfLatestToast();
                return latest != null && !latest.equals(text);
            }
        };
    }

    /**
     * peekNextStartedActivity leaves the intent in place, so a later nextStarted or
     * getNextStartedActivity still sees it. This method is not static because it reads the
     * activity field.
     */
    private Callable<Boolean> started(final Class<?> screen) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(activity).peekNextStartedActivity();
                return next != null && next.getComponent().getClassName().equals(screen.getName());
            }
        };
    }
}
