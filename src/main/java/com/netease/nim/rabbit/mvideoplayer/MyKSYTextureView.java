/*
 * Only the Context constructor exists, so the view can be built in code but not inflated from a
 * layout.
 */
package com.netease.nim.rabbit.mvideoplayer;

import android.content.Context;

import com.ksyun.media.player.KSYTextureView;

/**
 * The app's video view on the KSY player.
 */
public class MyKSYTextureView extends KSYTextureView {

    public MyKSYTextureView(Context context) {
        super(context);
    }
}
