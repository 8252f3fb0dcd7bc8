/*
 * Carries one call's settings and progress as plain public fields that callers read and set
 * directly; its two methods derive server-side labels of the call from callType.
 */
package com.netease.nim.rabbit;

import com.dalretec.modellib.data.model.JoinInfo;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import java.io.Serializable;

import app.data.model.UserProfile2;

/**
 * The state of one call, shared by the call screen, its previews and controls, and handed to the
 * end-of-call screen as JSON: who calls whom, the kind of call (an AVChatType value), the ids of
 * the call, the server's join info, both profiles, and the timing and toggles of the call.
 */
public class AvCallConfig implements Serializable {
    public boolean isIncomingCall;
    /**
     * -1 means no type has been set yet; getStreamType then answers "AUDIO".
     */
    public int callType = -1;
    /** The caller's account. */
    public String callId;
    /** The callee's account. */
    public String calledId;
    public long chatId;
    /** The signalling channel of a NERtc call. */
    public String channelId;
    public JoinInfo joinInfo;
    public UserProfile2 mUserInfo;
    public UserProfile2 otherUserInfo;
    /** When the call connected, in seconds. */
    public long startTime;
    /** Seconds the call has lasted (one count a tick). */
    public int callTime;
    /**
     * Set once the call has connected; callState covers only the connecting stretch before it.
     */
    public boolean isCallEstablish;
    /** 1 while an accepted call is being connected. */
    public int callState;
    /** The caller chose to start with the camera off / the microphone muted. */
    public boolean isNotVideo;
    public boolean isMute;

    /** The stream type the server knows the call by: "VIDEO" or "AUDIO". */
    public String getStreamType() {
        // Any type other than video, including the unset -1, maps to "AUDIO".
        return callType == AVChatType.VIDEO.getValue() ? "VIDEO" : "AUDIO";
    }

    /** The call type of a call record: "2" video, "1" voice. */
    public String getCdrType() {
        // Goes through AVChatType.typeOfValue, so the text is the enum's value for callType rather
        // than callType itself.
        return String.valueOf(AVChatType.typeOfValue(callType).getValue());
    }
}
