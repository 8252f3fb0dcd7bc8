/*
 * Shows a voice message in a chat list bubble whose width grows with the clip length, with a
 * duration label, an unread dot and a play animation. Binding lays the bubble out by direction,
 * refreshes send and unread status, then syncs the animation with the shared
 * WordMessageAudioControl. A click starts delayed playback through that control, which reports
 * back through audioListener. The control is one shared instance and holders are reused, so each
 * callback first checks that the message uuid stored as durationView's tag still matches the bound
 * message.
 */
package app.chat.message.holder;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.peita.R;
import com.netease.nim.uikit.business.session.audio.WordMessageAudioControl;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import base.utils.ScreenUtils;
import app.base.common.util.ToastUtils;

/**
 * 音频
 */
public class MessageAudioViewHolder extends MsgViewHolderBase {
    /**
     * Delay in milliseconds passed to startPlayAudioDelay when the bubble is clicked.
     */
    public static final int PLAY_DELAY_MS = 500;
    public TextView durationView;
    public View bubbleView;
    public View unreadIndicator;
    public ImageView playingAnimView;

    /**
     * Shared instance from WordMessageAudioControl.getInstance, set in inflateContentView; holders
     * compare and swap its one current listener in controlPlaying.
     */
    public WordMessageAudioControl audioControl;
    /**
     * Each callback ignores events unless isTheSame finds the bound message's uuid on
     * durationView, so a reused holder does not animate for another message.
     */
    public BaseAudioControl.AudioControlListener audioListener = new BaseAudioControl.AudioControlListener() {
        @Override
        public void onAudioControllerReady(Playable audio) {
            if (!isTheSame(message.getUuid()))
                return;

            play();
        }

        @Override
        public void updatePlayingProgress(Playable audio, long curPosition) {
            if (!isTheSame(message.getUuid()))
                return;

            if (curPosition > audio.getDuration())
                return;
        }

        @Override
        public void onEndPlay(Playable audio) {
            if (!isTheSame(message.getUuid()))
                return;

            // On finish the label is reset to the full clip length and the animation is replaced
            // by its still frame.
            updateTime(audio.getDuration());
            stop();
        }
    };

    public MessageAudioViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_audio;
    }

    @Override
    public void inflateContentView() {
        durationView = (TextView) findViewById(R.id.message_item_audio_duration);
        bubbleView = findViewById(R.id.message_item_audio_container);
        unreadIndicator = findViewById(R.id.message_item_audio_unread_indicator);
        playingAnimView = (ImageView) findViewById(R.id.message_item_audio_playing_animation);
        // Clears the layout's drawable; layoutByDirection sets the real animation list on every
        // bind.
        playingAnimView.setBackgroundResource(0);
        audioControl = WordMessageAudioControl.getInstance(context);
    }

    @Override
    public void bindContentView() {
        // Order matters: layoutByDirection installs the animation drawable that controlPlaying
        // then starts or stops, and refreshStatus decides the unread dot's final visibility.
        layoutByDirection();
        refreshStatus();
        controlPlaying();
    }

    @Override
    public int leftBackground() {
        // Returns 0 as the resource id; the bubble's background comes from the UI kit options in
        // layoutByDirection instead.
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    @Override
    public void onItemClick() {
        // Without a control, playback is refused with a toast.
        if (audioControl == null) {
            ToastUtils.show(R.string.str_audio_msg_play_error);
            return;
        }

        // Hides the dot in the view only; the message status is not changed here.
        if (message.getStatus() != MsgStatusEnum.read) {
            // 设置已读状态
            unreadIndicator.setVisibility(View.GONE);
        }
        // 开始播放
        initPlayAnim();
        // initPlayAnim restores the animation list because stop() leaves a still frame as
        // background; playback begins after PLAY_DELAY_MS and reports to audioListener.
        audioControl.startPlayAudioDelay(PLAY_DELAY_MS, message, audioListener);
        // Auto-play of the following audio message is on unless the kit option
        // disableAutoPlayNextAudio is set.
        audioControl.setPlayNext(!NimUIKitImpl.getOptions().disableAutoPlayNextAudio, adapter, message);
    }

    private void layoutByDirection() {
        // Received messages put the animation on the left and the time on the right, with 15dp
        // padding on the left; sent messages mirror this.
        if (isReceivedMessage()) {
            setGravity(playingAnimView, Gravity.CENTER_VERTICAL | Gravity.LEFT);
            setGravity(durationView, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            bubbleView.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            bubbleView.setPadding(ScreenUtils.dp2px(15), ScreenUtils.dp2px(8), ScreenUtils.dp2px(10), ScreenUtils.dp2px(8));
            playingAnimView.setBackgroundResource(R.drawable.nim_audio_animation_list_left);
        } else {
            setGravity(playingAnimView,Gravity.CENTER_VERTICAL |Gravity.RIGHT);
            setGravity(durationView, Gravity.CENTER_VERTICAL | Gravity.LEFT);
            unreadIndicator.setVisibility(View.GONE);
            bubbleView.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            bubbleView.setPadding(ScreenUtils.dp2px(10), ScreenUtils.dp2px(8), ScreenUtils.dp2px(15), ScreenUtils.dp2px(8));
            playingAnimView.setBackgroundResource(R.drawable.nim_audio_animation_list_right);
        }
        durationView.setTextColor(Color.BLACK);
    }

    private void refreshStatus() {
        // The attachment must be a CommonTextMsg, otherwise the cast throws ClassCastException.
        CommonTextMsg   msgAttachment = (CommonTextMsg) message.getAttachment();
        MsgStatusEnum status = message.getStatus();
        AttachStatusEnum attachStatus = message.getAttachStatus();
        // The alert button is only touched when the attachment's msg is empty; otherwise it keeps
        // whatever visibility it had before.
        if (TextUtils.isEmpty(msgAttachment.msg)) {
            if (attachStatus == AttachStatusEnum.fail || status == MsgStatusEnum.fail) {
                alertButton.setVisibility(View.VISIBLE);
            } else {
                alertButton.setVisibility(View.GONE);
            }
        }
        // The spinner shows while the message is sending or its attachment is still transferring.
        if (status == MsgStatusEnum.sending || attachStatus == AttachStatusEnum.transferring) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // The unread dot appears only for received, not yet read messages, and never when the kit
        // option disables played-status icons.
        if (!NimUIKitImpl.getOptions().disableAudioPlayedStatusIcon && isReceivedMessage() && status != MsgStatusEnum.read) {
            unreadIndicator.setVisibility(View.VISIBLE);
        } else {
            unreadIndicator.setVisibility(View.GONE);
        }
    }

    private void controlPlaying() {
        CommonTextMsg msgAttachment = (CommonTextMsg) message.getAttachment();
        // An empty duration string counts as 0 ms; a non-numeric one makes Long.parseLong throw
        // NumberFormatException.
        long duration = Long.parseLong(TextUtils.isEmpty(msgAttachment.duration) ? "0" : msgAttachment.duration);
        setAudioBubbleWidth(duration);

        // The uuid tag is what isTheSame later compares against.
        durationView.setTag(message.getUuid());

        if (!isPlayingMessage(audioControl, message)) {
            // Detaches the listener only if it is this holder's own, so a holder showing another
            // message cannot cut off the one really playing.
            if ((audioControl.getAudioControlListener() != null) && (audioControl.getAudioControlListener().equals(audioListener))) {
                audioControl.changeAudioControlListener(null);
            }
            updateTime(duration);
            stop();
        } else {
            // Rebinding the message that is playing re-attaches this holder's listener and resumes
            // the animation.
            audioControl.changeAudioControlListener(audioListener);
            play();
        }
    }

    private boolean isTheSame(final String uuid) {
        String tag = durationView.getTag().toString();
        // An empty uuid never matches.
        return !TextUtils.isEmpty(uuid) && uuid.equals(tag);
    }

    /**
     * Upper bound of the bubble width, 60% of ScreenUtils.screenWidth; the lower bound below is
     * 18.75%.
     */
    public static int getAudioMaxEdge() {
        return (int) (ScreenUtils.screenWidth * 0.6);
    }

    public static int getAudioMinEdge() {
        return (int) (ScreenUtils.screenWidth * 0.1875);
    }

    /**
     * Maps seconds to a width that rises fast for short clips and flattens toward the maximum:
     * (max - min) * (2/π) * atan(seconds/10) + min. On a 1080 px screen, max 648 and min 202, a 10
     * s clip gives atan(1) = π/4, so 446 * 0.5 + 202 = 425 px. Zero or negative seconds give min;
     * anything above totalDuration gives max.
     */
    private int calculateBubbleWidth(long duration, int totalDuration) {
        int maxAudioBubbles = getAudioMaxEdge();
        int minAudioBubbles = getAudioMinEdge();

        int width = minAudioBubbles;
        if (duration <= 0) {
            width = minAudioBubbles;
        } else if ((duration > 0) && (duration <= totalDuration)) {
            width = (int) ((maxAudioBubbles - minAudioBubbles) * (2 / Math.PI) * Math.atan(duration / 10.0) + minAudioBubbles);
        } else {
            width = maxAudioBubbles;
        }

        // The atan term stays below 1, so this clamp only guards the bounds.
        if (width < minAudioBubbles) {
            width = minAudioBubbles;
        } else if (width > maxAudioBubbles) {
            width = maxAudioBubbles;
        }

        return width;
    }

    private void setAudioBubbleWidth(long duration) {
        // The kit's maximum recording time is the cutoff beyond which the bubble is at full width.
        int totalDuration = NimUIKitImpl.getOptions().audioRecordMaxTime;
        int width = calculateBubbleWidth(TimeUtil.getSecondsByMilliseconds(duration), totalDuration);
        ViewGroup.LayoutParams layoutParams = bubbleView.getLayoutParams();
        layoutParams.width = width;
        bubbleView.setLayoutParams(layoutParams);
    }

    private void initPlayAnim() {
        if (isReceivedMessage()) {
            playingAnimView.setBackgroundResource(R.drawable.nim_audio_animation_list_left);
        } else {
            playingAnimView.setBackgroundResource(R.drawable.nim_audio_animation_list_right);
        }
    }

    private void endPlayAnim() {
        if (isReceivedMessage()) {
            playingAnimView.setBackgroundResource(R.drawable.nim_audio_animation_list_left_3);
        } else {
            playingAnimView.setBackgroundResource(R.drawable.nim_audio_animation_list_right_3);
        }
    }

    private void play() {
        // Starts only when the current background is an AnimationDrawable; any other background is
        // left as is.
        if (playingAnimView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) playingAnimView.getBackground();
            ad.start();
        }
    }

    private void stop() {
        if (playingAnimView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) playingAnimView.getBackground();
            ad.stop();
            // Swaps in the still frame, so a later playback needs initPlayAnim or
            // layoutByDirection to restore the animation list first.
            endPlayAnim();
        }
    }

    /**
     * 刷新语音时长信息
     *
     * @param duration 音频时长
     */
    private void updateTime(final long duration) {
        // The catch covers only the post call; an exception thrown inside run() is not caught
        // here.
        try {
            // Posted to the view's queue instead of set directly. A negative duration clears the
            // label; 12000 ms shows as 12".
            this.durationView.post(new Runnable() {
                @Override
                public void run() {
                    if (duration >= 0) {
                        durationView.setText(TimeUtil.getSecondsByMilliseconds(duration) + "\"");
                    } else {
                        durationView.setText("");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isPlayingMessage(WordMessageAudioControl control, IMMessage item) {
        // False while nothing is playing; otherwise the control's playing audio decides whether it
        // is this message.
        return (control.getPlayingAudio() != null) && control.getPlayingAudio().isTheSame(item);
    }

}
