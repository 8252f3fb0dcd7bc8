/*
 * A dialog fragment that renders one notice. setNotice must be called before the dialog is shown,
 * because onCreateView binds the notice at once. updateNotice rebinds the same views when the view
 * already exists. onDismiss records the dismissal in a flag, so a caller can tell whether it needs
 * a new dialog.
 */
package com.chat.peita.module.club;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.peita.R;
import com.pingan.baselibs.base.BaseDialogFragment;

import app.live.room.RoomShareInfo;
import baselib.utils.image.ImageLoader;

/**
 * The club notice pop-up that ClubNoticeManager shows: title, picture (if any) and text of a
 * RoomShareInfo. updateNotice changes a shown dialog in place; isDismiss tells whether it has gone.
 */
public class ClubNoticeDialog extends BaseDialogFragment {
    /**
     * Read by bind; it must be set before the view is created, since bind reads its fields
     * directly.
     */
    private RoomShareInfo notice;
    /**
     * Set only in onDismiss and never reset, so a dismissed instance stays dismissed even if it is
     * shown again.
     */
    private boolean dismissed;

    public void setNotice(RoomShareInfo notice) {
        this.notice = notice;
    }

    public void updateNotice(RoomShareInfo notice) {
        this.notice = notice;
        // Before onCreateView, or after the view is destroyed, there is no view. The new notice is
        // then only kept, and it is bound when the view is next created.
        if (getView() != null) {
            bind(getView());
        }
    }

    /** Whether the dialog has been dismissed, by the manager, the user or its screen closing. */
    public boolean isDismiss() {
        return dismissed;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_club_notice, container, false);
        bind(view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // onDismiss runs for every way the dialog goes away, a cancel included, so this one flag
        // covers them all.
        dismissed = true;
        super.onDismiss(dialog);
    }

    private void bind(View view) {
        ((TextView) view.findViewById(R.id.tv_notice_title)).setText(notice.title);
        ((TextView) view.findViewById(R.id.tv_notice_content)).setText(notice.descript);
        ImageView image = view.findViewById(R.id.iv_notice_image);
        // The picture is hidden when imgUrl is null or empty. The loader is still called with that
        // url either way.
        image.setVisibility(TextUtils.isEmpty(notice.imgUrl) ? View.GONE : View.VISIBLE);
        ImageLoader.load(notice.imgUrl, image);
    }
}
