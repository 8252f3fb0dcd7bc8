/*
 * A dialog fragment configured with chained setters before it is shown. onCreateView decides which
 * of three buttons to show from friendId, scene and liveRole, then loads the profile into the
 * header. Each visible button dismisses the dialog and, if resultListener is set, passes its
 * result code and an Intent carrying the ids. The buttons only report a choice; the opener decides
 * what report, manage and security do.
 */
package com.netease.nim.uikit.business.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.peita.R;
import com.dalretec.modellib.data.model.live.LiveRoleEnum;
import com.pingan.baselibs.base.BaseDialogFragment;

import app.base.common.util.ToastUtils;
import app.data.model.UserProfile2;
import app.model.data.api.UserApi2;
import baselib.utils.image.ImageLoader;
import lib.model.data.net.callback.HttpCallback;

/**
 * A user's card (avatar and nickname from the server). For another user it offers report/block,
 * and in a live room (scene 2) also manage for a role above audience and the security menu for a
 * manager; the chosen button goes to the result listener as its result code, with the user,
 * room and message ids in the Intent (userid, roomid, messageid).
 */
public class PersonalInfoDialog extends BaseDialogFragment {
    /**
     * Only this scene can enable manage and security; in any other scene, at most report shows.
     */
    public static final int SCENE_LIVE = 2;
    public static final int RESULT_REPORT = 1;
    public static final int RESULT_MANAGE = 2;
    public static final int RESULT_SECURITY = 3;

    public String friendId;
    public int scene;
    public String roomId;
    public String messageId;
    public int liveRole;
    /**
     * Set when the profile arrives; null until then or after an error.
     */
    public UserProfile2 user;

    public PersonalInfoDialog setFriendId(String friendId) {
        this.friendId = friendId;
        return this;
    }

    public PersonalInfoDialog setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public PersonalInfoDialog setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public PersonalInfoDialog setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    /** The viewer's role in the live room (LiveRoleEnum value). */
    public PersonalInfoDialog setLiveRole(int liveRole) {
        this.liveRole = liveRole;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_personal_info, container, false);
        // friendId must be set before showing, since it is compared here; viewing oneself hides
        // all three buttons.
        boolean other = !friendId.equals(UserApi2.getLoginUser().getUserId());
        boolean live = scene == SCENE_LIVE;
        bind(view, R.id.btn_report, other, RESULT_REPORT);
        // Manage needs a role other than Audience and security needs exactly Manager, and both
        // apply only to another user in scene 2.
        bind(view, R.id.btn_manage, other && live && liveRole != LiveRoleEnum.Audience.value, RESULT_MANAGE);
        bind(view, R.id.btn_security, other && live && liveRole == LiveRoleEnum.Manager.value, RESULT_SECURITY);
        // The header fills in after the view is returned; on error it stays empty and a toast
        // shows the message.
        UserApi2.getUserInfo(friendId).subscribe(new HttpCallback<UserProfile2>() {
            @Override
            public void onSuccess(UserProfile2 data) {
                user = data;
                ((TextView) view.findViewById(R.id.tv_nick)).setText(data.getNickname());
                ImageLoader.load(data.getAvatar(), (ImageView) view.findViewById(R.id.iv_head));
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
        return view;
    }

    private void bind(View root, int id, boolean shown, final int resultCode) {
        View button = root.findViewById(id);
        // Hidden buttons still get a listener, but views set to GONE receive no taps.
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the listener runs while the dialog is already closing.
                dismiss();
                if (resultListener != null) {
                    // roomid and messageid go in as set, null when their setters were not called.
                    resultListener.onDialogResult(resultCode, new Intent()
                            .putExtra("userid", friendId).putExtra("roomid", roomId).putExtra("messageid", messageId));
                }
            }
        });
    }
}
