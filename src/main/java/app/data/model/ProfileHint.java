/*
 * Hint texts for a profile: a first line, a second line and the second line's target.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class ProfileHint {

    @SerializedName("describe")
    public String describe;

    @SerializedName("describe_two")
    public String describeTwo;

    @SerializedName("describe_two_target")
    public String describeTwoTarget;

}
