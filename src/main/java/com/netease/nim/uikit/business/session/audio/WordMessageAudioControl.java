/*
 * A lazily created singleton on top of BaseAudioControl that schedules voice playback on the main
 * thread. startPlayAudioDelay cancels any pending start, then either stops the sound already
 * playing for the same message or posts play after the delay. play marks a received message read
 * in the store and hands a MessagePlayable to startAudio. The stopAudio override chains into the
 * next unread incoming voice message when play-next is on, an adapter is set, and explicitStop is
 * not raised. explicitStop is raised around manual stops and replacements.
 */
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Plays the voice messages of a chat (CommonTextMsg with cmd AUDIO: msg is the sound's url or path,
 * duration its length in ms), one at a time. A received message is marked read when it starts.
 * With play-next on, a sound that ends is followed by the next unread received voice message of
 * the chat list.
 */
public class WordMessageAudioControl extends BaseAudioControl {
    /**
     * Created on the first call with that call's context; contexts passed later are ignored.
     */
    private static WordMessageAudioControl instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingStart;
    /** True while a sound is stopped on request rather than ending by itself. */
    private boolean explicitStop;
    private boolean playNext;
    private BaseMultiItemFetchLoadAdapter adapter;

    private WordMessageAudioControl(Context context) {
        super(context);
    }

    public static WordMessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new WordMessageAudioControl(context);
        }
        return instance;
    }

    /**
     * Plays message after delayMillis, told to listener; a tap on the message that plays stops it
     * instead.
     */
    public void startPlayAudioDelay(long delayMillis, final IMMessage message, final AudioControlListener listener) {
        // Only one delayed start is pending at a time; a new request replaces the previous one.
        handler.removeCallbacks(pendingStart);
        if (currentPlayable != null && currentPlayable.isTheSame(message)) {
            // Raised around the stop so the override does not chain into the next message.
            explicitStop = true;
            stopAudio();
            explicitStop = false;
            return;
        }
        pendingStart = new Runnable() {
            @Override
            public void run() {
                play(message, listener);
            }
        };
        // Runs on the main looper, whatever thread called this.
        handler.postDelayed(pendingStart, delayMillis);
    }

    /** Whether a sound that ends is followed by the next unread voice message after message in adapter. */
    public void setPlayNext(boolean playNext, BaseMultiItemFetchLoadAdapter adapter, IMMessage message) {
        // message is not stored; the next message is found from the one whose sound ends.
        this.playNext = playNext;
        this.adapter = adapter;
    }

    @Override
    public void stopAudio() {
        // Captured first, so the message that ended is still known after super.stopAudio runs.
        Playable ended = currentPlayable;
        super.stopAudio();
        if (ended != null && !explicitStop && playNext && adapter != null) {
            // Searches the adapter's current list, so messages added since playback began are
            // included.
            IMMessage next = nextUnreadAudio(((MessagePlayable) ended).message);
            if (next != null) {
                // Reuses the listener the base class holds, so the same UI callbacks follow the
                // chain.
                play(next, audioControlListener);
            }
        }
    }

    private void play(IMMessage message, AudioControlListener listener) {
        if (message.getDirect() == MsgDirectionEnum.In && message.getStatus() != MsgStatusEnum.read) {
            message.setStatus(MsgStatusEnum.read);
            // Saved to the store so the read state outlasts this list and the next-unread search
            // skips the message.
            NIMClient.getService(MsgService.class).updateIMMessage(message);
        }
        // If startAudio stops a sound still playing, the raised flag keeps that replacement from
        // chaining into play-next.
        explicitStop = true;
        startAudio(new MessagePlayable(message), listener);
        explicitStop = false;
    }

    private IMMessage nextUnreadAudio(IMMessage ended) {
        List<IMMessage> messages = adapter.getData();
        boolean after = false;
        for (IMMessage message : messages) {
            if (after && isAudio(message) && message.getDirect() == MsgDirectionEnum.In
                    && message.getStatus() != MsgStatusEnum.read) {
                return message;
            }
            // after turns true at the ended message itself, so the search starts at the row below
            // it; e.g. with A ending, B read and C an unread incoming voice message, C is
            // returned; if A is not listed, the result is null.
            after = after || message.getUuid().equals(ended.getUuid());
        }
        return null;
    }

    private static boolean isAudio(IMMessage message) {
        // instanceof is false for a null attachment, so null attachments count as not audio.
        return message.getAttachment() instanceof CommonTextMsg
                && CommonTextMsg.AUDIO.equals(((CommonTextMsg) message.getAttachment()).cmd);
    }

    /** The sound of a voice message. */
    private static class MessagePlayable implements Playable {
        final IMMessage message;

        MessagePlayable(IMMessage message) {
            this.message = message;
        }

        @Override
        public long getDuration() {
            String duration = ((CommonTextMsg) message.getAttachment()).duration;
            // A null or empty duration gives 0 ms.
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        }

        @Override
        public String getPath() {
            return ((CommonTextMsg) message.getAttachment()).msg;
        }

        @Override
        public boolean isTheSame(IMMessage other) {
            // Compares by uuid, so a different IMMessage object for the same message still counts
            // as the one playing.
            return message.getUuid().equals(other.getUuid());
        }
    }
}
