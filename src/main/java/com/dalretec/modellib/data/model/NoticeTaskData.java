/*
 * A Realm model as well as a Gson one, so the same fields serve parsing and local storage.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One notice task, a step of the task bar; status is the number as a string ("2" = done).
 */
public class NoticeTaskData extends RealmObject {

    @SerializedName("title")
    public String title;

    @SerializedName("status")
    public String status;
}
