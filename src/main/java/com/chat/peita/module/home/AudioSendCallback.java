/*
 * Stores a downloaded greeting voice clip as local chat history once the download stream
 * completes. It builds a one-to-one audio message from the task's user id and duration and the
 * downloaded file. The message is saved locally as an outgoing, already-read message. On error
 * nothing is stored.
 */
package com.chat.peita.module.home;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.data.net.SafeObserver;

import java.io.File;

import okhttp3.ResponseBody;

public class AudioSendCallback extends SafeObserver<ResponseBody> {
    public final AudioSendTask task;
    public final File file;

    public AudioSendCallback(AudioSendTask task, File file) {
        super();
        this.task = task;
        this.file = file;
    }

    @Override
    public void onComplete() {
        super.onComplete();

        // Long.parseLong requires task.duration to be a decimal integer string. The file is the
        // target path AudioSendTask chose, so the message refers to the local copy.
        IMMessage soundMsg = MessageBuilder.createAudioMessage(task.userId, SessionTypeEnum.P2P, file, Long.parseLong(task.duration));

        CustomMessageConfig config = new CustomMessageConfig();
        // With no unread count, Out direction and read status, the message appears as one the
        // current user already sent, without raising an unread badge.
        config.enableUnreadCount = false;
        soundMsg.setConfig(config);
        soundMsg.setDirect(MsgDirectionEnum.Out);
        soundMsg.setStatus(MsgStatusEnum.read);

        // Only written to the local message store, stamped with the current time.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(soundMsg, false, System.currentTimeMillis());
    }

    @Override
    public void onError(String errorMsg) {

    }
}
