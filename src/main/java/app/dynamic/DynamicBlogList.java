/*
 * Realm-stored wrapper for posts parsed from the "blogs" key; delete clears each post, then the
 * list's objects, then the wrapper itself.
 */
package app.dynamic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import app.data.realm.Deletable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 动态列表包裹类
 */
public class DynamicBlogList extends RealmObject implements Deletable {

    @PrimaryKey
    @Expose(serialize = false,deserialize = false)
    public String key;

    @SerializedName("blogs")
    public RealmList<DynamicModel> blogs;

    /**
     * The list is handled before deleteFromRealm because a deleted Realm object can no longer be
     * read; null entries are skipped.
     */
    @Override
    public void delete() {
        if (blogs != null) {
            for(int i= 0; i< blogs.size();i++){
                DynamicModel model = blogs.get(i);
                if (model!=null){
                    model.delete();
                }
            }
            blogs.deleteAllFromRealm();
        }
        deleteFromRealm();
    }
}
