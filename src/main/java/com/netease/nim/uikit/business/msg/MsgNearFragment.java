/*
 * Narrows the inherited recent-contacts list through the filter and nameOf overrides, which both
 * read the nicknames map. init starts a request for the close friends. On success it fills the map
 * and calls refresh, so the inherited list is filtered and named again with the new entries.
 */
package com.netease.nim.uikit.business.msg;

import com.dalretec.modellib.data.model.UserRecentInfo;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import app.model.data.api.UserApi2;
import lib.model.data.net.callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 密友: the recent contacts that are the user's close friends (UserApi2.getCloseFriends), shown by
 * nickname. The list is empty until the close friends are loaded.
 */
public class MsgNearFragment extends RecentContactsFragment {
    /** Nicknames of the close friends by user id. */
    public Map<String, String> nicknames = new HashMap<>();

    @Override
    public void init() {
        super.init();
        UserApi2.getCloseFriends().subscribe(new HttpCallback<List<UserRecentInfo>>() {
            @Override
            public void onSuccess(List<UserRecentInfo> data) {
                // Entries are added but never removed here, so a repeated load keeps earlier
                // friends. A duplicate userId keeps the last nickname seen.
                for (UserRecentInfo info : data) {
                    nicknames.put(info.userId, info.nickname);
                }
                refresh();
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public List<RecentContact> filter(List<RecentContact> recents) {
        List<RecentContact> friends = new ArrayList<>();
        for (RecentContact recent : recents) {
            // A contact passes when its contact id equals a userId key. containsKey checks only
            // the key, so a friend with a null nickname still passes.
            if (nicknames.containsKey(recent.getContactId())) {
                friends.add(recent);
            }
        }
        return friends;
    }

    @Override
    public String nameOf(RecentContact recent) {
        // Returns null for an id not in the map. For every contact that filter kept, an entry
        // exists, though its nickname may itself be null.
        return nicknames.get(recent.getContactId());
    }
}
