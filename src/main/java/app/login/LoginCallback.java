package app.login;

public interface LoginCallback {
    int TYPE_FIRST = 1;
    int TYPE_SECOND = 2;

    /**
     * type is a plain int, so values other than the constants above are not rejected.
     */
    void onResult(int type);
}
