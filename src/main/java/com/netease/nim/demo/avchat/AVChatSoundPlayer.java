/*
 * The one eager instance owns at most one ToneGenerator: play releases the old one and builds a
 * fresh one for each sound, stop releases it, and both are synchronized so calls from different
 * threads cannot interleave.
 */
package com.netease.nim.demo.avchat;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the sounds of a call as telephone tones: ringing (incoming), ringback while calling out,
 * and the short tones for a refused, busy or unanswered call. One sound at a time.
 */
public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        /**
         * CONNECTING, RING and OUT_CALL play the same ringtone; only the reject, busy and
         * no-answer cases sound different.
         */
        CONNECTING(ToneGenerator.TONE_SUP_RINGTONE),
        RING(ToneGenerator.TONE_SUP_RINGTONE),
        OUT_CALL(ToneGenerator.TONE_SUP_RINGTONE),
        PEER_REJECT(ToneGenerator.TONE_PROP_NACK),
        PEER_BUSY(ToneGenerator.TONE_SUP_BUSY),
        NO_RESPONSE(ToneGenerator.TONE_SUP_CALL_WAITING);

        final int tone;

        RingerTypeEnum(int tone) {
            this.tone = tone;
        }
    }

    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();

    private ToneGenerator toneGenerator;

    public static AVChatSoundPlayer instance() {
        return INSTANCE;
    }

    /** Stops what is playing and plays the sound of type. */
    public synchronized void play(RingerTypeEnum type) {
        stop();
        // Built on the voice-call stream at full volume, so it follows the call volume rather than
        // the media volume.
        toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME);
        toneGenerator.startTone(type.tone);
    }

    public synchronized void stop() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            // release frees the generator's native resources; nulling the field makes a second
            // stop do nothing.
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
