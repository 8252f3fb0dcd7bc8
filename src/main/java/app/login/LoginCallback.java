/*
 * Declares the login result callback and its two result type codes.
 */
package app.login;

public interface LoginCallback {
    int TYPE_CODE = 1;
    int TYPE_PASSWORD = 2;

    void onResult(int type);
}
