/*
 * Binds live rooms into list cells whose layout and image loading depend on the column count given
 * at construction.
 */
package app.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;

import app.live.LiveRoom;
import base.utils.ScreenUtils;
import baselib.utils.image.ImageLoader;

/**
 * 直播列表Adapter
 */
public class LiveListAdapter extends BaseQuickAdapter<LiveRoom, BaseViewHolder> {
    public int spanCount;
    public int itemHeight;

    public LiveListAdapter(int spanCount) {
        super(spanCount > 1 ? R.layout.item_live_list_more : R.layout.item_live_list_one);
        // The cover height splits the width into spanCount columns with spanCount+1 gaps of 5dp;
        // with width 1080, spanCount 2 and dp2px(5) equal to 15, it is (1080-45)/2 = 517px.
        itemHeight = (ScreenUtils.screenWidth - (spanCount+1)* ScreenUtils.dp2px(5))/spanCount;
        this.spanCount = spanCount;

    }

    @Override
    public void convert(BaseViewHolder helper, LiveRoom item) {
        ImageView ivDesc = helper.getView(R.id.iv_desc);
        ivDesc.getLayoutParams().height = itemHeight;
        helper.addOnClickListener(R.id.iv_head)
        ;
        helper.setText(R.id.tv_nick, item.nickname)
                .setText(R.id.tv_desc, item.roomName);

        // Multi-column cells load only a rounded cover, while the single-column cell also loads
        // the avatar into iv_head.
        if(spanCount > 1){
            ImageLoader.loadRounded(item.cover, ivDesc, 5);
        }else{
            ImageLoader.load(item.avatar, helper.getView(R.id.iv_head));
            ImageLoader.load(item.cover, ivDesc);
        }

    }


}
