/*
 * Gson fills the fields and Realm can store the object. AppUpgrade reads it to decide whether to
 * offer a release and to build the download.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The app upgrade object of AppConfig ("upgrade") and of SystemService.getNewExt: the latest
 * release, its notes and where its package is downloaded.
 */
public class UpgradeInfo extends RealmObject {

    /**
     * AppUpgrade.check offers the release only when this is strictly greater than
     * AppConfig.versionCode.
     */
    @SerializedName("version_code")
    public int versionCode;

    /**
     * Used in the dialog title and in the saved package's file name.
     */
    @SerializedName("version_name")
    public String versionName;

    @SerializedName("description")
    public String description;

    @SerializedName("url")
    public String url;

    /** The package's size in bytes. */
    @SerializedName("size")
    public long size;
}
