/*
 * Permission name strings sit in a nested static holder. Each begins with the same text as
 * AppConfig.packageName but repeats it as a literal instead of referring to it.
 */
package app.config;

public final class PushPermissions {

    /**
     * Static and stateless, so callers read names directly, for example
     * PushPermissions.PushPermissionNames.receiveMsg.
     */
    public static final class PushPermissionNames {

        public static final String receiveMsg = "com.chat.peita.permission.RECEIVE_MSG";

        public static final String mipushReceive = "com.chat.peita.permission.MIPUSH_RECEIVE";

        public static final String pushMessage = "com.chat.peita.push.permission.MESSAGE";

        public static final String c2dMessage = "com.chat.peita.permission.C2D_MESSAGE";

        public static final String processPushMsg = "com.chat.peita.permission.PROCESS_PUSH_MSG";

        public static final String pushProvider = "com.chat.peita.permission.PUSH_PROVIDER";
        public static final String pushWriteProvider = "com.chat.peita.permission.PUSH_WRITE_PROVIDER";
    }
}
