package com.dalretec.modellib.data.model.live;

/**
 * The "share" object of a live room reply. No caller reads a member of it yet.
 */
public class LiveShareInfo {
}
