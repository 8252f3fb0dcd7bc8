/*
 * Holds a server error status parsed from JSON by Gson and stored through Realm as a RealmObject;
 * it has only public fields and no behaviour.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * 服务器返回的错误信息。
 */
public class ApiStatus extends RealmObject {

    /**
     * 错误简述，状态码对应信息
     */
    @SerializedName("ca")
    public String ca;

    /**
     * 错误代码
     */
    @SerializedName("code")
    public int code;
    /**
     * 服务器返回的简述
     */
    @SerializedName("info")
    public String info;

    /**
     * 详细描述
     */
    @SerializedName("dm")
    public String dm;

    /**
     * Realm needs this public no-argument constructor to create managed instances.
     */
    public ApiStatus() {
    }

}
