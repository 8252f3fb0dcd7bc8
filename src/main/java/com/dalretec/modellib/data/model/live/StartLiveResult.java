package com.dalretec.modellib.data.model.live;

/**
 * The reply of NearbyApi.startLive (live/start). No caller reads a member of it yet.
 */
public class StartLiveResult {
}
