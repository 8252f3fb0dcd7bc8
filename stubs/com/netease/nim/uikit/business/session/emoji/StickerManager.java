// Stand-in for the NetEase UI kit's com.netease.nim.uikit.business.session.emoji.StickerManager.
package com.netease.nim.uikit.business.session.emoji;

/**
 * Where the stickers are: the app's assets, one folder per catalog.
 */
public class StickerManager {
    private static final StickerManager instance = new StickerManager();

    public static StickerManager getInstance() {
        return instance;
    }

    /** The uri of sticker chartlet of catalog: file:///android_asset/sticker/{catalog}/{chartlet}. */
    public String getStickerUri(String catalog, String chartlet) {
        return "file:///android_asset/sticker/" + catalog + "/" + chartlet;
    }
}
