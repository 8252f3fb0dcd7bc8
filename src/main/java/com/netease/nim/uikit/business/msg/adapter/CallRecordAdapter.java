/*
 * Binds each CallRecordEntity to an item_user_row row. The nickname goes in the name text, a line
 * of call type, length and start time goes in the info text, and ImageLoader loads the avatar.
 */
package com.netease.nim.uikit.business.msg.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.CallRecordEntity;

import java.util.List;

import baselib.utils.image.ImageLoader;

/**
 * The rows of the call records: the other party, the call type, its length and when it started.
 */
public class CallRecordAdapter extends BaseQuickAdapter<CallRecordEntity, BaseViewHolder> {

    public CallRecordAdapter(List<CallRecordEntity> data) {
        super(R.layout.item_user_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallRecordEntity item) {
        // Type 2 picks the video label; every other value picks the voice label.
        String type = item.type == 2 ? "视频通话" : "语音通话";
        // duration is split into minutes and zero-padded seconds: 125 gives 2:05. Minutes are not
        // capped, so 3725 gives 62:05. startTime is printed as it is.
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_info, String.format("%s %d:%02d  %s", type, item.duration / 60, item.duration % 60, item.startTime));
        ImageLoader.load(item.avatar, (ImageView) helper.getView(R.id.iv_avatar));
    }
}
