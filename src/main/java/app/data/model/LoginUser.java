/*
 * Holds the signed-in user's session in Realm: ids, several tokens, mobile, password, username,
 * gender and a nested app config, all mapped from the login JSON by Gson. Each new instance gets
 * primary key 1, so rows saved from fresh instances share one key.
 */
package app.data.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LoginUser extends RealmObject {

    @PrimaryKey
    public int id;

    @SerializedName("userid")
    public String userId;

    @SerializedName("token")
    public String token;

    @SerializedName("ftoken")
    public String fToken;

    @SerializedName("imtoken")
    public String imToken;

    @SerializedName("setinfo")
    public int setInfo;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("password")
    public String password;

    @SerializedName("username")
    public String username;

    @SerializedName("sysinit")
    public AppConfig sysInit;

    @SerializedName("gender")
    public int gender;

    {
        // The instance initializer runs on every construction, so id is 1 unless the JSON or a
        // caller sets it later.
        id = 1;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    /**
     * A copy that shares nothing with this instance, for the in-memory cache.
     */
    public LoginUser getCacheCopy() {
        // The copy is built by writing this object to JSON with a default Gson and parsing it
        // back, so nested objects such as sysInit come back as new instances.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), LoginUser.class);
    }
}
