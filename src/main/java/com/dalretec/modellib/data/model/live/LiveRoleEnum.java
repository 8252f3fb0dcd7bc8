/*
 * Turns the reply's integer role into a constant by a linear search over values().
 */
package com.dalretec.modellib.data.model.live;

/**
 * What the signed-in user is in a live room, as the room's reply gives it (role): a plain
 * audience member, a controller (场控) the anchor appointed, the anchor, or a platform manager.
 */
public enum LiveRoleEnum {
    Audience(0), Controller(1), Anchor(2), Manager(3);

    public final int value;

    LiveRoleEnum(int value) {
        this.value = value;
    }

    /** The role of that value; Audience for a value no role has. */
    public static LiveRoleEnum fromValue(int value) {
        for (LiveRoleEnum role : values()) {
            if (role.value == value) {
                return role;
            }
        }
        // Falls back instead of returning null, so callers always get a role; e.g. 7 gives
        // Audience.
        return Audience;
    }
}
