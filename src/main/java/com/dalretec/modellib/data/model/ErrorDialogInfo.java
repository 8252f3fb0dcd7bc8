package com.dalretec.modellib.data.model;

/**
 * The reply of NearbyApi.getAvatarNotice (fullscreen/avatar_not). No caller reads a member of it
 * yet.
 */
public class ErrorDialogInfo {
}
