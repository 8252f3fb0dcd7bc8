/*
 * Builds speaker-picker entries from a host UserProfile2, a LiveUserInfo list, or the room's
 * LiveCommonInfo as an owner fallback. Each factory copies avatar, nickname and user id and sets
 * roleName to a fixed label or the nickname, and host and owner entries start selected.
 * buildSpeakerList orders the result using fromLiveUser and fromLiveInfo.
 */
package app.live.speaker;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.live.LiveCommonInfo;

import app.data.model.UserProfile2;
import app.live.MemberProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpeakerInfo {

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("userid")
    public String userId;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("roleName")
    public String roleName;

    @SerializedName("selected")
    public boolean selected;

    /**
     * Returns null for a null host. roleName becomes the label 主持人 when isHostMine is true,
     * otherwise the host's nickname.
     */
    public static SpeakerInfo createHostSpeaker(UserProfile2 host, boolean isHostMine) {
        if (host != null) {
            SpeakerInfo speakerInfo = new SpeakerInfo();
            speakerInfo.avatar = host.getAvatar();
            speakerInfo.nickname = host.getNickname();
            speakerInfo.roleName = isHostMine ? "主持人" : host.getNickname();
            speakerInfo.userId = host.getUserId();
            speakerInfo.selected = true;
            return speakerInfo;
        }
        return null;
    }

    /**
     * A null host gives null, not an empty list; otherwise the result is an immutable single-entry
     * list from Collections.singletonList.
     */
    public static List<SpeakerInfo> createHostSpeakerList(UserProfile2 user, boolean isHostMine) {
        SpeakerInfo speakerInfo = createHostSpeaker(user, isHostMine);
        if (speakerInfo != null) {
            return Collections.singletonList(speakerInfo);
        }
        return null;
    }

    /**
     * Never returns null. Trace: [A, B, C with uid 0] gives [B, A]; A, at index 0, is the host and
     * goes last, and C is dropped. If index 0 fails the filter, no host is added. The owner entry
     * is used only when nothing qualified, a null userList included, and liveInfo is non-null.
     */
    public static List<SpeakerInfo> buildSpeakerList(LiveCommonInfo liveInfo, List<LiveUserInfo> userList) {
        List<SpeakerInfo> list = new ArrayList<>();
        SpeakerInfo info = fromLiveInfo(liveInfo);
        if (userList != null) {
            SpeakerInfo hostSpeaker = null;
            for (int i = 0; i < userList.size(); i++) {
                LiveUserInfo userInfo = userList.get(i);
                if (userInfo != null && userInfo.userInfo != null && userInfo.uid != 0 && !TextUtils.isEmpty(userInfo.userId)) {
                    if (i == 0) {
                        hostSpeaker = fromLiveUser(userInfo, true);
                    } else {
                        SpeakerInfo speaker = fromLiveUser(userInfo, false);
                        if (speaker != null) {
                            list.add(speaker);
                        }
                    }
                }
            }
            if (hostSpeaker != null) {
                list.add(hostSpeaker);
            }
        }
        if (list.size() == 0 && info != null) {
            list.add(info);
        }
        return list;
    }

    /**
     * Returns null when user or its MemberProfile is null. userId comes from the LiveUserInfo,
     * avatar and nickname come from the profile, and selected stays false.
     */
    public static SpeakerInfo fromLiveUser(LiveUserInfo user, boolean isHostMine) {
        if (user != null && user.userInfo != null) {
            SpeakerInfo speakerInfo = new SpeakerInfo();
            MemberProfile memberProfile = user.userInfo;
            speakerInfo.avatar = memberProfile.avatar;
            speakerInfo.nickname = memberProfile.nickname;
            speakerInfo.userId = user.userId;
            speakerInfo.roleName = isHostMine ? "主持人" : speakerInfo.nickname;
            return speakerInfo;
        }
        return null;
    }

    /**
     * Casts the room's LiveCommonInfo as owner with the fixed label 房主; a null input gives null.
     */
    public static SpeakerInfo fromLiveInfo(LiveCommonInfo info) {
        if (info != null) {
            SpeakerInfo speakerInfo = new SpeakerInfo();
            speakerInfo.avatar = info.avatar;
            speakerInfo.nickname = info.nickname;
            speakerInfo.userId = info.userId;
            speakerInfo.roleName = "房主";
            speakerInfo.selected = true;
            return speakerInfo;
        }
        return null;
    }
}
