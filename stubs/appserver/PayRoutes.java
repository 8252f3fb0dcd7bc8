/*
 * Stand-in for the pay, upgrade and WeChat-binding part of the app's own HTTP server (pay/order,
 * the VIP page, web orders, sys/ext/get_new, user/third_login), and for the WeChat servers the app
 * and the server talk to (OAuth: sns/oauth2/access_token and sns/userinfo; the H5 pay page). Part
 * of the AppServer stand-in; every reply is computed from its state, seeded from the "pay" part of
 * seed.json. The pay part answers unpaid: orders are created unpaid and nothing here marks one
 * paid; only a test's own markPaid does.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The pay endpoints and the WeChat stand-ins. An order is paid with one of its product's pay modes:
 * "wxpay" (WeChat's SDK pay: the reply holds the signed pay arguments) or "wxpay_h5" (a web order:
 * the reply names WeChat's H5 pay page, whose reply holds the pay link that prepay_request hands
 * back). A WeChat login starts from a code WeChat gives the app (wxAuthCode), exchanged once for
 * an access token that reads the account and proves it to third_login, which binds the account
 * to the logged-in user.
 */
public class PayRoutes {
    /** WeChat's error for an unknown or used code, and for an unknown access token. */
    public static final int WX_INVALID_CODE = 40029;
    public static final int WX_INVALID_TOKEN = 40001;

    private static final List<String> PATHS = Arrays.asList("/pay/order.php", "/pay/nobility/index_v2",
            "/pay/web_order.php", "/pay/h5/checkmweb", "/pay/web_order/prepay_request.php", "/sys/ext/get_new.php",
            "/sns/oauth2/access_token", "/sns/userinfo", "/user/third_login.php");
    private static final Pattern PREPAY_ID = Pattern.compile("prepayid%3D([^&]+)");

    private final AppServer server;
    private final SecureRandom random = new SecureRandom();
    /** The merchant: appid, mch_id and the key that signs pay arguments. */
    private JsonObject merchant;
    /** Products by id: title, price (yuan), pay_modes (comma-separated). */
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    /** VIP tabs: tab_name, default_check, legal_right_name, goods {days, price, selected}, rights {title, icon}. */
    private JsonArray vipTabs;
    /** The latest release: version_code, version_name, description, and file/size once published. */
    private JsonObject release;
    /** WeChat accounts by openid: nickname, sex, headimgurl. */
    private final Map<String, JsonObject> wxAccounts = new LinkedHashMap<>();
    /** Orders by orderid: userid, productid, paymode, quantity, amount, prepayid, package, status, time. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** WeChat codes not yet exchanged -> openid. */
    private final Map<String, String> wxCodes = new HashMap<>();
    /** WeChat access tokens -> openid. */
    private final Map<String, String> wxTokens = new HashMap<>();
    private int lastOrder;

    PayRoutes(AppServer server) {
        this.server = server;
    }

    /** Takes the pay part of the seed. */
    void seed(JsonObject pay) {
        merchant = pay.getAsJsonObject("merchant");
        for (JsonElement e : pay.getAsJsonArray("products")) {
            products.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        vipTabs = pay.getAsJsonArray("vip_tabs");
        release = pay.getAsJsonObject("release");
        for (JsonElement e : pay.getAsJsonArray("wechat_accounts")) {
            wxAccounts.put(e.getAsJsonObject().get("openid").getAsString(), e.getAsJsonObject());
        }
    }

    boolean handles(String path) {
        return PATHS.contains(path);
    }

    /** Called under the server's lock; uid is the caller's login, or null. */
    JsonObject dispatch(String uid, String path, Map<String, String> form, HttpExchange exchange) {
        if ("/sns/oauth2/access_token".equals(path)) {
            return wxAccessToken(form);
        } else if ("/sns/userinfo".equals(path)) {
            return wxUserInfo(form);
        } else if ("/pay/h5/checkmweb".equals(path)) {
            return payPage(form, exchange.getRequestHeaders().getFirst("Referer"));
        } else if ("/sys/ext/get_new.php".equals(path)) {
            return AppServer.ok(latestRelease());
        } else if (uid == null) {
            return AppServer.error(AppServer.ERR_AUTH, "登录已失效，请重新登录");
        } else if ("/pay/order.php".equals(path)) {
            return createOrder(uid, form);
        } else if ("/pay/nobility/index_v2".equals(path)) {
            return vipPage(uid);
        } else if ("/pay/web_order.php".equals(path)) {
            return webOrder(uid, form);
        } else if ("/pay/web_order/prepay_request.php".equals(path)) {
            return prepayRequest(uid, form);
        }
        return thirdLogin(uid, form);
    }

    // region test helpers

    /** The code WeChat gives the app when the owner of the account agrees to a login (used once). */
    public String wxAuthCode(String openId) {
        synchronized (server) {
            if (!wxAccounts.containsKey(openId)) {
                throw new IllegalArgumentException("no WeChat account " + openId);
            }
            String code = hex(16);
            wxCodes.put(code, openId);
            return code;
        }
    }

    /** The user's orders, oldest first. */
    public List<String> ordersOf(String userId) {
        synchronized (server) {
            List<String> ids = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : orders.entrySet()) {
                if (e.getValue().get("userid").getAsString().equals(userId)) {
                    ids.add(e.getKey());
                }
            }
            return ids;
        }
    }

    /** A key of the order as text (status, productid, paymode, quantity, amount, prepayid), or null. */
    public String orderValue(String orderId, String key) {
        synchronized (server) {
            JsonObject order = orders.get(orderId);
            return order == null || !order.has(key) ? null : order.get(key).getAsString();
        }
    }

    /** Marks the order paid, as the pay channel's notice would. */
    public void markPaid(String orderId) {
        synchronized (server) {
            orders.get(orderId).addProperty("status", "paid");
        }
    }

    /** Publishes a release whose package (size bytes) get_new names and this server serves. */
    public void publishRelease(int versionCode, String versionName, String description, int size) {
        synchronized (server) {
            byte[] apk = new byte[size];
            new Random(versionCode).nextBytes(apk);
            String file = "/static/apk/peita-" + versionName + ".apk";
            server.files.put(file, apk);
            release = new JsonObject();
            release.addProperty("version_code", versionCode);
            release.addProperty("version_name", versionName);
            release.addProperty("description", description);
            release.addProperty("file", file);
            release.addProperty("size", size);
        }
    }

    // endregion

    /** pay/order.php: an unpaid order of quantity products, and the signed arguments of WeChat's SDK pay. */
    private JsonObject createOrder(String uid, Map<String, String> form) {
        JsonObject product = products.get(form.get("productid"));
        String payMode = form.get("paymode");
        String count = form.get("quantity");
        int quantity = count == null ? 1 : count.matches("\\d{1,9}") ? Integer.parseInt(count) : 0;
        if (product == null) {
            return AppServer.error(AppServer.ERR_NOT_FOUND, "商品不存在");
        } else if (!"wxpay".equals(payMode) || !payModes(product).contains(payMode) || quantity < 1) {
            return AppServer.error(AppServer.ERR_PARAM, "不支持的支付方式");
        }
        JsonObject order = newOrder(uid, product, payMode, quantity, "Sign=WXPay");
        JsonObject args = new JsonObject();
        args.addProperty("appid", merchant.get("appid").getAsString());
        args.addProperty("noncestr", hex(16));
        args.addProperty("package", order.get("package").getAsString());
        args.addProperty("partnerid", merchant.get("mch_id").getAsString());
        args.addProperty("prepayid", order.get("prepayid").getAsString());
        args.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            text.append(key).append('=').append(args.get(key).getAsString()).append('&');
        }
        args.addProperty("sign", md5(text + "key=" + merchant.get("key").getAsString()).toUpperCase());
        JsonObject info = new JsonObject();
        info.addProperty("paymode", payMode);
        info.add("wxpay_args", args);
        return AppServer.ok(info);
    }

    /** pay/web_order.php: an unpaid web order, and the H5 pay page to request with its referer. */
    private JsonObject webOrder(String uid, Map<String, String> form) {
        JsonObject product = products.get(form.get("productid"));
        String payMode = form.get("paymode");
        if (product == null) {
            return AppServer.error(AppServer.ERR_NOT_FOUND, "商品不存在");
        } else if (!"wxpay_h5".equals(payMode) || !payModes(product).contains(payMode)) {
            return AppServer.error(AppServer.ERR_PARAM, "不支持的支付方式");
        } else if (form.get("userid") != null && !uid.equals(form.get("userid"))) {
            return AppServer.error(AppServer.ERR_PARAM, "用户不一致");
        }
        JsonObject order = newOrder(uid, product, payMode, 1, String.valueOf(1000000000L + random.nextInt(900000000)));
        JsonObject page = new JsonObject();
        page.addProperty("orderid", order.get("orderid").getAsString());
        page.addProperty("url", server.absolute("/pay/h5/checkmweb?prepay_id=" + order.get("prepayid").getAsString()
                + "&package=" + order.get("package").getAsString()));
        page.addProperty("referer", server.getAddress() + "/");
        return AppServer.ok(page);
    }

    /**
     * Stands in for WeChat's H5 pay page: for an unpaid order, asked from the merchant's site (its
     * referer), the pay link that opens WeChat; otherwise WeChat's refusal.
     */
    private JsonObject payPage(Map<String, String> form, String referer) {
        JsonObject order = orderByPrepayId(form.get("prepay_id"));
        JsonObject page = new JsonObject();
        if (order == null || !"unpaid".equals(order.get("status").getAsString())) {
            page.addProperty("errmsg", "订单已失效");
        } else if (referer == null || !referer.startsWith(server.getAddress())) {
            page.addProperty("errmsg", "商家参数格式有误，请联系商家解决");
        } else {
            page.addProperty("deeplink", "weixin://wap/pay?prepayid%3D" + order.get("prepayid").getAsString()
                    + "&package=" + order.get("package").getAsString() + "&noncestr=" + hex(8)
                    + "&sign=" + md5(order.get("prepayid").getAsString() + merchant.get("key").getAsString()));
        }
        return page;
    }

    /** web_order/prepay_request.php: the pay link in the pay page's reply, for an order of the caller. */
    private JsonObject prepayRequest(String uid, Map<String, String> form) {
        JsonObject page;
        try {
            page = JsonParser.parseString(form.get("body")).getAsJsonObject();
        } catch (RuntimeException e) {
            return AppServer.error(AppServer.ERR_PARAM, "支付请求失败");
        }
        if (!page.has("deeplink")) {
            return AppServer.error(AppServer.ERR_PARAM, page.has("errmsg") ? page.get("errmsg").getAsString() : "支付请求失败");
        }
        String link = page.get("deeplink").getAsString();
        Matcher m = PREPAY_ID.matcher(link);
        JsonObject order = m.find() ? orderByPrepayId(m.group(1)) : null;
        if (order == null || !order.get("userid").getAsString().equals(uid)
                || !order.get("paymode").getAsString().equals(form.get("paymode"))) {
            return AppServer.error(AppServer.ERR_NOT_FOUND, "订单不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("url", link);
        return AppServer.ok(info);
    }

    /** pay/nobility/index_v2: the caller's VIP state and the VIP tabs, each offer priced per day. */
    private JsonObject vipPage(String uid) {
        JsonObject user = server.users.get(uid);
        boolean vip = user.has("vip") && user.get("vip").getAsInt() == 1;
        JsonObject userInfo = server.copy(user, "userid", "username", "avatar", "nickname");
        userInfo.addProperty("sub_title", vip ? "尊贵的VIP会员" : "开通VIP，享专属特权");
        userInfo.addProperty("is_vip", vip ? "1" : "0");
        if (vip) {
            JsonObject icon = new JsonObject();
            icon.addProperty("image", server.absolute("/static/icon/vip.png"));
            icon.addProperty("w", 32);
            icon.addProperty("h", 16);
            userInfo.add("vip_icon", icon);
        }
        JsonArray tabs = new JsonArray();
        for (JsonElement e : vipTabs) {
            JsonObject seedTab = e.getAsJsonObject();
            JsonObject tab = new JsonObject();
            tab.add("tab_name", seedTab.get("tab_name"));
            tab.add("default_check", seedTab.get("default_check"));
            tab.add("legal_right_name", seedTab.get("legal_right_name"));
            JsonArray goods = new JsonArray();
            for (JsonElement seedGood : seedTab.getAsJsonArray("goods")) {
                int days = seedGood.getAsJsonObject().get("days").getAsInt();
                int price = seedGood.getAsJsonObject().get("price").getAsInt();
                JsonObject good = new JsonObject();
                good.addProperty("total", "¥" + price);
                good.addProperty("days", days + "天");
                good.addProperty("unit_price", String.format("¥%.2f/天", (double) price / days));
                good.addProperty("selected", seedGood.getAsJsonObject().has("selected") ? "1" : "0");
                goods.add(good);
            }
            tab.add("good_list", goods);
            JsonArray rights = new JsonArray();
            for (JsonElement seedRight : seedTab.getAsJsonArray("rights")) {
                JsonObject right = new JsonObject();
                right.add("title", seedRight.getAsJsonObject().get("title"));
                right.addProperty("icon", server.absolute(seedRight.getAsJsonObject().get("icon").getAsString()));
                rights.add(right);
            }
            tab.add("legal_right_list", rights);
            tabs.add(tab);
        }
        JsonObject page = new JsonObject();
        page.add("userinfo", userInfo);
        page.add("tab_list", tabs);
        return AppServer.ok(page);
    }

    /** sys/ext/get_new.php: the latest release and where its package is served. */
    private JsonObject latestRelease() {
        JsonObject info = new JsonObject();
        info.add("version_code", release.get("version_code"));
        info.add("version_name", release.get("version_name"));
        info.add("description", release.get("description"));
        info.addProperty("url", release.has("file") ? server.absolute(release.get("file").getAsString()) : "");
        info.addProperty("size", release.has("size") ? release.get("size").getAsInt() : 0);
        return info;
    }

    /** WeChat's sns/oauth2/access_token: a code given by wxAuthCode, once, for a token of its account. */
    private JsonObject wxAccessToken(Map<String, String> form) {
        // WeChat's sns/oauth2/access_token also requires the appid and secret, and a real code
        // lapses about five minutes after it is issued. This stub reads neither parameter and
        // keeps an unexchanged code until it is used, however long that takes.
        String openId = wxCodes.remove(String.valueOf(form.get("code")));
        if (openId == null || !"authorization_code".equals(form.get("grant_type"))) {
            return wxError(WX_INVALID_CODE, "invalid code");
        }
        String token = hex(32);
        // Tokens stored here never expire and are never dropped, although the reply says
        // expires_in 7200. WeChat rejects a real access token once that time has passed.
        wxTokens.put(token, openId);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", token);
        reply.addProperty("expires_in", 7200);
        // The refresh_token is random and kept nowhere, so nothing here accepts it. WeChat's
        // refresh_token renews an access token.
        reply.addProperty("refresh_token", hex(32));
        reply.addProperty("openid", openId);
        reply.addProperty("scope", "snsapi_userinfo");
        return reply;
    }

    /** WeChat's sns/userinfo: the account the token belongs to. */
    private JsonObject wxUserInfo(Map<String, String> form) {
        String openId = wxTokens.get(String.valueOf(form.get("access_token")));
        if (openId == null || !openId.equals(form.get("openid"))) {
            return wxError(WX_INVALID_TOKEN, "invalid credential, access_token is invalid or not latest");
        }
        JsonObject account = wxAccounts.get(openId);
        // The reply carries only openid, nickname, sex and headimgurl. WeChat's sns/userinfo also
        // returns province, city, country and privilege, plus unionid where the account has one.
        JsonObject reply = new JsonObject();
        reply.addProperty("openid", openId);
        reply.add("nickname", account.get("nickname"));
        reply.add("sex", account.get("sex"));
        reply.addProperty("headimgurl", server.absolute(account.get("headimgurl").getAsString()));
        return reply;
    }

    /**
     * user/third_login.php: binds the WeChat account (type 1) that the access token proves to the
     * caller (login_token = the caller's session token); an account bound to another user moves only
     * with rebind "1". The reply is a UserUpdateResp.
     */
    private JsonObject thirdLogin(String uid, Map<String, String> form) {
        String openId = form.get("openid");
        if (!server.tokens.get(uid).equals(form.get("login_token"))) {
            return AppServer.error(AppServer.ERR_AUTH, "登录已失效，请重新登录");
        } else if (!"1".equals(form.get("type"))) {
            return AppServer.error(AppServer.ERR_PARAM, "不支持的登录方式");
        } else if (openId == null || !openId.equals(wxTokens.get(String.valueOf(form.get("access_token"))))) {
            return AppServer.error(AppServer.ERR_PARAM, "微信授权已失效，请重新授权");
        }
        for (JsonObject user : server.users.values()) {
            String id = user.get("userid").getAsString();
            if (!id.equals(uid) && user.has("wx_openid") && openId.equals(user.get("wx_openid").getAsString())) {
                if (!"1".equals(form.get("rebind"))) {
                    return AppServer.error(AppServer.ERR_STATE, "该微信已绑定其他账号");
                }
                user.remove("wx_openid");
            }
        }
        server.users.get(uid).addProperty("wx_openid", openId);
        JsonObject reply = new JsonObject();
        reply.addProperty("setbind", 1);
        return AppServer.ok(reply);
    }

    private JsonObject newOrder(String uid, JsonObject product, String payMode, int quantity, String pkg) {
        JsonObject order = new JsonObject();
        String id = String.valueOf(++lastOrder);
        order.addProperty("orderid", id);
        order.addProperty("userid", uid);
        order.add("productid", product.get("id"));
        order.addProperty("paymode", payMode);
        order.addProperty("quantity", quantity);
        order.addProperty("amount", Integer.parseInt(product.get("price").getAsString()) * quantity);
        order.addProperty("prepayid", "wx" + hex(14));
        order.addProperty("package", pkg);
        order.addProperty("status", "unpaid");
        order.addProperty("time", System.currentTimeMillis());
        orders.put(id, order);
        return order;
    }

    private JsonObject orderByPrepayId(String prepayId) {
        for (JsonObject order : orders.values()) {
            if (order.get("prepayid").getAsString().equals(prepayId)) {
                return order;
            }
        }
        return null;
    }

    private static List<String> payModes(JsonObject product) {
        return Arrays.asList(product.get("pay_modes").getAsString().split(","));
    }

    private static JsonObject wxError(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errcode", code);
        reply.addProperty("errmsg", message);
        return reply;
    }

    private String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, value));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
