package com.dalretec.modellib.data.model.live;

/**
 * The reply of NearbyApi.checkLiveInit (live/initcheck). No caller reads a member of it yet.
 */
public class LiveInitResult {
}
