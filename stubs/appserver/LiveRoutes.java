/*
 * Stand-in for the live part of the app's own HTTP server (nearby/livelist, nearby/live/*,
 * nearby/liveroomrecommend, nearby/securitystaff*, nearby/securitymenu), part of the AppServer
 * stand-in. Every reply is computed from the live rooms, the anchors' controllers, the platform
 * managers and the frozen users, seeded from seed.json's "live" and changed by the requests.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The live endpoints. A caller's role in a room: the room's anchor (userid), else a platform
 * manager, else a controller (场控) the anchor appointed, else audience. Anchors, controllers and
 * managers kick users out (not the anchor); anchors and controllers (and managers) mute seats and
 * take users off them; an anchor appoints and removes its controllers; only managers ban an
 * anchor, end a live, freeze and unfreeze users, warn and read the security menu. Kicked users
 * may not enter that room again, frozen users no room; a live that is over (status 0) is not
 * entered and not listed.
 */
public class LiveRoutes {
    /** The caller's role does not allow the action, or the caller may not enter the room. */
    public static final int ERR_DENIED = 1008;

    public static final int AUDIENCE = 0;
    public static final int CONTROLLER = 1;
    public static final int ANCHOR = 2;
    public static final int MANAGER = 3;

    private static final List<String> PATHS = Arrays.asList("/nearby/livelist.php", "/nearby/live/joinroom.php",
            "/nearby/live/sessiondata.php", "/nearby/live/onlineusers.php", "/nearby/live/roomrank.php",
            "/nearby/live/ban_speak.php", "/nearby/liveroomrecommend.php", "/nearby/securitystaff.php",
            "/nearby/securitystaff/add.php", "/nearby/securitystaff/del.php", "/nearby/securitystaff/disabled.php",
            "/nearby/securitystaff/shut_down.php", "/nearby/securitystaff/freeze_action.php",
            "/nearby/securitystaff/freeze_user.php", "/nearby/securitystaff/unfreeze_user.php",
            "/nearby/securitystaff/kickout.php", "/nearby/securitystaff/kickout_voice.php",
            "/nearby/securitystaff/warning.php", "/nearby/securitymenu.php");

    private final AppServer server;
    /**
     * Rooms by roomid: liveid (the stream id), userid (the anchor), msgroomid (its chat), roomname,
     * live_category, cover, notice, status (1 live, 0 over), seats [{voice_id, userid, status (0
     * free, 1 taken, 3 locked), ban_speak}], audience [userid], gold {userid: contribution},
     * kicked [userid].
     */
    final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    /** Anchor id -> the controllers it appointed, in order. */
    final Map<String, List<String>> controllers = new LinkedHashMap<>();
    final Set<String> managers = new HashSet<>();
    final Set<String> frozen = new HashSet<>();
    /** Anchors banned from broadcasting. */
    final Set<String> banned = new HashSet<>();
    /** Warnings {userid, roomid, message}, oldest first. */
    final List<JsonObject> warnings = new ArrayList<>();

    LiveRoutes(AppServer server) {
        this.server = server;
    }

    /** Takes the rooms, managers and controllers of the seed's "live". */
    void load(JsonObject seed) {
        JsonObject live = seed.getAsJsonObject("live");
        for (JsonElement e : live.getAsJsonArray("rooms")) {
            rooms.put(e.getAsJsonObject().get("roomid").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : live.getAsJsonArray("managers")) {
            managers.add(e.getAsString());
        }
        for (Map.Entry<String, JsonElement> e : live.getAsJsonObject("controllers").entrySet()) {
            controllers.put(e.getKey(), ids(e.getValue().getAsJsonArray()));
        }
    }

    boolean handles(String path) {
        return PATHS.contains(path);
    }

    /** Answers a path that handles() accepts; called under the server's lock. */
    JsonObject dispatch(String uid, String path, Map<String, String> form) {
        if ("/nearby/livelist.php".equals(path)) {
            return liveList(form);
        } else if ("/nearby/securitystaff.php".equals(path)) {
            return staffList(uid);
        } else if ("/nearby/securitystaff/add.php".equals(path) || "/nearby/securitystaff/del.php".equals(path)) {
            return setController(uid, form.get("userid"), "/nearby/securitystaff/add.php".equals(path));
        } else if ("/nearby/live/ban_speak.php".equals(path)) {
            return banSpeak(uid, form);
        }
        boolean manager = managers.contains(uid);
        boolean freezeUser = "/nearby/securitystaff/freeze_user.php".equals(path);
        if (freezeUser || "/nearby/securitystaff/unfreeze_user.php".equals(path)) {
            return manager ? freeze(form.get("userid"), freezeUser) : AppServer.error(ERR_DENIED, "只有巡管可以操作");
        }
        JsonObject room = room(form);
        if (room == null) {
            return AppServer.error(AppServer.ERR_NOT_FOUND, "直播间不存在");
        } else if ("/nearby/live/joinroom.php".equals(path)) {
            return join(uid, room);
        } else if ("/nearby/live/sessiondata.php".equals(path)) {
            return AppServer.ok(roomResult(uid, room));
        } else if ("/nearby/live/onlineusers.php".equals(path)) {
            return onlineUsers(room, form);
        } else if ("/nearby/live/roomrank.php".equals(path)) {
            return rank(room, form);
        } else if ("/nearby/liveroomrecommend.php".equals(path)) {
            return recommend(uid, room);
        } else if ("/nearby/securitystaff/kickout.php".equals(path)) {
            return kick(uid, room, form.get("userid"));
        } else if ("/nearby/securitystaff/kickout_voice.php".equals(path)) {
            return leaveSeat(uid, room, form);
        } else if (!manager) {
            return AppServer.error(ERR_DENIED, "只有巡管可以操作");
        } else if ("/nearby/securitystaff/freeze_action.php".equals(path)) {
            return freeze(form.get("userid"), true);
        } else if ("/nearby/securitystaff/disabled.php".equals(path) || "/nearby/securitystaff/shut_down.php".equals(path)) {
            return end(room, "/nearby/securitystaff/disabled.php".equals(path));
        } else if ("/nearby/securitystaff/warning.php".equals(path)) {
            return warn(room, form);
        }
        return securityMenu(room, form.get("userid"));
    }

    /** The rooms that are live (LiveRoom), of the tab's live_category if a tab is given, a page. */
    private JsonObject liveList(Map<String, String> form) {
        String tab = form.get("tab");
        List<JsonObject> live = new ArrayList<>();
        for (JsonObject room : rooms.values()) {
            if (number(room, "status") == 1 && (tab == null || tab.isEmpty() || tab.equals(text(room, "live_category")))) {
                live.add(room);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject room : page(live, form, "offset", "limit")) {
            JsonObject anchor = server.users.get(text(room, "userid"));
            JsonObject item = server.copy(anchor, "userid", "nickname", "avatar", "city");
            item.add("ID", room.get("roomid"));
            item.add("roomid", room.get("roomid"));
            item.add("usernum", anchor.get("username"));
            item.add("msgroomid", room.get("msgroomid"));
            item.add("roomname", room.get("roomname"));
            item.add("live_category", room.get("live_category"));
            item.addProperty("cover", server.absolute(text(room, "cover")));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return AppServer.ok(data);
    }

    /** Enters the room: the caller joins its audience unless kicked, frozen, or it is the anchor. */
    private JsonObject join(String uid, JsonObject room) {
        if (frozen.contains(uid)) {
            return AppServer.error(ERR_DENIED, "你的账号已被冻结");
        } else if (ids(room.getAsJsonArray("kicked")).contains(uid)) {
            return AppServer.error(ERR_DENIED, "你已被踢出该直播间");
        }
        if (number(room, "status") == 1 && !uid.equals(text(room, "userid"))
                && !ids(room.getAsJsonArray("audience")).contains(uid)) {
            room.getAsJsonArray("audience").add(uid);
        }
        return AppServer.ok(roomResult(uid, room));
    }

    /** The room for the caller (LiveRoomResult): status, role, ids, seats, top audience. */
    private JsonObject roomResult(String uid, JsonObject room) {
        JsonObject result = new JsonObject();
        result.add("status", room.get("status"));
        result.addProperty("role", roleOf(uid, room));
        result.add("roomname", room.get("roomname"));
        result.add("live_category", room.get("live_category"));
        result.addProperty("notice", text(room, "notice"));
        JsonObject anchor = server.users.get(text(room, "userid"));
        JsonObject info = server.copy(anchor, "userid", "nickname", "avatar");
        info.add("liveid", room.get("liveid"));
        info.add("roomid", room.get("roomid"));
        info.add("ownerid", room.get("userid"));
        info.add("anchorid", room.get("userid"));
        info.add("messageid", room.get("msgroomid"));
        result.add("live_info", info);
        JsonArray seats = new JsonArray();
        JsonArray seatList = room.getAsJsonArray("seats");
        for (int i = 0; i < seatList.size(); i++) {
            JsonObject seat = seatList.get(i).getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("voice_id", seat.get("voice_id"));
            out.addProperty("userid", text(seat, "userid"));
            out.add("channelid", room.get("msgroomid"));
            out.add("status", seat.get("status"));
            out.addProperty("location", i);
            out.add("live_userid", room.get("userid"));
            if (!text(seat, "userid").isEmpty()) {
                out.add("userinfo", server.copy(server.users.get(text(seat, "userid")), "avatar", "nickname", "gender", "age"));
            }
            seats.add(out);
        }
        result.add("voice_list", seats);
        JsonArray users = new JsonArray();
        List<String> audience = byGold(room, ids(room.getAsJsonArray("audience")));
        for (int i = 0; i < audience.size(); i++) {
            JsonObject user = server.copy(server.users.get(audience.get(i)), "userid", "nickname", "avatar");
            if (i < 3 && gold(room, audience.get(i)) > 0) {
                JsonObject icon = new JsonObject();
                icon.addProperty("url", server.absolute("/static/live/rank_day_" + (i + 1) + ".png"));
                icon.addProperty("w", 30);
                icon.addProperty("h", 12);
                user.add("ranking_day", icon);
            }
            users.add(user);
        }
        result.add("users", users);
        return result;
    }

    /** A page of the room's audience (LiveMicUser) in the order they came. */
    private JsonObject onlineUsers(JsonObject room, Map<String, String> form) {
        JsonArray list = new JsonArray();
        for (String id : page(ids(room.getAsJsonArray("audience")), form, "offset", "limit")) {
            list.add(micUser(room, id));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return AppServer.ok(data);
    }

    /** A page of the contribution rank (type contribution): users by the gold they gave, most first. */
    private JsonObject rank(JsonObject room, Map<String, String> form) {
        if (!"contribution".equals(form.get("type"))) {
            return AppServer.error(AppServer.ERR_PARAM, "榜单类型不正确");
        }
        List<String> givers = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : room.getAsJsonObject("gold").entrySet()) {
            if (e.getValue().getAsInt() > 0) {
                givers.add(e.getKey());
            }
        }
        JsonArray list = new JsonArray();
        for (String id : page(byGold(room, givers), form, "offset", "limit")) {
            list.add(micUser(room, id));
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return AppServer.ok(data);
    }

    /** The anchor of the room and the other rooms that are live (RoomUser with recommend). */
    private JsonObject recommend(String uid, JsonObject room) {
        String anchorId = text(room, "userid");
        JsonObject anchor = server.copy(server.users.get(anchorId), "userid", "nickname", "avatar", "gender", "age");
        anchor.addProperty("isfollow", server.follows.contains(uid + ">" + anchorId) ? 1 : 0);
        JsonArray list = new JsonArray();
        for (JsonObject other : rooms.values()) {
            if (other != room && number(other, "status") == 1) {
                JsonObject item = server.copy(server.users.get(text(other, "userid")), "userid", "nickname", "avatar", "age");
                item.add("ID", other.get("roomid"));
                item.add("roomid", other.get("roomid"));
                item.addProperty("gender", String.valueOf(AppServer.number(server.users.get(text(other, "userid")), "gender")));
                item.addProperty("status", "1");
                item.addProperty("cover", server.absolute(text(other, "cover")));
                item.addProperty("usernum", String.valueOf(other.getAsJsonArray("audience").size()));
                item.add("live_category", other.get("live_category"));
                list.add(item);
            }
        }
        anchor.add("recommend", list);
        JsonObject data = new JsonObject();
        data.add("data", anchor);
        return AppServer.ok(data);
    }

    /** The caller's controllers (LiveMicUser). */
    private JsonObject staffList(String uid) {
        JsonArray list = new JsonArray();
        List<String> ids = controllers.get(uid);
        if (ids != null) {
            for (String id : ids) {
                list.add(micUser(null, id));
            }
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return AppServer.ok(data);
    }

    /** Appoints (on) or removes the user as a controller of the caller, who must be an anchor. */
    private JsonObject setController(String uid, String userId, boolean on) {
        if (roomOf(uid) == null) {
            return AppServer.error(ERR_DENIED, "只有主播可以设置场控");
        } else if (userId == null || !server.users.containsKey(userId)) {
            return AppServer.error(AppServer.ERR_NOT_FOUND, "用户不存在");
        } else if (userId.equals(uid)) {
            return AppServer.error(AppServer.ERR_PARAM, "不能设置自己");
        }
        List<String> ids = controllers.get(uid);
        if (ids == null) {
            controllers.put(uid, ids = new ArrayList<>());
        }
        if (on ? ids.contains(userId) : !ids.remove(userId)) {
            return AppServer.error(AppServer.ERR_STATE, on ? "TA已经是你的场控了" : "TA不是你的场控");
        } else if (on) {
            ids.add(userId);
        }
        return AppServer.ok(new JsonObject());
    }

    /** Mutes (ban_speak 1) or unmutes a taken seat of the live stream_id. */
    private JsonObject banSpeak(String uid, Map<String, String> form) {
        JsonObject room = room(form);
        JsonObject seat = room == null ? null : seat(room, form.get("voice_id"));
        if (seat == null || text(seat, "userid").isEmpty()) {
            return AppServer.error(AppServer.ERR_NOT_FOUND, "麦位上没有人");
        } else if (roleOf(uid, room) == AUDIENCE) {
            return AppServer.error(ERR_DENIED, "你没有权限操作麦位");
        }
        seat.addProperty("ban_speak", "1".equals(form.get("ban_speak")) ? 1 : 0);
        return AppServer.ok(new JsonObject());
    }

    /** Puts the user out of the room (audience and seat); it may not come back. */
    private JsonObject kick(String uid, JsonObject room, String userId) {
        if (roleOf(uid, room) == AUDIENCE) {
            return AppServer.error(ERR_DENIED, "你没有权限踢人");
        } else if (userId == null || !server.users.containsKey(userId)) {
            return AppServer.error(AppServer.ERR_NOT_FOUND, "用户不存在");
        } else if (userId.equals(uid) || userId.equals(text(room, "userid"))) {
            return AppServer.error(ERR_DENIED, "不能踢出该用户");
        }
        room.getAsJsonArray("audience").remove(new JsonPrimitive(userId));
        for (JsonElement e : room.getAsJsonArray("seats")) {
            if (userId.equals(text(e.getAsJsonObject(), "userid"))) {
                free(e.getAsJsonObject());
            }
        }
        if (!ids(room.getAsJsonArray("kicked")).contains(userId)) {
            room.getAsJsonArray("kicked").add(userId);
        }
        return AppServer.ok(new JsonObject());
    }

    /** Takes the user off the seat voice_id (the link ends); the seat is free again. */
    private JsonObject leaveSeat(String uid, JsonObject room, Map<String, String> form) {
        JsonObject seat = seat(room, form.get("voice_id"));
        if (seat == null || !text(seat, "userid").equals(form.get("userid")) || text(seat, "userid").isEmpty()) {
            return AppServer.error(AppServer.ERR_NOT_FOUND, "TA不在该麦位上");
        } else if (roleOf(uid, room) == AUDIENCE) {
            return AppServer.error(ERR_DENIED, "你没有权限操作麦位");
        }
        free(seat);
        return AppServer.ok(new JsonObject());
    }

    /** Freezes (on) or unfreezes the user's account. */
    private JsonObject freeze(String userId, boolean on) {
        if (userId == null || !server.users.containsKey(userId)) {
            return AppServer.error(AppServer.ERR_NOT_FOUND, "用户不存在");
        } else if (on ? !frozen.add(userId) : !frozen.remove(userId)) {
            return AppServer.error(AppServer.ERR_STATE, on ? "TA已被冻结" : "TA没有被冻结");
        }
        return AppServer.ok(new JsonObject());
    }

    /** Ends the live; with ban the anchor is also banned from broadcasting. */
    private JsonObject end(JsonObject room, boolean ban) {
        if (number(room, "status") != 1) {
            return AppServer.error(AppServer.ERR_STATE, "直播已结束");
        }
        room.addProperty("status", 0);
        if (ban) {
            banned.add(text(room, "userid"));
        }
        return AppServer.ok(new JsonObject());
    }

    /** Records a warning to the user. */
    private JsonObject warn(JsonObject room, Map<String, String> form) {
        String userId = form.get("userid");
        if (userId == null || !server.users.containsKey(userId)) {
            return AppServer.error(AppServer.ERR_NOT_FOUND, "用户不存在");
        } else if (form.get("message") == null || form.get("message").isEmpty()) {
            return AppServer.error(AppServer.ERR_PARAM, "警告内容不能为空");
        }
        JsonObject warning = new JsonObject();
        warning.addProperty("userid", userId);
        warning.add("roomid", room.get("roomid"));
        warning.addProperty("message", form.get("message"));
        warnings.add(warning);
        return AppServer.ok(new JsonObject());
    }

    /**
     * A manager's actions on the user (MenuGroup of ShortcutItem): the profile (a mimilive link),
     * warn, freeze or unfreeze, and kick while the user is in the room and not its anchor; each
     * action is an address of this server to fetch.
     */
    private JsonObject securityMenu(JsonObject room, String userId) {
        if (userId == null || !server.users.containsKey(userId)) {
            return AppServer.error(AppServer.ERR_NOT_FOUND, "用户不存在");
        }
        String roomId = text(room, "roomid");
        String liveId = text(room, "liveid");
        JsonArray list = new JsonArray();
        list.add(item("查看资料", "mimilive://userinfo?userid=" + userId));
        list.add(item("警告", action("warning.php", "roomid", roomId, "streams_id", liveId, "userid", userId,
                "message", "请遵守直播规范，文明直播")));
        list.add(frozen.contains(userId) ? item("解冻", action("unfreeze_user.php", "userid", userId))
                : item("冻结", action("freeze_user.php", "userid", userId, "scene", "2", "roomid", roomId)));
        if (!userId.equals(text(room, "userid")) && (ids(room.getAsJsonArray("audience")).contains(userId)
                || seatOf(room, userId) != null)) {
            list.add(item("踢出", action("kickout.php", "roomid", roomId, "streams_id", liveId, "userid", userId)));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return AppServer.ok(data);
    }

    // region state as tests read it

    public boolean isLive(String roomId) {
        synchronized (server) {
            return number(rooms.get(roomId), "status") == 1;
        }
    }

    /** The room's audience in the order they came. */
    public List<String> audience(String roomId) {
        synchronized (server) {
            return ids(rooms.get(roomId).getAsJsonArray("audience"));
        }
    }

    public boolean isKicked(String roomId, String userId) {
        synchronized (server) {
            return ids(rooms.get(roomId).getAsJsonArray("kicked")).contains(userId);
        }
    }

    /** The anchor's controllers in the order appointed. */
    public List<String> controllersOf(String anchorId) {
        synchronized (server) {
            List<String> ids = controllers.get(anchorId);
            return ids == null ? new ArrayList<String>() : new ArrayList<>(ids);
        }
    }

    public boolean isFrozen(String userId) {
        synchronized (server) {
            return frozen.contains(userId);
        }
    }

    public boolean isBanned(String anchorId) {
        synchronized (server) {
            return banned.contains(anchorId);
        }
    }

    /** The warnings the user received, oldest first. */
    public List<String> warningsTo(String userId) {
        synchronized (server) {
            List<String> texts = new ArrayList<>();
            for (JsonObject warning : warnings) {
                if (text(warning, "userid").equals(userId)) {
                    texts.add(text(warning, "message"));
                }
            }
            return texts;
        }
    }

    /** Who sits on the room's seat voiceId ("" when free). */
    public String seatUser(String roomId, String voiceId) {
        synchronized (server) {
            return text(seat(rooms.get(roomId), voiceId), "userid");
        }
    }

    public boolean isMicBanned(String roomId, String voiceId) {
        synchronized (server) {
            return number(seat(rooms.get(roomId), voiceId), "ban_speak") == 1;
        }
    }

    // endregion

    private int roleOf(String uid, JsonObject room) {
        if (uid.equals(text(room, "userid"))) {
            return ANCHOR;
        } else if (managers.contains(uid)) {
            return MANAGER;
        }
        List<String> ids = controllers.get(text(room, "userid"));
        return ids != null && ids.contains(uid) ? CONTROLLER : AUDIENCE;
    }

    /** The room of the form's roomid, else of its live (stream_id or streams_id), or null. */
    private JsonObject room(Map<String, String> form) {
        if (form.get("roomid") != null) {
            return rooms.get(form.get("roomid"));
        }
        String liveId = form.get("stream_id") != null ? form.get("stream_id") : form.get("streams_id");
        for (JsonObject room : rooms.values()) {
            if (text(room, "liveid").equals(liveId)) {
                return room;
            }
        }
        return null;
    }

    /** The room the user is the anchor of, or null. */
    private JsonObject roomOf(String anchorId) {
        for (JsonObject room : rooms.values()) {
            if (anchorId.equals(text(room, "userid"))) {
                return room;
            }
        }
        return null;
    }

    private JsonObject micUser(JsonObject room, String id) {
        JsonObject user = server.copy(server.users.get(id), "userid", "nickname", "avatar", "gender", "age");
        user.addProperty("giftgold", String.valueOf(room == null ? 0 : gold(room, id)));
        return user;
    }

    private static JsonObject seat(JsonObject room, String voiceId) {
        for (JsonElement e : room.getAsJsonArray("seats")) {
            if (text(e.getAsJsonObject(), "voice_id").equals(voiceId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject seatOf(JsonObject room, String userId) {
        for (JsonElement e : room.getAsJsonArray("seats")) {
            if (userId.equals(text(e.getAsJsonObject(), "userid"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void free(JsonObject seat) {
        seat.addProperty("userid", "");
        seat.addProperty("status", 0);
        seat.addProperty("ban_speak", 0);
    }

    private static int gold(JsonObject room, String userId) {
        JsonObject gold = room.getAsJsonObject("gold");
        return gold.has(userId) ? gold.get(userId).getAsInt() : 0;
    }

    /** The users by the gold they gave in the room, most first (ties keep their order). */
    private static List<String> byGold(final JsonObject room, List<String> userIds) {
        List<String> sorted = new ArrayList<>(userIds);
        Collections.sort(sorted, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return gold(room, b) - gold(room, a);
            }
        });
        return sorted;
    }

    private static JsonObject item(String label, String target) {
        JsonObject item = new JsonObject();
        item.addProperty("label", label);
        item.addProperty("target", target);
        return item;
    }

    /** The app's address of a security action with its query (keys and values in turn). */
    private static String action(String name, String... query) {
        StringBuilder url = new StringBuilder("https://api.example/nearby/securitystaff/").append(name);
        try {
            for (int i = 0; i < query.length; i += 2) {
                url.append(i == 0 ? '?' : '&').append(query[i]).append('=').append(URLEncoder.encode(query[i + 1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return url.toString();
    }

    /** The items of the page that the form's offset and limit fields (default 0 and 20) ask for. */
    private static <T> List<T> page(List<T> items, Map<String, String> form, String offsetKey, String limitKey) {
        int offset = Math.min(items.size(), field(form, offsetKey, 0));
        return items.subList(offset, Math.min(items.size(), offset + field(form, limitKey, 20)));
    }

    private static int field(Map<String, String> form, String key, int def) {
        String value = form.get(key);
        return value != null && value.matches("\\d{1,9}") ? Integer.parseInt(value) : def;
    }

    private static List<String> ids(JsonArray array) {
        List<String> ids = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    private static String text(JsonObject object, String key) {
        return object != null && object.has(key) ? object.get(key).getAsString() : "";
    }

    private static int number(JsonObject object, String key) {
        return object != null && object.has(key) ? object.get(key).getAsInt() : 0;
    }
}
