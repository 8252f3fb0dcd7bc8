/*
 * type, not name(), holds the server's string; e.g. ONLINE maps to "online", so the two differ in
 * case.
 */
package com.dalretec.modellib.data.model.live;

/**
 * The kinds of user list a live room shows in LiveRankAdapter: the users online, the anchor's
 * controllers, the link (连麦) requests and the contribution rank; type is the name the server
 * knows the list by.
 */
public enum LiveRankEnum {
    ONLINE("online"), CONTROLLER("controller"), LINK("link"), CONTRIBUTION("contribution");

    public final String type;

    LiveRankEnum(String type) {
        this.type = type;
    }
}
