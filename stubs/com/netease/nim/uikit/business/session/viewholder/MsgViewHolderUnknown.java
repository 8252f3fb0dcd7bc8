// Stand-in for the NetEase UI kit's com.netease.nim.uikit.business.session.viewholder.MsgViewHolderUnknown.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Shows a message that no holder knows as a notice that it can't be shown.
 */
public class MsgViewHolderUnknown extends MsgViewHolderText {

    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        return "[暂不支持该类型的消息]";
    }
}
