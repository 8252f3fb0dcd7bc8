/*
 * Puts a greeting voice clip into the local chat history with one user, and runs on its own thread
 * started by FriendDetailsActivity.sendAudio. It names the target file after the URL's last path
 * segment, inside the activity's external music directory. If that file is missing, the clip is
 * downloaded and AudioSendCallback saves the message afterwards. Otherwise the same read,
 * outgoing, no-unread-count audio message is built and saved here at once.
 */
package com.chat.peita.module.home;

import android.os.Environment;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import core.model.data.api.AudioDownloader;

import java.io.File;

public class AudioSendTask implements Runnable {
    public final FriendDetailsActivity activity;
    public final String url;
    public final String userId;
    public final String duration;

    public AudioSendTask(FriendDetailsActivity activity, String url, String userId, String duration) {
        this.activity = activity;
        this.url = url;
        this.userId = userId;
        this.duration = duration;
    }

    @Override
    public void run() {

        // A null or empty URL means there is no clip, so nothing is saved.
        if (TextUtils.isEmpty(url)) return;

        File filesDir = activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // Example: a URL ending in /voice/abc.aac gives abc.aac. A URL with no slash keeps the
        // whole string, because lastIndexOf returns -1 and the substring starts at 0.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(filesDir, fileName);

        if (!file.exists()) {
            // 先下载语音文件，完成后再保存消息
            AudioDownloader.download(url, file.getAbsolutePath()).subscribe(new AudioSendCallback(this, file));
        } else {

            // Same construction as AudioSendCallback.onComplete; change both together if the
            // message settings change.
            IMMessage audioMsg = MessageBuilder.createAudioMessage(this.userId, SessionTypeEnum.P2P, file, Long.parseLong(this.duration));

            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            audioMsg.setConfig(config);
            audioMsg.setDirect(MsgDirectionEnum.Out);
            audioMsg.setStatus(MsgStatusEnum.read);

            NIMClient.getService(MsgService.class).saveMessageToLocalEx(audioMsg, false, System.currentTimeMillis());
        }
    }

}
