/*
 * Realm object for a user's profile details: height, weight, profession, and two lists of
 * IdNameItem tags. The constructor makes both lists non-null, and the two getters return those
 * same lists.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PersonalProfile extends RealmObject {

    /**
     * 身高
     */
    @SerializedName("height")
    public String height;

    /**
     * 体重
     */
    @SerializedName("weight")
    public String weight;

    /**
     * 工作职业
     */
    @SerializedName("profession")
    public String profession;

    /**
     * 心仪对象标签
     */
    @SerializedName("expects")
    public RealmList<IdNameItem> expects;

    /**
     * 兴趣爱好
     */
    @SerializedName("hobby")
    public RealmList<IdNameItem> hobby;

    /**
     * Starting both lists empty lets callers add tags without a null check; Realm also needs a
     * public no-argument constructor.
     */
    public PersonalProfile() {
        expects = new RealmList();
        hobby = new RealmList<>();
    }

    /**
     * Returns the expects list itself, so changes through it change this profile.
     */
    public RealmList<IdNameItem> getWantLabels() {
        return expects;
    }

    /**
     * Returns the hobby list itself, not a copy.
     */
    public RealmList<IdNameItem> getInterestLabels() {
        return hobby;
    }

}
