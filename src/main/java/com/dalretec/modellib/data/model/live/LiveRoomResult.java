package com.dalretec.modellib.data.model.live;

/**
 * The reply of NearbyApi.joinLiveRoom (live/joinroom) and getLiveSessionData (live/sessiondata). No
 * caller reads a member of it yet.
 */
public class LiveRoomResult {
}
