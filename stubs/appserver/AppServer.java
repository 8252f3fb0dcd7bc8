/*
 * Stand-in for the app's own HTTP server (the API behind app.nearby.api, reached through
 * ApiEndpoints.scheme/host), which cannot be had. A small working replacement: it listens on
 * 127.0.0.1, answers form-encoded POST/GET requests with the ApiResponse envelope
 * {"code":0,"message":"ok","data":...} (a non-zero code carries the error text in "message"), and
 * computes every reply from its in-memory state, seeded from stubs/appserver/seed.json. The
 * sign-in part is a plain stand-in: it issues a code, kept here (lastCode), and accepts a login
 * that gives it back. No SMS is sent. Besides sign-in it answers the profile (viewinfo, which also
 * records a visit) and the messages tab: notice tasks, call log, visitors and close friends; and
 * the chat: red packets (signed grabs, details), random boxes, reports, posts, club invites and
 * log uploads; the profile page: follows, blocks, gifts received, greets (signed; a voice greet
 * points at an audio file this server serves by GET), the WeChat-id look-up and call joins; the own
 * profile: file uploads (served back by GET), profile updates, labels and the album; the video feed.
 * Like the real server, it registers each user's nickname with the IM (the LocalIm stand-in).
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.netease.nimlib.sdk.msg.LocalIm;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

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
    /** The request's sign is not the MD5 of its fields and the caller's token. */
    public static final int ERR_SIGN = 1006;
    /** The thing is used up or already done (packet grabbed or empty, box opened, invite answered). */
    public static final int ERR_STATE = 1007;
    /** A greet refused: the caller's greets of today are used up, or the user has blocked the caller. */
    public static final int ERR_GREET_REFUSED = 200;
    /** The caller has already greeted the user today. */
    public static final int ERR_GREETED = 205;

    /** The UserProfile2 keys a profile reply carries, taken from the user record. */
    private static final String[] PROFILE_KEYS = {"userid", "username", "nickname", "birthday", "age",
            "gender", "city", "avatar", "setinfo", "signtext", "constellation", "vip", "role", "video_verified",
            "is_real_verifty", "status", "video_rate", "audio_rate", "avatar_video", "avatar_video_pictures"};
    /** Background colours of a profile's tags, taken in turn. */
    private static final String[] TAG_COLORS = {"#FF7BAC", "#7B9CFF", "#FFB74D"};
    /** The UserInfo3 keys a visitor entry takes from the visitor's user record. */
    static final String[] VISITOR_KEYS = {"userid", "username", "nickname", "avatar", "gender", "age",
            "signtext", "city", "vip"};

    /** update.php's form keys and the user-record keys they set. */
    private static final String[][] UPDATE_KEYS = {{"nickname", "nickname"}, {"birthday", "birthday"},
            {"gender", "gender"}, {"signtext", "signtext"}, {"iconurl", "avatar"}, {"devicetoken", "devicetoken"},
            {"video_pictures_url", "avatar_video_pictures"}, {"image_video_url", "avatar_video"},
            {"profession", "profession"}, {"height", "height"}, {"weight", "weight"}};
    /** The user-record keys a profile lists as info rows (KeyValueItem), with their names. */
    private static final String[][] INFO_ROWS = {{"constellation", "星座"}, {"city", "城市"}, {"height", "身高"},
            {"weight", "体重"}, {"profession", "职业"}};

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** userid -> user record (seed keys plus password, mobile). */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** mobile -> the last code issued for it. */
    private final Map<String, String> codes = new HashMap<>();
    /** userid -> token of its last login. */
    final Map<String, String> tokens = new HashMap<>();
    /** Call records {caller, callee, type, duration, time}, newest first. */
    private final List<JsonObject> calls = new ArrayList<>();
    /** Profile visits {visitor, viewed, time}, newest first. */
    private final List<JsonObject> visits = new ArrayList<>();
    /** Close-friend pairs of user ids. */
    private final List<String[]> closeFriends = new ArrayList<>();
    /** Users who have sent a chat message. */
    private final Set<String> chatted = new HashSet<>();
    /** Red packets by id: from, total (coins), count, and grabs [{userid, amount, time}]. */
    private final Map<String, JsonObject> redPackets = new LinkedHashMap<>();
    /** Random boxes by id: owner, type, prizes, and opened/prize once opened. */
    private final Map<String, JsonObject> boxes = new LinkedHashMap<>();
    /** Posts by blogid (DynamicModel keys); views counts the detail views. */
    private final Map<String, JsonObject> blogs = new LinkedHashMap<>();
    /**
     * Clubs by roomid: name, avatar, subtitle, owner, members, notice {title, descript, img}, asks
     * (open connect requests {userid, connect_type, location}) and connected (the agreed ones).
     */
    final Map<String, JsonObject> clubs = new LinkedHashMap<>();
    /**
     * Club invites by invite_id: roomid, from, to, status ("0" open, "1" joined, "2" refused); an
     * application to join (type "apply") has from = the applicant and no to.
     */
    final Map<String, JsonObject> invites = new LinkedHashMap<>();
    /** The club endpoints (ClubRoutes); tests read the club state through it. */
    public final ClubRoutes clubRoutes = new ClubRoutes(this);
    /** The live endpoints (LiveRoutes); tests read the live state through it. */
    public final LiveRoutes liveRoutes = new LiveRoutes(this);
    /** The call endpoints (CallRoutes); tests read the call sessions through it. */
    public final CallRoutes callRoutes = new CallRoutes(this);
    /** Reports {reporter, userid, type, time}. */
    private final List<JsonObject> reports = new ArrayList<>();
    /** Uploaded logs {userid, log}. */
    private final List<JsonObject> logs = new ArrayList<>();
    /** Follows as "follower>followed". */
    final Set<String> follows = new HashSet<>();
    /** Blocks as "blocker>blocked". */
    private final Set<String> blocks = new HashSet<>();
    /** userid -> who guards the user: {guardian, score}. */
    private final Map<String, JsonObject> guardians = new LinkedHashMap<>();
    /** Gifts of the shop by giftid: name, image, price, type. */
    private final Map<String, JsonObject> gifts = new LinkedHashMap<>();
    /** Gifts received {userid, giftid, num}. */
    private final List<JsonObject> receivedGifts = new ArrayList<>();
    /** Greet settings: daily_limit, text (the text greeting), voices (userid -> {file, duration in ms}). */
    private final JsonObject greet;
    /** Greets sent {from, to, time}, oldest first. */
    private final List<JsonObject> greets = new ArrayList<>();
    /** Users already shown the safety tips of the WeChat-id look-up. */
    private final Set<String> warned = new HashSet<>();
    /** Files answered to a GET of their path (voice greetings, uploads, videos and their covers). */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** scene (hobby, expects) -> label id -> name. A user's chosen ids are kept in its record under the scene. */
    private final Map<String, Map<String, String>> labels = new LinkedHashMap<>();
    /**
     * User videos {id, userid, time}, newest first as the seed lists them (a seed time later today
     * is taken as now); each served at /static/video/<id>.mp4, its cover at <id>.png.
     */
    private final List<JsonObject> videos = new ArrayList<>();
    private long lastUserId;
    private int uploads;
    /** The pay, upgrade and WeChat endpoints (PayRoutes); tests read and change orders through it. */
    public final PayRoutes payRoutes = new PayRoutes(this);

    private AppServer(int port, JsonObject seed) throws IOException {
        dayFormat.setLenient(false);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            String id = user.get("userid").getAsString();
            users.put(id, user);
            LocalIm.registerAccount(id, user.get("nickname").getAsString());
            lastUserId = Math.max(lastUserId, Long.parseLong(id));
        }
        for (JsonElement e : seed.getAsJsonArray("calls")) {
            JsonObject call = e.getAsJsonObject();
            addCall(call.get("caller").getAsString(), call.get("callee").getAsString(), call.get("type").getAsInt(),
                    call.get("duration").getAsInt(), seedTime(call));
        }
        for (JsonElement e : seed.getAsJsonArray("visits")) {
            JsonObject visit = e.getAsJsonObject();
            addVisit(visit.get("visitor").getAsString(), visit.get("viewed").getAsString(), seedTime(visit));
        }
        for (JsonElement e : seed.getAsJsonArray("close_friends")) {
            JsonArray pair = e.getAsJsonArray();
            closeFriends.add(new String[]{pair.get(0).getAsString(), pair.get(1).getAsString()});
        }
        index(seed, "red_packets", "id", redPackets);
        index(seed, "boxes", "id", boxes);
        index(seed, "blogs", "blogid", blogs);
        index(seed, "clubs", "roomid", clubs);
        index(seed, "club_invites", "invite_id", invites);
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            follows.add(e.getAsJsonArray().get(0).getAsString() + ">" + e.getAsJsonArray().get(1).getAsString());
        }
        index(seed, "guardians", "userid", guardians);
        index(seed, "gifts", "giftid", gifts);
        liveRoutes.load(seed);
        callRoutes.load(seed);
        for (JsonElement e : seed.getAsJsonArray("received_gifts")) {
            receivedGifts.add(e.getAsJsonObject());
        }
        greet = seed.getAsJsonObject("greet");
        for (Map.Entry<String, JsonElement> e : greet.getAsJsonObject("voices").entrySet()) {
            files.put(e.getValue().getAsJsonObject().get("file").getAsString(), silentMp3(8));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("labels").entrySet()) {
            Map<String, String> names = new LinkedHashMap<>();
            for (JsonElement label : e.getValue().getAsJsonArray()) {
                names.put(label.getAsJsonObject().get("id").getAsString(), label.getAsJsonObject().get("name").getAsString());
            }
            labels.put(e.getKey(), names);
        }
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            JsonObject video = new JsonObject();
            video.add("id", e.getAsJsonObject().get("id"));
            video.add("userid", e.getAsJsonObject().get("userid"));
            video.addProperty("time", seedTime(e.getAsJsonObject()));
            videos.add(video);
            files.put("/static/video/" + video.get("id").getAsString() + ".mp4", tinyMp4());
            files.put("/static/video/" + video.get("id").getAsString() + ".png", tinyPng());
        }
        payRoutes.seed(seed.getAsJsonObject("pay"));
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

    /** Records a call from caller to callee (type 1 voice, 2 video) that started at startMillis. */
    public synchronized void addCall(String caller, String callee, int type, int durationSec, long startMillis) {
        JsonObject call = new JsonObject();
        call.addProperty("caller", caller);
        call.addProperty("callee", callee);
        call.addProperty("type", type);
        call.addProperty("duration", durationSec);
        call.addProperty("time", startMillis);
        insertNewestFirst(calls, call);
    }

    /** The reasons (types) of the reports made against the user, oldest first. */
    public synchronized List<Integer> reportsAgainst(String userId) {
        List<Integer> types = new ArrayList<>();
        for (JsonObject report : reports) {
            if (report.get("userid").getAsString().equals(userId)) {
                types.add(report.get("type").getAsInt());
            }
        }
        return types;
    }

    /** The logs the user has uploaded, oldest first. */
    public synchronized List<String> logsOf(String userId) {
        List<String> texts = new ArrayList<>();
        for (JsonObject log : logs) {
            if (log.get("userid").getAsString().equals(userId)) {
                texts.add(log.get("log").getAsString());
            }
        }
        return texts;
    }

    /** Whether follower follows followed. */
    public synchronized boolean isFollowing(String follower, String followed) {
        return follows.contains(follower + ">" + followed);
    }

    /** Whether blocker has blocked the user. */
    public synchronized boolean isBlocked(String blocker, String userId) {
        return blocks.contains(blocker + ">" + userId);
    }

    /** The users the user has greeted, oldest greet first. */
    public synchronized List<String> greetsBy(String userId) {
        List<String> targets = new ArrayList<>();
        for (JsonObject greeting : greets) {
            if (greeting.get("from").getAsString().equals(userId)) {
                targets.add(greeting.get("to").getAsString());
            }
        }
        return targets;
    }

    /** Records that the user has sent a chat message (the notice task "chat" step). */
    public synchronized void recordMessage(String userId) {
        chatted.add(userId);
    }

    /** The bytes a GET of the url (or server path) answers, or null. */
    public byte[] fileAt(String url) {
        return files.get(url.startsWith(getAddress()) ? url.substring(getAddress().length()) : url);
    }

    /** A key of the user's record as text (e.g. nickname, avatar, birthday), or null. */
    public synchronized String userValue(String userId, String key) {
        JsonObject user = users.get(userId);
        return user == null || !user.has(key) ? null : user.get(key).getAsString();
    }

    /** The label ids the user chose in the scene (hobby, expects), in the order saved. */
    public synchronized List<String> labelsOf(String userId, String scene) {
        List<String> ids = new ArrayList<>();
        JsonObject user = users.get(userId);
        if (user.has(scene)) {
            for (JsonElement id : user.getAsJsonArray(scene)) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    /** The urls of the user's album photos, as stored. */
    public synchronized List<String> albumOf(String userId) {
        List<String> urls = new ArrayList<>();
        JsonObject user = users.get(userId);
        if (user.has("album_photo")) {
            for (JsonElement photo : user.getAsJsonObject("album_photo").getAsJsonArray("list")) {
                urls.add(photo.getAsJsonObject().get("avatar").getAsString());
            }
        }
        return urls;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AppServer appServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(appServer.getAddress());
    }

    // region endpoints

    private synchronized JsonObject dispatch(String path, Map<String, String> form, Map<String, Part> parts,
                                             HttpExchange exchange) {
        if ("/user/verifycode.php".equals(path)) {
            return verifyCode(form);
        } else if ("/user/login/codelogin.php".equals(path)) {
            return codeLogin(form);
        } else if ("/user/login.php".equals(path)) {
            return passwordLogin(form);
        }
        String uid = caller(exchange);
        JsonObject denied = error(ERR_AUTH, "登录已失效，请重新登录");
        if (payRoutes.handles(path)) {
            return payRoutes.dispatch(uid, path, form, exchange);
        }
        if ("/user/viewinfo.php".equals(path)) {
            return uid == null ? denied : viewInfo(uid, form);
        } else if ("/user/user_call_log/notice_task".equals(path)) {
            return uid == null ? denied : noticeTask(uid);
        } else if ("/user/user_call_log/get_call".equals(path)) {
            return uid == null ? denied : callLog(uid, form);
        } else if ("/user/followlist/viewlist".equals(path)) {
            return uid == null ? denied : visitors(uid);
        } else if ("/user/qingmi".equals(path)) {
            return uid == null ? denied : closeFriends(uid, form);
        } else if ("/user/getredpacket/openpacket.php".equals(path)) {
            return uid == null ? denied : openPacket(uid, form);
        } else if ("/user/getredpacket/getpacketdetails.php".equals(path)) {
            return uid == null ? denied : packetDetails(uid, form);
        } else if ("/user/box/boxIsOpen".equals(path)) {
            return uid == null ? denied : checkBox(form);
        } else if ("/user/box/openBoxApi".equals(path)) {
            return uid == null ? denied : openBox(uid, form);
        } else if ("/nearby/report.php".equals(path)) {
            return uid == null ? denied : report(uid, form);
        } else if ("/nearby/blogs/detail.php".equals(path)) {
            return uid == null ? denied : blogDetail(form);
        } else if ("/nearby/club/view_invite.php".equals(path)) {
            return uid == null ? denied : viewInvite(uid, form);
        } else if ("/nearby/club/choose_club.php".equals(path)) {
            return uid == null ? denied : chooseClub(uid, form);
        } else if (clubRoutes.handles(path)) {
            return uid == null ? denied : clubRoutes.dispatch(uid, path, form);
        } else if (liveRoutes.handles(path)) {
            return uid == null ? denied : liveRoutes.dispatch(uid, path, form);
        } else if (callRoutes.handles(path)) {
            return uid == null ? denied : callRoutes.dispatch(uid, path, form, parts);
        } else if ("/user/upload/err_log.php".equals(path)) {
            return uid == null ? denied : uploadLog(uid, form);
        } else if ("/user/addfollow.php".equals(path) || "/nearby/addfollow.php".equals(path)) {
            return uid == null ? denied : follow(uid, form, true);
        } else if ("/user/delfollow.php".equals(path) || "/nearby/delfollow.php".equals(path)) {
            return uid == null ? denied : follow(uid, form, false);
        } else if ("/nearby/blocked.php".equals(path)) {
            return uid == null ? denied : block(uid, form, true);
        } else if ("/nearby/unblock.php".equals(path)) {
            return uid == null ? denied : block(uid, form, false);
        } else if ("/gift/usergift.php".equals(path)) {
            return uid == null ? denied : userGifts(form);
        } else if ("/user/accost.php".equals(path)) {
            return uid == null ? denied : greet(uid, form);
        } else if ("/user/we_chat/look_up.php".equals(path)) {
            return uid == null ? denied : lookUpWeChat(uid, form);
        } else if ("/gift/giftshop.php".equals(path)) {
            return uid == null ? denied : ok(giftShop());
        } else if ("/user/guardquery.php".equals(path)) {
            return uid == null ? denied : guardQuery(uid, form);
        } else if ("/video/join.php".equals(path) || "/video/joinaudio.php".equals(path)) {
            return uid == null ? denied : join(uid, form, "/video/join.php".equals(path));
        } else if ("/user/upload.php".equals(path)) {
            return uid == null ? denied : upload(parts);
        } else if ("/user/update.php".equals(path)) {
            return uid == null ? denied : update(uid, form);
        } else if ("/user/viewinfo/get_label".equals(path)) {
            return uid == null ? denied : getLabels(form);
        } else if ("/user/viewinfo/add_lebel".equals(path)) {
            return uid == null ? denied : addLabels(uid, form);
        } else if ("/user/dating_album_photo/set.php".equals(path)) {
            return uid == null ? denied : setAlbum(uid, form);
        } else if ("/nearby/video_review".equals(path)) {
            return uid == null ? denied : videoReview(uid, form);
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

    private JsonObject viewInfo(String uid, Map<String, String> form) {
        JsonObject user = form.get("userid") == null ? null : users.get(form.get("userid"));
        if (user == null) {
            return error(ERR_NOT_FOUND, "用户不存在");
        }
        String id = form.get("userid");
        if (!uid.equals(id)) {
            addVisit(uid, id, System.currentTimeMillis());
        }
        JsonObject profile = copy(user, PROFILE_KEYS);
        profile.addProperty("video_rate_text", number(user, "video_rate") + "金币/分钟");
        profile.addProperty("audio_rate_text", number(user, "audio_rate") + "金币/分钟");
        profile.addProperty("isfollowed", follows.contains(uid + ">" + id) ? 1 : 0);
        profile.addProperty("blocked", blocks.contains(uid + ">" + id) ? 1 : 0);
        profile.addProperty("index_say_hello", greetsToday(uid, id) > 0 ? "1" : "0");
        profile.addProperty("we_chat_status", text(user, "we_chat") ? "1" : "2");
        int giftNum = 0;
        for (JsonObject gift : receivedGifts) {
            giftNum += gift.get("userid").getAsString().equals(id) ? gift.get("num").getAsInt() : 0;
        }
        profile.addProperty("gift_num", giftNum);
        // Identity icons (tags_name), and verify icons (tags) whose type 1 is real-name, 2 video.
        JsonArray identity = new JsonArray();
        if (number(user, "vip") == 1) {
            identity.add(image("/static/icon/vip.png", 32, 16));
        }
        profile.add("tags_name", identity);
        JsonArray verifyIcons = new JsonArray();
        JsonArray verifyItems = new JsonArray();
        String[][] verifies = {{"is_real_verifty", "1", "实名认证", "real"}, {"video_verified", "2", "视频认证", "video"}};
        for (String[] v : verifies) {
            if (number(user, v[0]) == 1) {
                JsonObject icon = image("/static/icon/verify_" + v[3] + ".png", 40, 16);
                icon.addProperty("type", v[1]);
                verifyIcons.add(icon);
                JsonObject item = image("/static/icon/verify_" + v[3] + ".png", 40, 16);
                item.addProperty("desc", v[2]);
                verifyItems.add(item);
            }
        }
        profile.add("tags", verifyIcons);
        JsonObject verifyDetail = new JsonObject();
        verifyDetail.addProperty("target", "");
        verifyDetail.add("tag", verifyItems);
        profile.add("verify_detail", verifyDetail);
        JsonArray tags = new JsonArray();
        JsonArray names = user.has("tags") ? user.getAsJsonArray("tags") : new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject tag = new JsonObject();
            tag.add("tag", names.get(i));
            tag.addProperty("bg_color", TAG_COLORS[i % TAG_COLORS.length]);
            tags.add(tag);
        }
        profile.add("user_tags", tags);
        JsonArray badges = new JsonArray();
        badges.add(badge("财富", "wealth", number(user, "wealth_level")));
        badges.add(badge("魅力", "charm", number(user, "charm_level")));
        profile.add("growing", badges);
        JsonObject guard = guardians.get(id);
        JsonObject guardian = new JsonObject();
        if (guard != null) {
            JsonObject by = users.get(guard.get("guardian").getAsString());
            guardian.addProperty("avatar", absolute(by.get("avatar").getAsString()));
            guardian.add("nickname", by.get("nickname"));
            guardian.addProperty("is_angel", 1);
            guardian.addProperty("description", "守护值 " + guard.get("score").getAsInt());
            guardian.add("icon", image("/static/icon/guard.png", 16, 16));
            guardian.add("guardscore", guard.get("score"));
            profile.add("guardian_icon_url", image("/static/guard/cover.png", 40, 40));
        } else {
            guardian.addProperty("avatar", "");
            guardian.addProperty("nickname", "守护位虚位以待");
            guardian.addProperty("is_angel", 0);
            guardian.addProperty("description", "成为TA的守护，享专属特权");
            guardian.addProperty("guardscore", 0);
        }
        profile.add("guardian", guardian);
        int fans = 0;
        int following = 0;
        for (String f : follows) {
            fans += f.endsWith(">" + id) ? 1 : 0;
            following += f.startsWith(id + ">") ? 1 : 0;
        }
        JsonObject guardStat = new JsonObject();
        guardStat.addProperty("follows", String.valueOf(following));
        guardStat.addProperty("funs", String.valueOf(fans));
        profile.add("guardstat", guardStat);
        JsonArray posts = new JsonArray();
        for (JsonObject blog : blogs.values()) {
            if (blog.get("userid").getAsString().equals(id)) {
                posts.add(blogJson(blog));
            }
        }
        JsonObject blogSection = new JsonObject();
        blogSection.addProperty("title", "动态");
        blogSection.addProperty("total", String.valueOf(posts.size()));
        blogSection.add("list", posts);
        profile.add("blog", blogSection);
        JsonArray photos = new JsonArray();
        for (String url : albumOf(id)) {
            JsonObject photo = new JsonObject();
            photo.addProperty("avatar", absolute(url));
            photos.add(photo);
        }
        JsonObject album = new JsonObject();
        album.add("list", photos);
        profile.add("album_photo", album);
        JsonObject extension = copy(user, "height", "weight", "profession");
        for (String scene : labels.keySet()) {
            JsonArray chosen = new JsonArray();
            for (String labelId : labelsOf(id, scene)) {
                chosen.add(label(labelId, labels.get(scene).get(labelId)));
            }
            extension.add(scene, chosen);
        }
        profile.add("extension", extension);
        JsonArray rows = new JsonArray();
        for (String[] row : INFO_ROWS) {
            if (text(user, row[0])) {
                JsonObject item = new JsonObject();
                item.addProperty("name", row[1]);
                item.add("value", user.get(row[0]));
                rows.add(item);
            }
        }
        profile.add("profile", rows);
        return ok(profile);
    }

    /** The caller's task steps: 5 for role 1, 6 for others; status "2" done, "1" to do. */
    private JsonObject noticeTask(String uid) {
        JsonObject user = users.get(uid);
        boolean realName = number(user, "is_real_verifty") == 1;
        JsonArray steps = new JsonArray();
        step(steps, "注册账号", true);
        step(steps, "完善资料", text(user, "nickname") && text(user, "avatar") && text(user, "signtext"));
        if (number(user, "role") == 1) {
            step(steps, "实名认证", realName);
        } else {
            step(steps, "视频认证", number(user, "video_verified") == 1);
            step(steps, "实名认证", realName);
        }
        step(steps, "上传相册", user.has("album_photo")
                && user.getAsJsonObject("album_photo").getAsJsonArray("list").size() > 0);
        step(steps, "主动聊天", chatted.contains(uid));
        JsonObject data = new JsonObject();
        data.add("data", steps);
        return ok(data);
    }

    /** The caller's calls on the day start_time, made (my_call) or answered (my_answer), newest first. */
    private JsonObject callLog(String uid, Map<String, String> form) {
        String day;
        try {
            day = dayFormat.format(dayFormat.parse(form.get("start_time") == null ? "" : form.get("start_time")));
        } catch (ParseException e) {
            return error(ERR_PARAM, "日期格式不正确");
        }
        boolean made = "my_call".equals(form.get("classify"));
        if (!made && !"my_answer".equals(form.get("classify"))) {
            return error(ERR_PARAM, "classify 须为 my_call 或 my_answer");
        }
        JsonArray list = new JsonArray();
        for (JsonObject call : calls) {
            Date start = new Date(call.get("time").getAsLong());
            if (call.get(made ? "caller" : "callee").getAsString().equals(uid) && dayFormat.format(start).equals(day)) {
                JsonObject item = copy(users.get(call.get(made ? "callee" : "caller").getAsString()),
                        "userid", "nickname", "avatar");
                item.add("type", call.get("type"));
                item.add("duration", call.get("duration"));
                item.addProperty("start_time", timeFormat.format(start));
                list.add(item);
            }
        }
        return ok(list);
    }

    /** Who viewed the caller's profile, one entry per visitor at its latest visit, newest first. */
    private JsonObject visitors(String uid) {
        Set<String> seen = new HashSet<>();
        JsonArray list = new JsonArray();
        for (JsonObject visit : visits) {
            String visitor = visit.get("visitor").getAsString();
            if (visit.get("viewed").getAsString().equals(uid) && seen.add(visitor)) {
                JsonObject item = copy(users.get(visitor), VISITOR_KEYS);
                item.addProperty("videoverify", number(users.get(visitor), "video_verified"));
                item.addProperty("update_time", timeFormat.format(new Date(visit.get("time").getAsLong())));
                list.add(item);
            }
        }
        return ok(list);
    }

    /** The caller's close friends, paged by the optional offset and limit. */
    private JsonObject closeFriends(String uid, Map<String, String> form) {
        List<String> friends = new ArrayList<>();
        for (String[] pair : closeFriends) {
            if (pair[0].equals(uid) || pair[1].equals(uid)) {
                friends.add(pair[0].equals(uid) ? pair[1] : pair[0]);
            }
        }
        int offset = intField(form, "offset", 0);
        int limit = intField(form, "limit", friends.size());
        if (offset < 0 || limit < 0) {
            return error(ERR_PARAM, "offset/limit 须为非负整数");
        }
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(friends.size(), offset + limit); i++) {
            list.add(copy(users.get(friends.get(i)), "userid", "nickname", "avatar"));
        }
        return ok(list);
    }

    /**
     * Grabs a red packet: once per user, while shares are left. A share is at least 1 coin and at
     * most twice the mean of what is left (never leaving the others less than 1 each); the last
     * share takes the rest. Replies a RechargeTip.
     */
    private JsonObject openPacket(String uid, Map<String, String> form) {
        JsonObject packet = redPackets.get(form.get("redpacket_id"));
        if (packet == null) {
            return error(ERR_NOT_FOUND, "红包不存在");
        } else if (!signed(uid, form, "redpacket_id")) {
            return error(ERR_SIGN, "签名错误");
        }
        JsonArray grabs = packet.getAsJsonArray("grabs");
        int rest = packet.get("total").getAsInt();
        for (JsonElement e : grabs) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(uid)) {
                return error(ERR_STATE, "你已经领取过这个红包了");
            }
            rest -= e.getAsJsonObject().get("amount").getAsInt();
        }
        int left = packet.get("count").getAsInt() - grabs.size();
        if (left <= 0) {
            return error(ERR_STATE, "手慢了，红包已被抢完");
        }
        int amount = left == 1 ? rest : 1 + random.nextInt(Math.min(rest - left + 1, Math.max(1, 2 * rest / left - 1)));
        JsonObject grab = new JsonObject();
        grab.addProperty("userid", uid);
        grab.addProperty("amount", amount);
        grab.addProperty("time", System.currentTimeMillis());
        grabs.add(grab);
        JsonObject button = new JsonObject();
        button.addProperty("text", "知道了");
        JsonObject tip = new JsonObject();
        tip.addProperty("money", String.valueOf(amount));
        tip.addProperty("content", "恭喜你抢到" + amount + "金币");
        tip.add("button", button);
        return ok(tip);
    }

    /** A red packet's sender with the totals (userinfo) and its grabs (list); the best luck marked once all are taken. */
    private JsonObject packetDetails(String uid, Map<String, String> form) {
        JsonObject packet = redPackets.get(form.get("redpacket_id"));
        if (packet == null) {
            return error(ERR_NOT_FOUND, "红包不存在");
        } else if (!signed(uid, form, "redpacket_id")) {
            return error(ERR_SIGN, "签名错误");
        }
        JsonArray grabs = packet.getAsJsonArray("grabs");
        boolean done = grabs.size() == packet.get("count").getAsInt();
        int sum = 0;
        int best = -1;
        for (int i = 0; i < grabs.size(); i++) {
            int amount = grabs.get(i).getAsJsonObject().get("amount").getAsInt();
            sum += amount;
            best = best < 0 || amount > grabs.get(best).getAsJsonObject().get("amount").getAsInt() ? i : best;
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < grabs.size(); i++) {
            JsonObject grab = grabs.get(i).getAsJsonObject();
            JsonObject item = copy(users.get(grab.get("userid").getAsString()), "userid", "nickname", "avatar");
            item.addProperty("goldnum", grab.get("amount").getAsString());
            item.addProperty("updatetime", timeFormat.format(new Date(grab.get("time").getAsLong())));
            item.addProperty("isoptimal", done && i == best ? 1 : 0);
            item.addProperty("remark", done && i == best ? "手气最佳" : "");
            list.add(item);
        }
        JsonObject sender = users.get(packet.get("from").getAsString());
        JsonObject info = copy(sender, "userid", "nickname", "avatar");
        info.addProperty("description", String.format("%s的红包，已领取%d/%d个，共%d/%d金币", sender.get("nickname").getAsString(),
                grabs.size(), packet.get("count").getAsInt(), sum, packet.get("total").getAsInt()));
        JsonObject data = new JsonObject();
        data.add("userinfo", info);
        data.add("list", list);
        return ok(data);
    }

    /** Whether a box is opened: status "1" opened, "0" not yet, with the text to show. */
    private JsonObject checkBox(Map<String, String> form) {
        JsonObject box = boxes.get(form.get("boxid"));
        if (box == null) {
            return error(ERR_NOT_FOUND, "盲盒不存在");
        }
        boolean opened = box.has("opened") && box.get("opened").getAsBoolean();
        JsonObject data = new JsonObject();
        data.addProperty("status", opened ? "1" : "0");
        data.addProperty("msg", opened ? "盲盒已经打开过了" : "盲盒还没有打开");
        return ok(data);
    }

    /** Opens the caller's box once: one of its prizes at random. */
    private JsonObject openBox(String uid, Map<String, String> form) {
        JsonObject box = boxes.get(form.get("boxid"));
        if (box == null || !box.get("owner").getAsString().equals(uid)) {
            return error(ERR_NOT_FOUND, "盲盒不存在");
        } else if (box.has("opened") && box.get("opened").getAsBoolean()) {
            return error(ERR_STATE, "盲盒已经打开过了");
        }
        JsonArray prizes = box.getAsJsonArray("prizes");
        String prize = prizes.get(random.nextInt(prizes.size())).getAsString();
        box.addProperty("opened", true);
        box.addProperty("prize", prize);
        JsonObject data = new JsonObject();
        data.addProperty("name", prize);
        data.addProperty("msg", "恭喜你获得" + prize);
        return ok(data);
    }

    /** Records a report of a user by the caller; type is the reason's number. */
    private JsonObject report(String uid, Map<String, String> form) {
        if (form.get("userid") == null || !users.containsKey(form.get("userid"))) {
            return error(ERR_NOT_FOUND, "用户不存在");
        } else if (intField(form, "type", -1) < 0) {
            return error(ERR_PARAM, "举报类型不正确");
        }
        JsonObject report = new JsonObject();
        report.addProperty("reporter", uid);
        report.addProperty("userid", form.get("userid"));
        report.addProperty("type", intField(form, "type", -1));
        report.addProperty("time", System.currentTimeMillis());
        reports.add(report);
        return ok(new JsonObject());
    }

    /** One post with its author's name and picture, as DynamicWrapper {"blog": ...}; counts a view. */
    private JsonObject blogDetail(Map<String, String> form) {
        JsonObject blog = blogs.get(form.get("blogid"));
        if (blog == null) {
            return error(ERR_NOT_FOUND, "动态不存在");
        }
        blog.addProperty("views", blog.get("views").getAsInt() + 1);
        JsonObject data = new JsonObject();
        data.add("blog", blogJson(blog));
        return ok(data);
    }

    /** A post with its author's name and picture, its pictures made absolute (DynamicModel keys). */
    private JsonObject blogJson(JsonObject blog) {
        JsonObject out = copy(users.get(blog.get("userid").getAsString()), "username", "nickname", "avatar", "gender", "age");
        for (Map.Entry<String, JsonElement> e : blog.entrySet()) {
            out.add(e.getKey(), e.getValue().deepCopy());
        }
        JsonArray pictures = new JsonArray();
        for (JsonElement picture : blog.getAsJsonArray("picturelist")) {
            pictures.add(absolute(picture.getAsString()));
        }
        out.add("picturelist", pictures);
        return out;
    }

    /** The card of an invite to the caller: the club, who invites, and the join button (ClubCard). */
    private JsonObject viewInvite(String uid, Map<String, String> form) {
        JsonObject invite = invites.get(form.get("invite_id"));
        if (invite == null || !invite.get("to").getAsString().equals(uid)) {
            return error(ERR_NOT_FOUND, "邀请不存在");
        }
        JsonObject club = clubs.get(invite.get("roomid").getAsString());
        JsonObject button = new JsonObject();
        button.addProperty("text", "1".equals(invite.get("status").getAsString()) ? "已加入" : "加入俱乐部");
        JsonObject card = new JsonObject();
        card.add("title", club.get("name"));
        card.addProperty("club_avatar", absolute(club.get("avatar").getAsString()));
        card.addProperty("describe", users.get(invite.get("from").getAsString()).get("nickname").getAsString()
                + "邀请你加入俱乐部「" + club.get("name").getAsString() + "」");
        card.add("button", button);
        return ok(card);
    }

    /** Answers an open invite: status "1" joins the club (target: its room link), "2" refuses (no target). */
    private JsonObject chooseClub(String uid, Map<String, String> form) {
        JsonObject invite = invites.get(form.get("inviteid"));
        String status = form.get("status");
        if (invite != null && invite.has("type")) {
            return clubRoutes.answerApply(uid, invite, status);
        }
        if (invite == null || !invite.get("to").getAsString().equals(uid)) {
            return error(ERR_NOT_FOUND, "邀请不存在");
        } else if (!"1".equals(status) && !"2".equals(status)) {
            return error(ERR_PARAM, "status 须为 1 或 2");
        } else if (!"0".equals(invite.get("status").getAsString())) {
            return error(ERR_STATE, "该邀请已处理");
        }
        invite.addProperty("status", status);
        JsonObject target = new JsonObject();
        if ("1".equals(status)) {
            String roomId = invite.get("roomid").getAsString();
            clubs.get(roomId).getAsJsonArray("members").add(uid);
            target.addProperty("target", "mimilive://club?roomid=" + roomId);
        }
        return ok(target);
    }

    /** Keeps the uploaded log (multipart part "file"). */
    private JsonObject uploadLog(String uid, Map<String, String> form) {
        if (form.get("file") == null) {
            return error(ERR_PARAM, "缺少日志文件");
        }
        JsonObject log = new JsonObject();
        log.addProperty("userid", uid);
        log.addProperty("log", form.get("file"));
        logs.add(log);
        return ok(new JsonObject());
    }

    /** Follows (on) or unfollows the user userid; replies the new isfollowed. */
    private JsonObject follow(String uid, Map<String, String> form, boolean on) {
        String id = form.get("userid");
        if (id == null || !users.containsKey(id)) {
            return error(ERR_NOT_FOUND, "用户不存在");
        } else if (id.equals(uid)) {
            return error(ERR_PARAM, "不能关注自己");
        } else if (on ? !follows.add(uid + ">" + id) : !follows.remove(uid + ">" + id)) {
            return error(ERR_STATE, on ? "已经关注过TA了" : "还没有关注TA");
        }
        JsonObject data = new JsonObject();
        data.addProperty("isfollowed", on ? 1 : 0);
        return ok(data);
    }

    /** Blocks (on) or unblocks the user userid; replies the new blocked state. */
    private JsonObject block(String uid, Map<String, String> form, boolean on) {
        String id = form.get("userid");
        if (id == null || !users.containsKey(id)) {
            return error(ERR_NOT_FOUND, "用户不存在");
        } else if (id.equals(uid)) {
            return error(ERR_PARAM, "不能拉黑自己");
        } else if (on ? !blocks.add(uid + ">" + id) : !blocks.remove(uid + ">" + id)) {
            return error(ERR_STATE, on ? "已经拉黑过TA了" : "TA不在黑名单中");
        }
        JsonObject data = new JsonObject();
        data.addProperty("blocked", on ? 1 : 0);
        return ok(data);
    }

    /** The gifts the user userid received (GiftItem keys), a page of limit (default 20) from offset. */
    private JsonObject userGifts(Map<String, String> form) {
        String id = form.get("userid");
        int offset = intField(form, "offset", 0);
        int limit = intField(form, "limit", 20);
        if (id == null || !users.containsKey(id)) {
            return error(ERR_NOT_FOUND, "用户不存在");
        } else if (offset < 0 || limit < 0) {
            return error(ERR_PARAM, "offset/limit 须为非负整数");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject received : receivedGifts) {
            if (received.get("userid").getAsString().equals(id)) {
                mine.add(received);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(mine.size(), offset + limit); i++) {
            JsonObject gift = gifts.get(mine.get(i).get("giftid").getAsString());
            JsonObject item = new JsonObject();
            item.add("id", mine.get(i).get("giftid"));
            item.add("giftid", mine.get(i).get("giftid"));
            item.add("name", gift.get("name"));
            item.addProperty("image", absolute(gift.get("image").getAsString()));
            item.add("price", gift.get("price"));
            item.add("num", mine.get(i).get("num"));
            list.add(item);
        }
        return ok(list);
    }

    /**
     * Greets the user userid (signed: userid, timestamp, token), once a day per user and at most
     * daily_limit users a day, not a user who blocked the caller. Replies {"info": the greeting}:
     * the caller's voice greeting (text_ext shouye_audio, msg its url, duration in ms) or the text
     * one (text_ext shouye_text, msg the text).
     */
    private JsonObject greet(String uid, Map<String, String> form) {
        String id = form.get("userid");
        if (id == null || !users.containsKey(id)) {
            return error(ERR_NOT_FOUND, "用户不存在");
        } else if (!signed(uid, form, "userid")) {
            return error(ERR_SIGN, "签名错误");
        } else if (id.equals(uid)) {
            return error(ERR_PARAM, "不能和自己打招呼");
        } else if (greetsToday(uid, id) > 0) {
            return error(ERR_GREETED, "今天已经和TA打过招呼了");
        } else if (blocks.contains(id + ">" + uid)) {
            return error(ERR_GREET_REFUSED, "对方已将你拉黑，无法打招呼");
        } else if (greetsToday(uid, null) >= greet.get("daily_limit").getAsInt()) {
            return error(ERR_GREET_REFUSED, "今天的打招呼次数已用完，明天再来吧");
        }
        JsonObject greeting = new JsonObject();
        greeting.addProperty("from", uid);
        greeting.addProperty("to", id);
        greeting.addProperty("time", System.currentTimeMillis());
        greets.add(greeting);
        JsonObject voice = greet.getAsJsonObject("voices").getAsJsonObject(uid);
        JsonObject info = new JsonObject();
        info.addProperty("text_ext", voice != null ? "shouye_audio" : "shouye_text");
        info.addProperty("msg", voice != null ? absolute(voice.get("file").getAsString()) : greet.get("text").getAsString());
        if (voice != null) {
            info.add("duration", voice.get("duration"));
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        return ok(data);
    }

    /** The caller's greets of today, to the user to or (to null) to anyone. */
    private int greetsToday(String uid, String to) {
        String today = dayFormat.format(new Date());
        int n = 0;
        for (JsonObject greeting : greets) {
            if (greeting.get("from").getAsString().equals(uid) && (to == null || greeting.get("to").getAsString().equals(to))
                    && dayFormat.format(new Date(greeting.get("time").getAsLong())).equals(today)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Looks up the WeChat id of the user userid (WxLoginResult): the first look-up shows the safety
     * tips; then a caller without real-name verification is sent to verify (wx_status 10002), a
     * user without a WeChat id gives a tip (10000), else the id is shown (10003).
     */
    private JsonObject lookUpWeChat(String uid, Map<String, String> form) {
        JsonObject user = form.get("userid") == null ? null : users.get(form.get("userid"));
        if (user == null) {
            return error(ERR_NOT_FOUND, "用户不存在");
        }
        JsonObject data = new JsonObject();
        JsonObject result = new JsonObject();
        if (warned.add(uid)) {
            JsonObject tips = new JsonObject();
            tips.addProperty("title", "安全提示");
            tips.addProperty("subtitle", "交友需谨慎");
            JsonArray content = new JsonArray();
            content.add("请勿轻信对方的转账、借款要求");
            content.add("线下见面请选择公共场所");
            tips.add("content", content);
            tips.addProperty("btn", "我知道了");
            tips.addProperty("count_down", "3");
            data.add("safety_tips", tips);
            return ok(data);
        } else if (number(users.get(uid), "is_real_verifty") != 1) {
            data.addProperty("wx_status", "10002");
            result.addProperty("title", "实名认证");
            result.addProperty("describe", "完成实名认证后才能查看TA的微信号");
            result.add("button", buttons("去认证"));
        } else if (!text(user, "we_chat")) {
            data.addProperty("wx_status", "10000");
            result.addProperty("tips", "TA还没有设置微信号");
        } else {
            data.addProperty("wx_status", "10003");
            result.addProperty("title", user.get("nickname").getAsString() + "的微信号");
            result.add("describe", user.get("we_chat"));
            result.add("button", buttons("知道了"));
        }
        data.add("result", result);
        return ok(data);
    }

    /**
     * What a video (video) or voice call to the user userid needs (JoinInfo): the user's rate per
     * minute, the guard relation, the intimacy (minutes talked between the two), tips and gifts.
     * Refused when the user has blocked the caller, is in a call (status 3) or does not want to be
     * disturbed (status 4).
     */
    JsonObject join(String uid, Map<String, String> form, boolean video) {
        String id = form.get("userid");
        JsonObject user = id == null ? null : users.get(id);
        if (user == null) {
            return error(ERR_NOT_FOUND, "用户不存在");
        } else if (id.equals(uid)) {
            return error(ERR_PARAM, "不能呼叫自己");
        } else if (blocks.contains(id + ">" + uid)) {
            return error(ERR_STATE, "对方已将你拉黑，无法呼叫");
        } else if (number(user, "status") == 3) {
            return error(ERR_STATE, "对方正在通话中，请稍后再试");
        } else if (number(user, "status") == 4) {
            return error(ERR_STATE, "对方开启了勿扰模式");
        }
        int price = number(user, video ? "video_rate" : "audio_rate");
        int seconds = 0;
        for (JsonObject call : calls) {
            String caller = call.get("caller").getAsString();
            String callee = call.get("callee").getAsString();
            if (caller.equals(uid) && callee.equals(id) || caller.equals(id) && callee.equals(uid)) {
                seconds += call.get("duration").getAsInt();
            }
        }
        JsonObject guard = guardians.get(id);
        JsonObject guardian = new JsonObject();
        boolean guarding = guard != null && guard.get("guardian").getAsString().equals(uid);
        guardian.addProperty("status", guarding ? 1 : 0);
        guardian.addProperty("score", guarding ? guard.get("score").getAsInt() : 0);
        JsonObject intimacy = new JsonObject();
        intimacy.addProperty("value", seconds / 60 + "℃");
        JsonArray tips = new JsonArray();
        tips.add("对方可能在忙，请耐心等待");
        tips.add((video ? "视频" : "语音") + "通话" + price + "金币/分钟");
        JsonObject info = new JsonObject();
        info.addProperty("price", price);
        info.add("guardian", guardian);
        info.addProperty("income_tips", "与TA通话每分钟消耗<font color='#FF4B4B'>" + price + "</font>金币");
        info.add("intimacy_info", intimacy);
        info.add("tips", tips);
        info.add("gifts", giftShop());
        return ok(info);
    }

    /** The gifts of the shop. */
    private JsonArray giftShop() {
        JsonArray giftList = new JsonArray();
        for (JsonObject gift : gifts.values()) {
            JsonObject item = new JsonObject();
            item.add("id", gift.get("giftid"));
            item.add("name", gift.get("name"));
            item.addProperty("image", absolute(gift.get("image").getAsString()));
            item.add("price", gift.get("price"));
            item.add("type", gift.get("type"));
            giftList.add(item);
        }
        return giftList;
    }

    /** What it takes to become userid's guard: the current guard's score, to be beaten. */
    private JsonObject guardQuery(String uid, Map<String, String> form) {
        JsonObject user = users.get(form.get("userid"));
        if (user == null) return error(ERR_NOT_FOUND, "用户不存在");
        JsonObject guard = guardians.get(form.get("userid"));
        int score = guard == null ? 0 : guard.get("score").getAsInt();
        boolean mine = guard != null && guard.get("guardian").getAsString().equals(uid);
        JsonObject info = new JsonObject();
        info.addProperty("title", mine ? "你正在守护" + user.get("nickname").getAsString() : "守护" + user.get("nickname").getAsString());
        info.addProperty("description", mine ? "当前守护值 " + score : "守护值超过 " + score + " 即可成为TA的守护");
        info.addProperty("guardscore", String.valueOf(score));
        return ok(info);
    }

    /** Keeps the uploaded file (part "file") under a new /static/upload/<n>.<ext>, served by GET; replies {"url"}. */
    private JsonObject upload(Map<String, Part> parts) {
        Part file = parts.get("file");
        if (file == null || file.data.length == 0) {
            return error(ERR_PARAM, "上传的文件为空");
        }
        String name = file.fileName == null ? "" : file.fileName;
        String path = "/static/upload/" + (++uploads) + "."
                + (name.matches(".*\\.[A-Za-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "bin");
        files.put(path, file.data);
        JsonObject data = new JsonObject();
        data.addProperty("url", absolute(path));
        return ok(data);
    }

    /**
     * Changes the caller's profile fields that the form holds (UPDATE_KEYS; iconurl is the avatar).
     * A birthday (yyyy-MM-dd, not in the future) also sets age and constellation; nickname, gender
     * and birthday all set mark the profile filled in (setinfo 1). Replies UserUpdateResp.
     */
    private JsonObject update(String uid, Map<String, String> form) {
        String nickname = form.get("nickname");
        String gender = form.get("gender");
        String birthday = form.get("birthday");
        Calendar birth = Calendar.getInstance();
        try {
            if (birthday != null) {
                birth.setTime(dayFormat.parse(birthday.matches("\\d{4}-\\d{2}-\\d{2}") ? birthday : ""));
            }
        } catch (ParseException e) {
            return error(ERR_PARAM, "生日格式不正确");
        }
        if (birth.after(Calendar.getInstance())) {
            return error(ERR_PARAM, "生日不能晚于今天");
        } else if (nickname != null && (nickname.trim().isEmpty() || nickname.length() > 16)) {
            return error(ERR_PARAM, "昵称须为1到16个字");
        } else if (gender != null && !gender.matches("[12]")) {
            return error(ERR_PARAM, "性别不正确");
        } else if ("".equals(form.get("iconurl"))) {
            return error(ERR_PARAM, "头像地址不能为空");
        }
        JsonObject user = users.get(uid);
        boolean changed = false;
        for (String[] key : UPDATE_KEYS) {
            if (form.get(key[0]) != null) {
                user.addProperty(key[1], form.get(key[0]));
                changed = true;
            }
        }
        if (!changed) {
            return error(ERR_PARAM, "没有要修改的资料");
        } else if (gender != null) {
            user.addProperty("gender", Integer.parseInt(gender));
        }
        if (nickname != null) {
            LocalIm.registerAccount(uid, nickname);
        }
        if (birthday != null) {
            Calendar now = Calendar.getInstance();
            int beforeBirthday = now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH)
                    < birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH) ? 1 : 0;
            user.addProperty("age", now.get(Calendar.YEAR) - birth.get(Calendar.YEAR) - beforeBirthday);
            user.addProperty("constellation", constellation(birth));
        }
        if (text(user, "nickname") && number(user, "gender") != 0 && text(user, "birthday")) {
            user.addProperty("setinfo", 1);
        }
        JsonObject data = new JsonObject();
        data.addProperty("setbind", user.has("mobile") ? 1 : 0);
        data.addProperty("video_verify_tip", 0);
        return ok(data);
    }

    /** The labels one can choose in the scene (hobby, expects), as IdNameItem. */
    private JsonObject getLabels(Map<String, String> form) {
        Map<String, String> names = labels.get(form.get("scene"));
        if (names == null) {
            return error(ERR_PARAM, "标签类型不正确");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : names.entrySet()) {
            list.add(label(e.getKey(), e.getValue()));
        }
        return ok(list);
    }

    /** Replaces the caller's labels of the scene with id, a JSON array of that scene's label ids. */
    private JsonObject addLabels(String uid, Map<String, String> form) {
        Map<String, String> names = labels.get(form.get("scene"));
        JsonElement ids;
        try {
            ids = JsonParser.parseString(form.get("id") == null ? "" : form.get("id"));
        } catch (RuntimeException e) {
            ids = null;
        }
        if (names == null) {
            return error(ERR_PARAM, "标签类型不正确");
        } else if (ids == null || !ids.isJsonArray()) {
            return error(ERR_PARAM, "标签格式不正确");
        }
        JsonArray chosen = new JsonArray();
        for (JsonElement id : ids.getAsJsonArray()) {
            if (!id.isJsonPrimitive() || !names.containsKey(id.getAsString())) {
                return error(ERR_PARAM, "标签不存在");
            } else if (!chosen.contains(new JsonPrimitive(id.getAsString()))) {
                chosen.add(id.getAsString());
            }
        }
        users.get(uid).add(form.get("scene"), chosen);
        return ok(new JsonObject());
    }

    /**
     * Replaces the caller's album with all_album, a JSON array of photo urls (or of {"avatar": url});
     * replies the new album as ItemListResponse {"data": [{"avatar"}]}.
     */
    private JsonObject setAlbum(String uid, Map<String, String> form) {
        JsonElement photos;
        try {
            photos = JsonParser.parseString(form.get("all_album") == null ? "" : form.get("all_album"));
        } catch (RuntimeException e) {
            photos = null;
        }
        if (photos == null || !photos.isJsonArray()) {
            return error(ERR_PARAM, "相册格式不正确");
        }
        JsonArray list = new JsonArray();
        JsonArray reply = new JsonArray();
        for (JsonElement e : photos.getAsJsonArray()) {
            JsonElement url = e.isJsonObject() ? e.getAsJsonObject().get("avatar") : e;
            if (url == null || !url.isJsonPrimitive() || url.getAsString().isEmpty()) {
                return error(ERR_PARAM, "照片地址不能为空");
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("avatar", url.getAsString());
            list.add(photo);
            reply.add(copy(photo, "avatar"));
        }
        JsonObject album = new JsonObject();
        album.add("list", list);
        users.get(uid).add("album_photo", album);
        JsonObject data = new JsonObject();
        data.add("data", reply);
        return ok(data);
    }

    /**
     * A page (offset, limit: default 0, 10) of the videos of users the caller has not blocked, as
     * UserVideoEntity: new_iconurl the video, video_pictures its cover, last_iconurl the avatar.
     * tag "new" or none: newest first; "hot": most followed uploader first, then newest.
     */
    private JsonObject videoReview(String uid, Map<String, String> form) {
        int offset = intField(form, "offset", 0);
        int limit = intField(form, "limit", 10);
        String tag = form.get("tag") == null ? "" : form.get("tag");
        if (offset < 0 || limit < 0) {
            return error(ERR_PARAM, "offset/limit 须为非负整数");
        } else if (!tag.isEmpty() && !"new".equals(tag) && !"hot".equals(tag)) {
            return error(ERR_PARAM, "tag 须为 hot 或 new");
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject video : videos) {
            if (!blocks.contains(uid + ">" + video.get("userid").getAsString())) {
                shown.add(video);
            }
        }
        if ("hot".equals(tag)) {
            Collections.sort(shown, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return fans(b.get("userid").getAsString()) - fans(a.get("userid").getAsString());
                }
            });
        }
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(shown.size(), offset + limit); i++) {
            String id = shown.get(i).get("id").getAsString();
            String userId = shown.get(i).get("userid").getAsString();
            JsonObject user = users.get(userId);
            String time = timeFormat.format(new Date(shown.get(i).get("time").getAsLong()));
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("userid", userId);
            item.addProperty("gender", user.get("gender").getAsString());
            item.addProperty("dateline", time);
            item.addProperty("last_iconurl", absolute(user.get("avatar").getAsString()));
            item.addProperty("new_iconurl", absolute("/static/video/" + id + ".mp4"));
            item.addProperty("video_pictures", absolute("/static/video/" + id + ".png"));
            item.addProperty("status", "1");
            item.addProperty("review_time", time);
            item.addProperty("isfollowed", follows.contains(uid + ">" + userId) ? 1 : 0);
            item.addProperty("video_rate_text", number(user, "video_rate") + "金币/分钟");
            JsonObject info = copy(user, VISITOR_KEYS);
            info.addProperty("videoverify", number(user, "video_verified"));
            item.add("userinfo", info);
            list.add(item);
        }
        return ok(list);
    }

    /** How many users follow the user. */
    private int fans(String userId) {
        int n = 0;
        for (String follow : follows) {
            n += follow.endsWith(">" + userId) ? 1 : 0;
        }
        return n;
    }

    /** Whether sign is the MD5 (hex) of the field key, timestamp and the caller's token. */
    private boolean signed(String uid, Map<String, String> form, String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((form.get(key) + form.get("timestamp")
                    + tokens.get(uid)).getBytes(UTF_8));
            return String.format("%032x", new BigInteger(1, digest)).equals(form.get("sign"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
        login.add("sysinit", callRoutes.sysInit());
        return login;
    }

    /** The UID of the request's login, or null when its UID/TOKEN headers are missing or not a login's. */
    private String caller(HttpExchange exchange) {
        String uid = exchange.getRequestHeaders().getFirst("UID");
        String token = exchange.getRequestHeaders().getFirst("TOKEN");
        return uid != null && token != null && token.equals(tokens.get(uid)) ? uid : null;
    }

    private void addVisit(String visitor, String viewed, long time) {
        JsonObject visit = new JsonObject();
        visit.addProperty("visitor", visitor);
        visit.addProperty("viewed", viewed);
        visit.addProperty("time", time);
        insertNewestFirst(visits, visit);
    }

    /** The given keys of a user record that it has; a server-relative avatar made absolute. */
    JsonObject copy(JsonObject user, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (user.has(key)) {
                out.add(key, user.get(key));
            }
        }
        if (out.has("avatar")) {
            out.addProperty("avatar", absolute(out.get("avatar").getAsString()));
        }
        return out;
    }

    /** A server-relative path ("/...") made absolute; other values as they are. */
    String absolute(String path) {
        return path.startsWith("/") ? getAddress() + path : path;
    }

    /** An image (IconInfo/Thumbnail keys url, w, h) at a server-relative path. */
    private JsonObject image(String path, int width, int height) {
        JsonObject image = new JsonObject();
        image.addProperty("url", absolute(path));
        image.addProperty("w", width);
        image.addProperty("h", height);
        return image;
    }

    /** A level badge (Badge keys) of kind (wealth, charm) at level. */
    private JsonObject badge(String name, String kind, int level) {
        JsonObject badge = new JsonObject();
        badge.addProperty("name", name);
        badge.addProperty("level", level);
        badge.addProperty("label", name + "Lv" + level);
        badge.addProperty("src", absolute("/static/badge/" + kind + "_" + level + ".png"));
        badge.addProperty("width", 40);
        badge.addProperty("height", 16);
        badge.addProperty("value", level);
        return badge;
    }

    /** A seed entry's days_ago and time (HH:mm:ss) as epoch millis, a time later today taken as now. */
    private long seedTime(JsonObject entry) throws IOException {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -entry.get("days_ago").getAsInt());
        try {
            return Math.min(System.currentTimeMillis(), timeFormat.parse(dayFormat.format(day.getTime()) + " "
                    + entry.get("time").getAsString()).getTime());
        } catch (ParseException e) {
            throw new IOException("bad time in seed entry " + entry, e);
        }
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

    /** Puts each entry of the seed array name into map under its key field. */
    private static void index(JsonObject seed, String name, String key, Map<String, JsonObject> map) {
        for (JsonElement e : seed.getAsJsonArray(name)) {
            map.put(e.getAsJsonObject().get(key).getAsString(), e.getAsJsonObject());
        }
    }

    private static void insertNewestFirst(List<JsonObject> list, JsonObject item) {
        int i = 0;
        while (i < list.size() && list.get(i).get("time").getAsLong() >= item.get("time").getAsLong()) {
            i++;
        }
        list.add(i, item);
    }

    private static void step(JsonArray steps, String title, boolean done) {
        JsonObject step = new JsonObject();
        step.addProperty("title", title);
        step.addProperty("status", done ? "2" : "1");
        steps.add(step);
    }

    static int number(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsInt() : 0;
    }

    private static boolean text(JsonObject user, String key) {
        return user.has(key) && !user.get(key).getAsString().isEmpty();
    }

    /** A form field as a non-negative int: def when absent or empty, -1 when malformed. */
    static int intField(Map<String, String> form, String key, int def) {
        String value = form.get(key);
        return value == null || value.isEmpty() ? def : value.matches("\\d{1,9}") ? Integer.parseInt(value) : -1;
    }

    /** A label (IdNameItem keys). */
    private static JsonObject label(String id, String name) {
        JsonObject label = new JsonObject();
        label.addProperty("id", id);
        label.addProperty("name", name);
        return label;
    }

    /** The zodiac sign of a birthday. */
    private static String constellation(Calendar birth) {
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
                "天秤座", "天蝎座", "射手座", "摩羯座"};
        // The day of each month on which the next sign starts.
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        int month = birth.get(Calendar.MONTH);
        return names[birth.get(Calendar.DAY_OF_MONTH) < starts[month] ? month : month + 1];
    }

    /** A one-button list (ButtonInfo keys). */
    private static JsonArray buttons(String text) {
        JsonObject button = new JsonObject();
        button.addProperty("text", text);
        JsonArray list = new JsonArray();
        list.add(button);
        return list;
    }

    /** frames silent MPEG-1 Layer III frames (32 kbit/s, 44.1 kHz, mono), about 26 ms each. */
    private static byte[] silentMp3(int frames) {
        byte[] out = new byte[frames * 104];
        for (int i = 0; i < frames; i++) {
            out[i * 104] = (byte) 0xFF;
            out[i * 104 + 1] = (byte) 0xFB;
            out[i * 104 + 2] = (byte) 0x10;
            out[i * 104 + 3] = (byte) 0xC0;
        }
        return out;
    }

    /** An MP4 holding only its file-type box: enough for a url to answer, nothing to play. */
    private static byte[] tinyMp4() {
        return new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm',
                'm', 'p', '4', '1'};
    }

    /** A one-pixel grey PNG. */
    private static byte[] tinyPng() throws IOException {
        BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0x808080);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The Content-Type of a served file, by its extension. */
    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1);
        return "mp3".equals(ext) ? "audio/mpeg" : "mp4".equals(ext) ? "video/mp4" : "png".equals(ext) ? "image/png"
                : "jpg".equals(ext) || "jpeg".equals(ext) ? "image/jpeg" : "application/octet-stream";
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", OK);
        reply.addProperty("message", "ok");
        reply.add("data", data);
        return reply;
    }

    static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] file = files.get(exchange.getRequestURI().getPath());
            if (file != null && "GET".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Content-Type", contentType(exchange.getRequestURI().getPath()));
                exchange.sendResponseHeaders(200, file.length);
                exchange.getResponseBody().write(file);
                exchange.getResponseBody().close();
                return;
            }
            Map<String, String> form = new HashMap<>();
            Map<String, Part> parts = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), form);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, UTF_8), form);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), form, parts);
            }
            String path = exchange.getRequestURI().getPath();
            JsonObject reply = dispatch(path, form, parts, exchange);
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

    /** Each part of a multipart body: its text in form and its bytes and file name in parts, under its name. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, Part> parts) {
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
        // Latin-1 maps each byte to one char, so the parts keep their bytes.
        for (String part : new String(body, LATIN_1).split(Pattern.quote("--" + boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(part);
            if (headEnd >= 0 && m.find() && m.start() < headEnd) {
                byte[] data = part.substring(headEnd + 4, part.length() - 2).getBytes(LATIN_1);
                Matcher f = fileName.matcher(part.substring(0, headEnd));
                form.put(m.group(1), new String(data, UTF_8));
                parts.put(m.group(1), new Part(f.find() ? f.group(1) : null, data));
            }
        }
    }

    /** One part of a multipart body. */
    static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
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
