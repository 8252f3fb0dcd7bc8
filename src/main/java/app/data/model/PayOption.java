package app.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import app.profile.PayOptionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored payment choice that also serves as a multi-type adapter item.
 */
public class PayOption extends RealmObject implements MultiItemEntity, PayOptionRealmProxyInterface {
    @SerializedName("pay_icon")
    public String payIcon;
    @SerializedName("pay_text")
    public String payText;
    /**
     * A String, not a boolean.
     */
    @SerializedName("isSelected")
    public String isSelected;
    @SerializedName("pay_mode")
    public String payMode;

    /**
     * Has no SerializedName, so Gson fills it only from a key named "itemType". Otherwise it keeps
     * the 0 set by the constructor.
     */
    public int itemType;

    public PayOption() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        f(0);
    }

    @Override
    public String Y2() {
        return payIcon;
    }

    @Override
    public void P0(String payIcon) {
        this.payIcon = payIcon;
    }

    @Override
    public String q2() {
        return payText;
    }

    @Override
    public void s2(String payText) {
        this.payText = payText;
    }

    @Override
    public String K0() {
        return isSelected;
    }

    @Override
    public void U(String isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String o5() {
        return payMode;
    }

    @Override
    public void h2(String payMode) {
        this.payMode = payMode;
    }

    @Override
    public int Y() {
        return itemType;
    }

    @Override
    public void f(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Goes through Y() so a managed proxy returns its stored value rather than the plain field.
     */
    @Override
    public int getItemType() {
        return Y();
    }

    public void setItemType(int itemType) {
        f(itemType);
    }
}
