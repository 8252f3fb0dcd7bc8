package com.dalretec.modellib.data.model;

/**
 * The reply of NearbyApi.getFaceSignInfo (face_detection/sign). No caller reads a member of it yet.
 */
public class FaceSignInfo {
}
