/*
 * Wraps the "data" array of NoticeTaskData in a RealmList when parsed by Gson.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.NoticeTaskData;

import io.realm.RealmList;

public class NoticeTaskResponse {
    @SerializedName("data")
    public RealmList<NoticeTaskData> noticeTasks;
}
