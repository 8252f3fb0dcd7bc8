// Stand-in for the NetEase UI kit's choice of a message's view holder (set with NimUIKit.setMsgViewHolderResolver).
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Picks the holder class that shows a message; null leaves the choice to the kit (its text
 * holder for text messages, else its unknown-message holder). The class needs a public
 * constructor taking a BaseMultiItemFetchLoadAdapter.
 */
public interface MsgViewHolderResolver {

    Class<? extends MsgViewHolderBase> resolve(IMMessage message);
}
