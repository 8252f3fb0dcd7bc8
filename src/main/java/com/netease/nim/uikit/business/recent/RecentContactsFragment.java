/*
 * Shows the IM's recent contacts in a RecyclerView and keeps them current. init registers
 * recentObserver and loads the list once; every change event and clearMsg call refresh. refresh
 * re-queries the whole list, swaps items, redraws the adapter and reports to callback that the
 * list loaded, along with the summed unread count. The adapter reads items directly, so items is
 * the state shared between refresh and every bind. onDestroyView unregisters the same observer
 * object, so init and onDestroyView must come in pairs.
 */
package com.netease.nim.uikit.business.recent;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.pingan.baselibs.pagerfragment.BasePagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: the recent contacts of the IM, latest first, each with its last message and unread count.
 * The list follows the IM's changes; after each load the callback is told of it and of the total
 * unread count, and a tap on a contact goes to the callback.
 */
public class RecentContactsFragment extends BasePagerFragment {
    public RecyclerView recyclerView;
    /**
     * Must be set before init, because refresh and every bind call it with no null check.
     */
    public RecentContactsCallback callback;
    /**
     * refresh replaces this list as a whole and never changes it in place; the adapter and
     * getUnreadCount always read whichever list is current.
     */
    public List<RecentContact> items = new ArrayList<>();
    public RecentAdapter adapter = new RecentAdapter();

    /**
     * Ignores the changed contacts it is handed and reloads the full list, so order and unread
     * counts come from one query.
     */
    public Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            refresh();
        }
    };

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recent_contacts;
    }

    @Override
    public void initView() {
        recyclerView = getView().findViewById(R.id.recent_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void init() {
        // true registers; onDestroyView passes the same recentObserver object with false to
        // unregister it.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        // Loads the current list now instead of waiting for the first change event.
        refresh();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroyView();
    }

    /** Reloads the list from the IM and tells the callback. */
    public void refresh() {
        // The synchronous query returns the list at once, so the adapter can be told straight
        // after; filter decides which contacts become items.
        items = filter(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        adapter.notifyDataSetChanged();
        callback.onRecentContactsLoaded();
        // Sent after items is replaced, so the count covers the new list; e.g. contacts with 2 and
        // 3 unread report 5.
        callback.onUnreadCountChange(getUnreadCount());
    }

    /** The contacts of recents that this list shows: all of them. */
    public List<RecentContact> filter(List<RecentContact> recents) {
        // Subclasses may override this to hide contacts; the result becomes items, so it also
        // decides the unread total.
        return recents;
    }

    /**
     * The name shown for recent: the user's name once the user info provider knows it, else its
     * account or team id; the list is redrawn when the name arrives.
     */
    public String nameOf(RecentContact recent) {
        UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(recent.getContactId());
        // A miss starts an async fetch, and each bind of a still-unknown contact starts another.
        if (user == null) {
            NimUIKit.getUserInfoProvider().getUserInfoAsync(recent.getContactId(), new SimpleCallback<UserInfo>() {
                @Override
                public void onResult(boolean success, UserInfo result, int code) {
                    // Redraws all rows; rebinding calls nameOf again, which shows the name if the
                    // provider now returns the user.
                    if (success) adapter.notifyDataSetChanged();
                }
            });
        }
        // Until the user is known, the raw contact id serves as the label.
        return user != null ? user.getName() : recent.getContactId();
    }

    /** Marks every message of the IM read. */
    public void clearMsg() {
        NIMClient.getService(MsgService.class).clearAllUnreadCount();
        // Reloads so the badges and the reported total reflect the cleared counts.
        refresh();
    }

    public List<RecentContact> getRecentContactItem() {
        return items;
    }

    /** The total unread count of the contacts listed, as text. */
    public String getUnReadNear() {
        return String.valueOf(getUnreadCount());
    }

    /**
     * Sums over the listed items only, so contacts left out by filter do not count; an empty list
     * gives 0.
     */
    public int getUnreadCount() {
        int count = 0;
        for (RecentContact recent : items) {
            count += recent.getUnreadCount();
        }
        return count;
    }

    /** Shows items: name, digest of the last message, unread badge (hidden at 0). */
    public class RecentAdapter extends RecyclerView.Adapter<RecentHolder> {

        @NonNull
        @Override
        public RecentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecentHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recent_contact, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecentHolder holder, int position) {
            final RecentContact recent = items.get(position);
            holder.name.setText(nameOf(recent));
            // Text messages show their content; every other type asks callback for a digest of its
            // attachment.
            holder.digest.setText(recent.getMsgType() == MsgTypeEnum.text ? recent.getContent()
                    : callback.getDigestOfAttachment(recent, recent.getAttachment()));
            // Visibility is set both ways because holders are recycled and may still show an
            // earlier row's badge.
            holder.unread.setVisibility(recent.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            holder.unread.setText(String.valueOf(recent.getUnreadCount()));
            // Each bind sets a fresh listener that captures this row's contact, replacing the one
            // from the holder's previous use.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClick(recent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static class RecentHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView digest;
        public TextView unread;

        public RecentHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.recent_name);
            digest = itemView.findViewById(R.id.recent_digest);
            unread = itemView.findViewById(R.id.recent_unread);
        }
    }
}
