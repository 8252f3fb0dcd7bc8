/*
 * Fills each row of the recommended-users list from a RecommendUser and leaves playback to the
 * shared helper, which it prods after every bind so the helper can rescan the rows on screen.
 */
package com.netease.nim.rabbit;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.demo.R;
import com.netease.nim.rabbit.mvideoplayer.HomeSingleRecyclerHelper;

import app.data.model.RecommendUser;
import baselib.utils.image.ImageLoader;

/**
 * The users recommended after a call: avatar, name and their video, which the helper plays for
 * the first item on screen (the video address is kept as the video view's tag).
 */
public class AvCallEndUserAdapter extends BaseQuickAdapter<RecommendUser, BaseViewHolder> {
    public HomeSingleRecyclerHelper helper;

    public AvCallEndUserAdapter(HomeSingleRecyclerHelper helper) {
        super(R.layout.item_av_end_user);
        this.helper = helper;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendUser item) {
        holder.setText(R.id.tv_nick, item.nickname);
        ImageLoader.load(item.avatar, (ImageView) holder.getView(R.id.iv_avatar));
        // Set on every bind, so a recycled row never keeps the previous user's address.
        holder.getView(R.id.videoView).setTag(item.avatarVideo);
        helper.onItemBound();
    }
}
