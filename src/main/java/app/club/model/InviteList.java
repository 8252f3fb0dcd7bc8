/*
 * Gson model wrapping the invite_list array of invite entries.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteList {
    @SerializedName("invite_list")
    public List<InviteUser> inviteList;
}
