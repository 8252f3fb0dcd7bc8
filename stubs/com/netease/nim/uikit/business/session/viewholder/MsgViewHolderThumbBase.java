// Stand-in for the NetEase UI kit's com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.res.Resources;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Base of holders that show a picture; getImageMaxEdge bounds its size.
 */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /** The largest edge of a picture in a bubble, in pixels: half the screen width. */
    public static int getImageMaxEdge() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    }
}
