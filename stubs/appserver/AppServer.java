/*
 * Stand-in for the app's own HTTP server (the API behind app.nearby.api, reached through
 * ApiEndpoints.scheme/host), which cannot be had. A small working replacement: it listens on
 * 127.0.0.1, answers form-encoded POST/GET requests with the ApiResponse envelope
 * {"code":0,"message":"ok","data":...} (a non-zero code carries the error text in "message"), and
 * computes every reply from its in-memory state, seeded from stubs/appserver/seed.json. The
 * sign-in part is a plain stand-in: it issues a code, kept here (lastCode), and accepts a login
 * that gives it back. No SMS is sent.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AppServer {
    public static final int OK = 0;
    /** A required field is missing or malformed (e.g. the mobile). */
    public static final int ERR_PARAM = 1001;
    /** The SMS code does not match the one issued for the mobile. */
    public static final int ERR_CODE = 1002;
    /** Wrong mobile or password. */
    public static final int ERR_LOGIN = 1003;
    /** UID/TOKEN headers missing or not those of a login. */
    public static final int ERR_AUTH = 1004;
    /** No such user. */
    public static final int ERR_NOT_FOUND = 1005;

    /** The UserProfile2 keys a profile reply carries, taken from the user record. */
    private static final String[] PROFILE_KEYS = {"userid", "username", "nickname", "birthday", "age",
            "gender", "city", "avatar", "setinfo", "signtext", "constellation", "vip"};

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    /** userid -> user record (seed keys plus password, mobile). */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** mobile -> the last code issued for it. */
    private final Map<String, String> codes = new HashMap<>();
    /** userid -> token of its last login. */
    private final Map<String, String> tokens = new HashMap<>();
    private long lastUserId;

    private AppServer(int port, JsonObject seed) throws IOException {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            String id = user.get("userid").getAsString();
            users.put(id, user);
            lastUserId = Math.max(lastUserId, Long.parseLong(id));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    /**
     * Starts a server on 127.0.0.1 (port 0 = any free port) seeded from seed.json.
     */
    public static AppServer start(int port) throws IOException {
        return new AppServer(port, loadSeed());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the app's api.server setting, e.g. http://127.0.0.1:8765. */
    public String getAddress() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The code last issued for the mobile (what the user would read in the SMS), or null. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.getAddress());
    }

    // region endpoints

    private synchronized JsonObject dispatch(String path, Map<String, String> form, HttpExchange exchange) {
        if ("/user/verifycode.php".equals(path)) {
            return verifyCode(form);
        } else if ("/user/login/codelogin.php".equals(path)) {
            return codeLogin(form);
        } else if ("/user/login.php".equals(path)) {
            return passwordLogin(form);
        } else if ("/user/viewinfo.php".equals(path)) {
            return viewInfo(form, exchange);
        }
        return null;
    }

    private JsonObject verifyCode(Map<String, String> form) {
        String mobile = form.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return error(ERR_PARAM, "手机号码格式不正确");
        }
        codes.put(mobile, String.valueOf(100000 + random.nextInt(900000)));
        return ok(new JsonObject());
    }

    private JsonObject codeLogin(Map<String, String> form) {
        String mobile = form.get("mobile");
        String code = form.get("verifycode");
        if (mobile == null || code == null || !code.equals(codes.get(mobile))) {
            return error(ERR_CODE, "验证码错误");
        }
        codes.remove(mobile);
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            user = new JsonObject();
            String id = String.valueOf(++lastUserId);
            user.addProperty("userid", id);
            user.addProperty("username", id);
            user.addProperty("mobile", mobile);
            user.addProperty("nickname", "");
            user.addProperty("gender", 0);
            user.addProperty("setinfo", 0);
            users.put(id, user);
        }
        return ok(session(user));
    }

    private JsonObject passwordLogin(Map<String, String> form) {
        JsonObject user = userByMobile(form.get("mobile"));
        String password = form.get("password");
        if (user == null || password == null || !user.has("password")
                || !password.equals(user.get("password").getAsString())) {
            return error(ERR_LOGIN, "手机号或密码错误");
        }
        return ok(session(user));
    }

    private JsonObject viewInfo(Map<String, String> form, HttpExchange exchange) {
        String uid = exchange.getRequestHeaders().getFirst("UID");
        String token = exchange.getRequestHeaders().getFirst("TOKEN");
        if (uid == null || token == null || !token.equals(tokens.get(uid))) {
            return error(ERR_AUTH, "登录已失效，请重新登录");
        }
        JsonObject user = form.get("userid") == null ? null : users.get(form.get("userid"));
        if (user == null) {
            return error(ERR_NOT_FOUND, "用户不存在");
        }
        JsonObject profile = new JsonObject();
        for (String key : PROFILE_KEYS) {
            if (user.has(key)) {
                profile.add(key, user.get(key));
            }
        }
        if (user.has("avatar") && user.get("avatar").getAsString().startsWith("/")) {
            profile.addProperty("avatar", getAddress() + user.get("avatar").getAsString());
        }
        return ok(profile);
    }

    /** Issues a new token for the user and returns its LoginUser JSON. */
    private JsonObject session(JsonObject user) {
        String id = user.get("userid").getAsString();
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(id, token);
        JsonObject login = new JsonObject();
        login.addProperty("userid", id);
        login.add("username", user.get("username"));
        login.addProperty("token", token);
        login.addProperty("imtoken", UUID.randomUUID().toString().replace("-", ""));
        login.add("mobile", user.get("mobile"));
        login.add("setinfo", user.get("setinfo"));
        login.add("gender", user.get("gender"));
        return login;
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject user : users.values()) {
            if (user.has("mobile") && user.get("mobile").getAsString().equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    // endregion

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", OK);
        reply.addProperty("message", "ok");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> form = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), form);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, UTF_8), form);
            }
            String path = exchange.getRequestURI().getPath();
            JsonObject reply = dispatch(path, form, exchange);
            int status = 200;
            if (reply == null) {
                status = 404;
                reply = error(404, "no such endpoint: " + path);
            }
            byte[] out = gson.toJson(reply).getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        } finally {
            exchange.close();
        }
    }

    private static void parseForm(String raw, Map<String, String> form) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** seed.json from the class path (appserver/seed.json), else from stubs/appserver/ in the working dir. */
    private static JsonObject loadSeed() throws IOException {
        InputStream in = AppServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            File file = new File("stubs/appserver/seed.json");
            if (!file.exists()) {
                throw new IOException("seed.json not found on the class path nor at " + file.getAbsolutePath());
            }
            in = new FileInputStream(file);
        }
        Reader reader = new InputStreamReader(in, UTF_8);
        try {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
    }
}
