/*
 * Stand-in for the call part of the app's own HTTP server (video/session*, video/cdr*,
 * video/stream.php, the face check and the call config handed out at login), part of the AppServer
 * stand-in. Every reply is computed from the call sessions, their records and the users, seeded
 * from seed.json's "call" and changed by the requests.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The call endpoints. A call session is kept by its channel id: the callee opens it (session.php)
 * and answers it (cdr_verify.php, which starts the clock); the first call record (cdr.php) of a
 * channel ends it and puts the call into both users' call logs (talked seconds for "success", 0
 * for a refused, cancelled or unanswered call); later records of the channel change nothing. Only
 * the two parties of a call reach its session, and each request is signed with the caller's token
 * over the channel id (and the timestamp where the form has one).
 */
public class CallRoutes {
    /** The caller is not a party of the call, or the callee answers a call that is over. */
    public static final int ERR_DENIED = 1008;
    /** A face check found no face in the picture. */
    public static final int ERR_NO_FACE = 1009;
    /** The average brightness (0..255) below which a picture counts as showing no face. */
    static final int FACE_MIN_BRIGHTNESS = 40;

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final List<String> PATHS = Arrays.asList("/video/session.php", "/video/session/cdr_verify.php",
            "/video/cdr.php", "/video/cdr/get_touzi", "/video/cdr/call_no_face_tip", "/user/face_detection/analyze",
            "/video/session/send_notice.php", "/video/session/call_no_income.php", "/video/cdr/talk_clone.php",
            "/video/stream.php");

    private final AppServer server;
    private final SecureRandom random = new SecureRandom();
    /**
     * Sessions by channel id: caller, called, type (2 video, 1 voice), answered (ms, 0 = not yet),
     * ended, status and duration of its record, no_income (the callee closed her video).
     */
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    /** Face-check notices: from (the callee), to (the other party), channelid; oldest first. */
    private final List<JsonObject> notices = new ArrayList<>();
    /** Snapshot paths by channel id, oldest first. */
    private final Map<String, List<String>> snapshots = new HashMap<>();
    private JsonObject faceTip;
    private JsonObject sysInit;

    CallRoutes(AppServer server) {
        this.server = server;
    }

    /** Takes the no-face tip and the call config of seed.json's "call". */
    void load(JsonObject seed) {
        JsonObject call = seed.getAsJsonObject("call");
        faceTip = call.getAsJsonObject("face_tip");
        sysInit = call.getAsJsonObject("sysinit");
    }

    /**
     * The call config a login hands out (LoginUser.sysinit): face checks, the snapshot address
     * (made absolute) and interval, the beauty default.
     */
    JsonObject sysInit() {
        JsonObject init = sysInit.deepCopy();
        JsonObject pron = init.getAsJsonObject("config").getAsJsonObject("pron");
        pron.addProperty("addr", server.absolute(pron.get("addr").getAsString()));
        return init;
    }

    boolean handles(String path) {
        return PATHS.contains(path);
    }

    /** Answers a path that handles() accepts; called under the server's lock. */
    JsonObject dispatch(String uid, String path, Map<String, String> form, Map<String, AppServer.Part> parts) {
        if ("/video/cdr/get_touzi".equals(path)) {
            return AppServer.ok(new JsonPrimitive(String.valueOf(1 + random.nextInt(6))));
        } else if ("/video/cdr/call_no_face_tip".equals(path)) {
            return AppServer.ok(faceTip);
        } else if ("/user/face_detection/analyze".equals(path)) {
            return analyzeFace(form);
        } else if ("/video/stream.php".equals(path)) {
            return snapshot(form, parts);
        } else if ("/video/cdr/talk_clone.php".equals(path)) {
            return endData(uid, form);
        }
        String channel = form.get("channelid");
        String caller = form.get("caller_userid");
        String called = form.get("called_userid");
        if (channel == null || channel.isEmpty()) {
            return AppServer.error(AppServer.ERR_PARAM, "缺少通话频道");
        } else if (!signed(uid, form)) {
            return AppServer.error(AppServer.ERR_SIGN, "签名错误");
        } else if ("/video/session/send_notice.php".equals(path)) {
            return notice(uid, called, channel);
        } else if (!uid.equals(caller) && !uid.equals(called)) {
            return AppServer.error(ERR_DENIED, "你不在这个通话中");
        } else if ("/video/session.php".equals(path)) {
            return session(caller, called, channel, form.get("streamtype"));
        } else if ("/video/session/cdr_verify.php".equals(path)) {
            return answer(uid, caller, called, channel, form.get("streamtype"));
        } else if ("/video/session/call_no_income.php".equals(path)) {
            return noIncome(uid, caller, called, channel);
        }
        return record(caller, called, channel, form);
    }

    /** Opens (or finds) the session of channel and replies what the call costs and pays (JoinInfo). */
    private JsonObject session(String caller, String called, String channel, String streamType) {
        boolean video = "VIDEO".equals(streamType);
        if (!sessions.containsKey(channel)) {
            sessions.put(channel, newSession(caller, called, video ? 2 : 1));
        }
        return joinInfo(caller, called, video);
    }

    /** The callee answers: the session's clock starts; a call that is over cannot be answered. */
    private JsonObject answer(String uid, String caller, String called, String channel, String streamType) {
        JsonObject session = sessions.get(channel);
        if (!uid.equals(called)) {
            return AppServer.error(ERR_DENIED, "只有被叫方可以接听");
        } else if (session != null && session.get("ended").getAsBoolean()) {
            return AppServer.error(ERR_DENIED, "通话已结束");
        }
        boolean video = "VIDEO".equals(streamType);
        if (session == null) {
            session = newSession(caller, called, video ? 2 : 1);
            sessions.put(channel, session);
        }
        session.addProperty("answered", System.currentTimeMillis());
        return joinInfo(caller, called, video);
    }

    /** The caller's view of the call (price, guard, intimacy, tips, gifts), with the callee's income text. */
    private JsonObject joinInfo(String caller, String called, boolean video) {
        Map<String, String> join = new HashMap<>();
        join.put("userid", called);
        JsonObject reply = server.join(caller, join, video);
        if (reply.get("code").getAsInt() == AppServer.OK) {
            JsonObject info = reply.getAsJsonObject("data");
            info.addProperty("income_tips", "接听每分钟可获得<font color='#FF4B4B'>" + info.get("price").getAsInt()
                    + "</font>积分");
        }
        return reply;
    }

    /**
     * The first record of a channel ends its call and logs it (seconds talked for "success", else 0,
     * from when it was answered); later records of it change nothing.
     */
    private JsonObject record(String caller, String called, String channel, Map<String, String> form) {
        JsonObject session = sessions.get(channel);
        if (session == null) {
            session = newSession(caller, called, "2".equals(form.get("type")) ? 2 : 1);
            sessions.put(channel, session);
        }
        if (!session.get("ended").getAsBoolean()) {
            String status = form.get("status");
            int seconds = "success".equals(status) ? AppServer.intField(form, "talk_time", 0) : 0;
            long answered = session.get("answered").getAsLong();
            session.addProperty("ended", true);
            session.addProperty("status", status);
            session.addProperty("duration", seconds);
            server.addCall(caller, called, session.get("type").getAsInt(), seconds,
                    answered > 0 ? answered : System.currentTimeMillis() - seconds * 1000L);
        }
        return AppServer.ok(new JsonObject());
    }

    /** The callee closed her video on the face check: the call earns her nothing. */
    private JsonObject noIncome(String uid, String caller, String called, String channel) {
        if (!uid.equals(called)) {
            return AppServer.error(ERR_DENIED, "只有被叫方可以关闭收益");
        }
        JsonObject session = sessions.get(channel);
        if (session == null) {
            session = newSession(caller, called, 2);
            sessions.put(channel, session);
        }
        session.addProperty("no_income", true);
        return AppServer.ok(new JsonObject());
    }

    /** Tells the other party (to) that the caller's face is not shown in the call channel. */
    private JsonObject notice(String uid, String to, String channel) {
        if (to == null || !server.users.containsKey(to)) {
            return AppServer.error(AppServer.ERR_NOT_FOUND, "用户不存在");
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("from", uid);
        notice.addProperty("to", to);
        notice.addProperty("channelid", channel);
        notices.add(notice);
        return AppServer.ok(new JsonObject());
    }

    /**
     * A face check of a picture (Base64 JPEG/PNG in "image"): a picture that cannot be read is
     * refused, one darker than FACE_MIN_BRIGHTNESS on average (a covered or dark camera) shows no
     * face.
     */
    private JsonObject analyzeFace(Map<String, String> form) {
        BufferedImage image;
        try {
            byte[] data = Base64.getMimeDecoder().decode(form.get("image") == null ? "" : form.get("image"));
            image = ImageIO.read(new ByteArrayInputStream(data));
        } catch (IllegalArgumentException | IOException e) {
            image = null;
        }
        if (image == null) {
            return AppServer.error(AppServer.ERR_PARAM, "图片无法识别");
        }
        long sum = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                sum += ((rgb >> 16 & 0xff) + (rgb >> 8 & 0xff) + (rgb & 0xff)) / 3;
            }
        }
        if (sum / ((long) image.getWidth() * image.getHeight()) < FACE_MIN_BRIGHTNESS) {
            return AppServer.error(ERR_NO_FACE, "未检测到人脸");
        }
        return AppServer.ok(new JsonObject());
    }

    /** Keeps a snapshot of a call (part "file") under /static/snapshot/, served by GET; replies {"url"}. */
    private JsonObject snapshot(Map<String, String> form, Map<String, AppServer.Part> parts) {
        AppServer.Part file = parts.get("file");
        String channel = form.get("channelid");
        if (file == null || file.data.length == 0 || channel == null) {
            return AppServer.error(AppServer.ERR_PARAM, "截图为空");
        }
        List<String> list = snapshots.get(channel);
        if (list == null) {
            list = new ArrayList<>();
            snapshots.put(channel, list);
        }
        String path = "/static/snapshot/" + channel + "-" + (list.size() + 1) + ".jpg";
        server.files.put(path, file.data);
        list.add(path);
        JsonObject reply = new JsonObject();
        reply.addProperty("url", server.absolute(path));
        return AppServer.ok(reply);
    }

    /**
     * The end-of-call page (ProfileDetail) of the call cdr_id: for a woman (gender 2) what the call
     * earned her (status "0" until its record is in), for anyone else other women to call next.
     */
    private JsonObject endData(String uid, Map<String, String> form) {
        JsonObject me = server.users.get(uid);
        String peer = uid.equals(form.get("caller_userid")) ? form.get("called_userid") : form.get("caller_userid");
        JsonObject detail = new JsonObject();
        if (AppServer.number(me, "gender") == 2) {
            JsonObject session = sessions.get(form.get("cdr_id"));
            boolean over = session != null && session.get("ended").getAsBoolean();
            detail.addProperty("status", over ? "1" : "0");
            int seconds = over ? session.get("duration").getAsInt() : AppServer.intField(form, "call_times", 0);
            int minutes = (seconds + 59) / 60;
            boolean video = session == null || session.get("type").getAsInt() == 2;
            int earned = session != null && session.get("no_income").getAsBoolean() ? 0
                    : minutes * AppServer.number(me, video ? "video_rate" : "audio_rate");
            JsonObject statistics = new JsonObject();
            statistics.add("talk_time", profit(String.format("%02d:%02d", seconds / 60, seconds % 60), "通话时长"));
            statistics.add("shell_profit", profit(String.valueOf(earned), "通话收益(积分)"));
            statistics.add("get_charm", profit(String.valueOf(minutes), "魅力值"));
            detail.add("statistics", statistics);
        } else {
            detail.addProperty("status", "1");
            JsonArray list = new JsonArray();
            for (JsonObject user : server.users.values()) {
                String id = user.get("userid").getAsString();
                if (!id.equals(uid) && !id.equals(peer) && AppServer.number(user, "gender") == 2) {
                    JsonObject item = server.copy(user, "avatar", "nickname");
                    item.addProperty("url", "mimilive://userinfo?userid=" + id);
                    item.add("address", user.get("city"));
                    item.addProperty("price", AppServer.number(user, "video_rate") + "金币/分钟");
                    item.addProperty("status", String.valueOf(AppServer.number(user, "status")));
                    if (user.has("avatar_video")) {
                        item.addProperty("avatar_video", server.absolute(user.get("avatar_video").getAsString()));
                    }
                    list.add(item);
                }
            }
            detail.add("recommend_list", list);
        }
        return AppServer.ok(detail);
    }

    private static JsonObject profit(String number, String text) {
        JsonObject profit = new JsonObject();
        profit.addProperty("number", number);
        profit.addProperty("text", text);
        return profit;
    }

    private static JsonObject newSession(String caller, String called, int type) {
        JsonObject session = new JsonObject();
        session.addProperty("caller", caller);
        session.addProperty("called", called);
        session.addProperty("type", type);
        session.addProperty("answered", 0L);
        session.addProperty("ended", false);
        session.addProperty("no_income", false);
        return session;
    }

    /** Whether sign is the MD5 (hex) of channelid, the timestamp (when sent) and the caller's token. */
    private boolean signed(String uid, Map<String, String> form) {
        String timestamp = form.get("timestamp") == null ? "" : form.get("timestamp");
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((form.get("channelid") + timestamp
                    + server.tokens.get(uid)).getBytes(UTF_8));
            return String.format("%032x", new BigInteger(1, digest)).equals(form.get("sign"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // region state for tests

    /**
     * The session of a call channel as the server keeps it (caller, called, type, answered,
     * ended, status, duration, no_income), a copy; null when there is none.
     */
    public JsonObject sessionOf(String channel) {
        synchronized (server) {
            JsonObject session = sessions.get(channel);
            return session == null ? null : session.deepCopy();
        }
    }

    /** The users that got a face-check notice from the user from, oldest first. */
    public List<String> noticesFrom(String from) {
        synchronized (server) {
            List<String> to = new ArrayList<>();
            for (JsonObject notice : notices) {
                if (notice.get("from").getAsString().equals(from)) {
                    to.add(notice.get("to").getAsString());
                }
            }
            return to;
        }
    }

    /** The server paths of the snapshots uploaded for a call channel, oldest first. */
    public List<String> snapshotsOf(String channel) {
        synchronized (server) {
            List<String> list = snapshots.get(channel);
            return list == null ? new ArrayList<String>() : new ArrayList<>(list);
        }
    }
}
