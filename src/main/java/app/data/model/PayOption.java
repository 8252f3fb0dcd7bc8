/*
 * Describes one payment choice from JSON, stored as a Realm object and shown as a row of a
 * multi-type list. getItemType, required by MultiItemEntity, tells the adapter which row layout to
 * use. The constructor starts it at 0.
 */
package app.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import app.profile.PayOptionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class PayOption extends RealmObject implements MultiItemEntity, PayOptionRealmProxyInterface {
    @SerializedName("pay_icon")
    public String payIcon;
    @SerializedName("pay_text")
    public String payText;
    /**
     * The selection flag is held as the text that was sent, not as a boolean.
     */
    @SerializedName("isSelected")
    public String isSelected;
    @SerializedName("pay_mode")
    public String payMode;

    /**
     * With no SerializedName, Gson maps this field by its name itemType if the JSON carries that
     * key.
     */
    public int itemType;

    public PayOption() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$itemType(0);
    }

    @Override
    public String realmGet$payIcon() {
        return payIcon;
    }

    @Override
    public void realmSet$payIcon(String payIcon) {
        this.payIcon = payIcon;
    }

    @Override
    public String realmGet$payText() {
        return payText;
    }

    @Override
    public void realmSet$payText(String payText) {
        this.payText = payText;
    }

    @Override
    public String realmGet$isSelected() {
        return isSelected;
    }

    @Override
    public void realmSet$isSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String realmGet$payMode() {
        return payMode;
    }

    @Override
    public void realmSet$payMode(String payMode) {
        this.payMode = payMode;
    }

    @Override
    public int realmGet$itemType() {
        return itemType;
    }

    @Override
    public void realmSet$itemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Goes through realmGet$itemType() so a managed proxy returns its stored value rather than the
     * plain field.
     */
    @Override
    public int getItemType() {
        return realmGet$itemType();
    }

    /**
     * Writes through realmSet$itemType so that a managed proxy, and not only the plain field,
     * records the new type.
     */
    public void setItemType(int itemType) {
        realmSet$itemType(itemType);
    }
}
