/*
 * Stand-in for the club part of the app's own HTTP server (nearby/club/* and the follow list the
 * invite page reads), part of the AppServer stand-in. Every reply is computed from AppServer's
 * clubs, invites, users and follows.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The club endpoints. The owner is the club's manager: only the owner removes members, reads and
 * answers the applications and agrees to connect requests; any member invites and reads the
 * connect requests, and cancels only its own. Clubs are open to view.
 */
public class ClubRoutes {
    /** The caller is not the club's owner (manager), or not a member where membership is needed. */
    public static final int ERR_DENIED = 1008;

    private static final List<String> PATHS = Arrays.asList("/nearby/club/club_list.php",
            "/nearby/club/get_club_info.php", "/nearby/club/get_member_list.php", "/nearby/club/kick_club.php",
            "/nearby/club/invite_club.php", "/nearby/club/invite_list.php", "/nearby/club/connect_applys.php",
            "/nearby/club/deal_ask.php", "/nearby/club/cancel_ask", "/nearby/club/view_notice.php",
            "/user/followlist/json.php");

    private final AppServer server;

    ClubRoutes(AppServer server) {
        this.server = server;
    }

    boolean handles(String path) {
        return PATHS.contains(path);
    }

    /** Answers a path that handles() accepts; called under the server's lock. */
    JsonObject dispatch(String uid, String path, Map<String, String> form) {
        if ("/nearby/club/club_list.php".equals(path)) {
            return clubList(uid);
        } else if ("/user/followlist/json.php".equals(path)) {
            return followList(uid, form);
        }
        JsonObject club = server.clubs.get(form.get("roomid"));
        if (club == null) {
            return AppServer.error(AppServer.ERR_NOT_FOUND, "俱乐部不存在");
        } else if ("/nearby/club/get_club_info.php".equals(path)) {
            return clubInfo(club);
        } else if ("/nearby/club/get_member_list.php".equals(path)) {
            return memberList(club);
        } else if ("/nearby/club/view_notice.php".equals(path)) {
            return notice(club);
        } else if (!ids(club, "members").contains(uid)) {
            return AppServer.error(ERR_DENIED, "你不是俱乐部成员");
        } else if ("/nearby/club/invite_club.php".equals(path)) {
            return invite(uid, club, form);
        } else if ("/nearby/club/connect_applys.php".equals(path)) {
            return connectApplies(club);
        } else if ("/nearby/club/cancel_ask".equals(path)) {
            return cancelAsk(uid, club, form);
        } else if (!uid.equals(club.get("owner").getAsString())) {
            return AppServer.error(ERR_DENIED, "只有俱乐部创建者可以操作");
        } else if ("/nearby/club/kick_club.php".equals(path)) {
            return kick(club, form);
        } else if ("/nearby/club/invite_list.php".equals(path)) {
            return applications(club);
        }
        return dealAsk(club, form);
    }

    /** The clubs the caller is a member of (RoomSummary). */
    private JsonObject clubList(String uid) {
        JsonArray list = new JsonArray();
        for (JsonObject club : server.clubs.values()) {
            List<String> members = ids(club, "members");
            if (members.contains(uid)) {
                JsonObject item = new JsonObject();
                item.add("roomid", club.get("roomid"));
                item.addProperty("image", server.absolute(club.get("avatar").getAsString()));
                item.add("room_name", club.get("name"));
                item.addProperty("subtitle", club.has("subtitle") ? club.get("subtitle").getAsString() : "");
                item.addProperty("headcount", String.valueOf(members.size()));
                item.addProperty("target", "mimilive://club?roomid=" + club.get("roomid").getAsString());
                list.add(item);
            }
        }
        return AppServer.ok(list);
    }

    /** The users the caller follows (tab 1, the default) or its fans (tab 2), as UserInfo3. */
    private JsonObject followList(String uid, Map<String, String> form) {
        boolean fans = "2".equals(form.get("tab"));
        JsonArray list = new JsonArray();
        for (JsonObject user : server.users.values()) {
            String id = user.get("userid").getAsString();
            if (server.follows.contains(fans ? id + ">" + uid : uid + ">" + id)) {
                list.add(server.copy(user, AppServer.VISITOR_KEYS));
            }
        }
        return AppServer.ok(list);
    }

    /** The club's header (ClubInfo) and its members (RoomMember), the owner first. */
    private JsonObject clubInfo(JsonObject club) {
        JsonObject info = new JsonObject();
        info.add("roomid", club.get("roomid"));
        info.add("userid", club.get("owner"));
        info.add("room_name", club.get("name"));
        info.addProperty("notice", club.has("notice") ? club.getAsJsonObject("notice").get("descript").getAsString() : "");
        info.addProperty("image", server.absolute(club.get("avatar").getAsString()));
        JsonArray members = new JsonArray();
        for (String id : ids(club, "members")) {
            JsonObject member = server.copy(server.users.get(id), "userid", "username", "nickname", "avatar", "gender",
                    "age", "signtext");
            member.addProperty("isowner", id.equals(club.get("owner").getAsString()) ? "1" : "0");
            member.add("roomid", club.get("roomid"));
            members.add(member);
        }
        JsonObject detail = new JsonObject();
        detail.add("club_info", info);
        detail.add("members_info", members);
        return AppServer.ok(detail);
    }

    /** The members as MsgUserInfo. */
    private JsonObject memberList(JsonObject club) {
        JsonArray list = new JsonArray();
        for (String id : ids(club, "members")) {
            JsonObject user = server.users.get(id);
            JsonObject member = server.copy(user, "userid", "nickname", "avatar", "gender", "vip");
            member.addProperty("charm_level", AppServer.number(user, "charm_level"));
            list.add(member);
        }
        return AppServer.ok(list);
    }

    /** The club's notice (RoomShareInfo). */
    private JsonObject notice(JsonObject club) {
        if (!club.has("notice")) {
            return AppServer.error(AppServer.ERR_NOT_FOUND, "俱乐部暂无公告");
        }
        JsonObject notice = club.getAsJsonObject("notice");
        JsonObject info = new JsonObject();
        info.add("roomid", club.get("roomid"));
        info.add("title", notice.get("title"));
        info.add("descript", notice.get("descript"));
        info.addProperty("img_url", notice.has("img") ? server.absolute(notice.get("img").getAsString()) : "");
        return AppServer.ok(info);
    }

    /** Invites each user of userids (comma-separated) who is neither a member nor already invited. */
    private JsonObject invite(String uid, JsonObject club, Map<String, String> form) {
        String roomId = club.get("roomid").getAsString();
        List<String> ids = split(form.get("userids"));
        for (String id : ids) {
            if (!server.users.containsKey(id)) {
                return AppServer.error(AppServer.ERR_NOT_FOUND, "用户不存在");
            } else if (ids(club, "members").contains(id)) {
                return AppServer.error(AppServer.ERR_STATE, "TA已是俱乐部成员");
            } else if (invitees(roomId).contains(id)) {
                return AppServer.error(AppServer.ERR_STATE, "已邀请过TA");
            }
        }
        if (ids.isEmpty()) {
            return AppServer.error(AppServer.ERR_PARAM, "请选择要邀请的人");
        }
        for (String id : ids) {
            long next = 0;
            for (String key : server.invites.keySet()) {
                next = Math.max(next, Long.parseLong(key));
            }
            JsonObject invite = new JsonObject();
            invite.addProperty("invite_id", String.valueOf(next + 1));
            invite.addProperty("roomid", roomId);
            invite.addProperty("from", uid);
            invite.addProperty("to", id);
            invite.addProperty("status", "0");
            server.invites.put(String.valueOf(next + 1), invite);
        }
        return AppServer.ok(new JsonObject());
    }

    /** The club's open connect requests (ConnectUser). */
    private JsonObject connectApplies(JsonObject club) {
        JsonArray list = new JsonArray();
        for (JsonElement e : asks(club)) {
            JsonObject ask = e.getAsJsonObject();
            JsonObject item = server.copy(server.users.get(ask.get("userid").getAsString()), "userid", "nickname",
                    "avatar");
            item.add("connect_type", ask.get("connect_type"));
            item.add("location", ask.get("location"));
            list.add(item);
        }
        return AppServer.ok(list);
    }

    /** Withdraws the caller's own request of connect_type. */
    private JsonObject cancelAsk(String uid, JsonObject club, Map<String, String> form) {
        return takeAsk(club, uid, form.get("connect_type")) == null
                ? AppServer.error(AppServer.ERR_STATE, "没有待处理的连麦申请") : AppServer.ok(new JsonObject());
    }

    /** Removes each member of userids (comma-separated) but the owner, with its connect requests. */
    private JsonObject kick(JsonObject club, Map<String, String> form) {
        List<String> ids = split(form.get("userids"));
        List<String> members = ids(club, "members");
        if (ids.isEmpty() || !members.containsAll(ids) || ids.contains(club.get("owner").getAsString())) {
            return AppServer.error(AppServer.ERR_PARAM, "请选择要移出的成员");
        }
        JsonArray rest = new JsonArray();
        for (String id : members) {
            if (!ids.contains(id)) {
                rest.add(id);
            }
        }
        club.add("members", rest);
        for (Iterator<JsonElement> it = asks(club).iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().getAsJsonObject().get("userid").getAsString())) {
                it.remove();
            }
        }
        return AppServer.ok(new JsonObject());
    }

    /** The applications to join the club (InviteList of InviteUser), answered ones included. */
    private JsonObject applications(JsonObject club) {
        JsonArray list = new JsonArray();
        for (JsonObject apply : server.invites.values()) {
            if (apply.has("type") && apply.get("roomid").equals(club.get("roomid"))) {
                String from = apply.get("from").getAsString();
                JsonObject user = server.users.get(from);
                JsonObject item = server.copy(user, "userid", "nickname", "avatar", "gender");
                item.add("id", apply.get("invite_id"));
                item.addProperty("describe", "<tag url=\"mimilive://userinfo?userid=" + from + "\">"
                        + user.get("nickname").getAsString() + "</tag> 申请加入「" + club.get("name").getAsString() + "」");
                item.add("invite_status", apply.get("status"));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("invite_list", list);
        return AppServer.ok(data);
    }

    /** Agrees to (deal "1": the user is connected) or refuses (deal "2") a connect request. */
    private JsonObject dealAsk(JsonObject club, Map<String, String> form) {
        String deal = form.get("deal");
        if (!"1".equals(deal) && !"2".equals(deal)) {
            return AppServer.error(AppServer.ERR_PARAM, "deal 须为 1 或 2");
        }
        JsonObject ask = takeAsk(club, form.get("userid"), form.get("connect_type"));
        if (ask == null) {
            return AppServer.error(AppServer.ERR_STATE, "该连麦申请已处理");
        } else if ("1".equals(deal)) {
            if (!club.has("connected")) {
                club.add("connected", new JsonArray());
            }
            club.getAsJsonArray("connected").add(ask);
        }
        return AppServer.ok(new JsonObject());
    }

    /**
     * Answers an open application (choose_club.php with its id): only the club's owner may; status
     * "1" makes the applicant a member, "2" refuses. No target follows.
     */
    JsonObject answerApply(String uid, JsonObject apply, String status) {
        JsonObject club = server.clubs.get(apply.get("roomid").getAsString());
        if (!uid.equals(club.get("owner").getAsString())) {
            return AppServer.error(ERR_DENIED, "只有俱乐部创建者可以操作");
        } else if (!"1".equals(status) && !"2".equals(status)) {
            return AppServer.error(AppServer.ERR_PARAM, "status 须为 1 或 2");
        } else if (!"0".equals(apply.get("status").getAsString())) {
            return AppServer.error(AppServer.ERR_STATE, "该申请已处理");
        }
        apply.addProperty("status", status);
        if ("1".equals(status) && !ids(club, "members").contains(apply.get("from").getAsString())) {
            club.getAsJsonArray("members").add(apply.get("from"));
        }
        return AppServer.ok(new JsonObject());
    }

    /** The club's members, the owner first as the seed lists them. */
    public List<String> members(String roomId) {
        synchronized (server) {
            return ids(server.clubs.get(roomId), "members");
        }
    }

    /** The users with an open connect request in the club. */
    public List<String> askers(String roomId) {
        synchronized (server) {
            List<String> ids = new ArrayList<>();
            for (JsonElement ask : asks(server.clubs.get(roomId))) {
                ids.add(ask.getAsJsonObject().get("userid").getAsString());
            }
            return ids;
        }
    }

    /** The users whose connect request the owner agreed to. */
    public List<String> connected(String roomId) {
        synchronized (server) {
            List<String> ids = new ArrayList<>();
            JsonObject club = server.clubs.get(roomId);
            if (club.has("connected")) {
                for (JsonElement ask : club.getAsJsonArray("connected")) {
                    ids.add(ask.getAsJsonObject().get("userid").getAsString());
                }
            }
            return ids;
        }
    }

    /** The users with an open invite to the club. */
    public List<String> invitees(String roomId) {
        synchronized (server) {
            List<String> ids = new ArrayList<>();
            for (JsonObject invite : server.invites.values()) {
                if (invite.has("to") && invite.get("roomid").getAsString().equals(roomId)
                        && "0".equals(invite.get("status").getAsString())) {
                    ids.add(invite.get("to").getAsString());
                }
            }
            return ids;
        }
    }

    /** The status of an invite or application ("0" open, "1" joined, "2" refused), or null. */
    public String inviteStatus(String inviteId) {
        synchronized (server) {
            JsonObject invite = server.invites.get(inviteId);
            return invite == null ? null : invite.get("status").getAsString();
        }
    }

    /** Removes and returns the open request of userId of connectType, or null. */
    private static JsonObject takeAsk(JsonObject club, String userId, String connectType) {
        for (Iterator<JsonElement> it = asks(club).iterator(); it.hasNext(); ) {
            JsonObject ask = it.next().getAsJsonObject();
            if (ask.get("userid").getAsString().equals(userId) && ask.get("connect_type").getAsString().equals(connectType)) {
                it.remove();
                return ask;
            }
        }
        return null;
    }

    private static JsonArray asks(JsonObject club) {
        if (!club.has("asks")) {
            club.add("asks", new JsonArray());
        }
        return club.getAsJsonArray("asks");
    }

    private static List<String> ids(JsonObject club, String key) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : club.getAsJsonArray(key)) {
            ids.add(id.getAsString());
        }
        return ids;
    }

    private static List<String> split(String ids) {
        List<String> list = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }
}
