/*
 * Binds UserInfo3 items to the shared item_user_row layout, with the nickname as the name and age
 * plus signature as the info. A tap opens that user's profile. The constructor passes no list, so
 * items are supplied later through the adapter's data methods.
 */
package com.netease.nim.uikit.business.msg.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;

import app.data.model.UserInfo3;
import baselib.utils.image.ImageLoader;
import common.app.main.Navigator;

/**
 * The visitors of the own profile; a tap opens the visitor's profile.
 */
public class LookMeAdapter extends BaseQuickAdapter<UserInfo3, BaseViewHolder> {

    public LookMeAdapter() {
        super(R.layout.item_user_row);
        // Set once here. The item is looked up by the clicked position at tap time, so the
        // listener follows later data changes.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Navigator.openProfile(view.getContext(), getItem(position).userId);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo3 item) {
        // A null signText becomes an empty string; without the check the row would show "null".
        // Age 25 with no signature gives "25岁 ".
        helper.setText(R.id.tv_name, item.nickName)
                .setText(R.id.tv_info, item.age + "岁 " + (item.signText != null ? item.signText : ""));
        ImageLoader.load(item.avatar, (ImageView) helper.getView(R.id.iv_avatar));
    }
}
