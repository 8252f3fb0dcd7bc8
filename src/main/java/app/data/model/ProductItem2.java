/*
 * Realm-persisted product row that also serves as an adapter item: Gson fills the descriptive
 * strings from JSON, while itemKind is set in code and returned by getItemType so a multi-type
 * list can pick a layout per product. The constructor starts every instance at kind 0, and
 * updateItemKind or setItemKind change it afterward.
 */
package app.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ProductItem2 extends RealmObject implements MultiItemEntity {

    /**
     * The JSON key id lands in goodsId, not in a field named id.
     */
    @SerializedName("id")
    public String goodsId;

    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    /**
     * price and price_text stay strings; no arithmetic or formatting happens in this class.
     */
    @SerializedName("price")
    public String price;

    @SerializedName("price_text")
    public String priceText;

    @SerializedName("appstore_buyid")
    public String appstoreBuyId;

    @SerializedName("pay_modes")
    public String payModes;

    @SerializedName("description")
    public String description;

    @SerializedName("icon")
    public String icon;

    @SerializedName("target")
    public String target;

    /**
     * Kept as the string from the JSON key isSelected, not a boolean, so callers compare its text.
     */
    @SerializedName("isSelected")
    public String isSelected;

    public ProductItem2(){
        setItemKind(0);
    }

    public String getPayModes() {
        return payModes;
    }

    public void setPayModes(String payModes) {
        this.payModes = payModes;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAppstoreBuyId() {
            return appstoreBuyId;
    }

    public void setAppstoreBuyId(String appstoreBuyId) {
        this.appstoreBuyId = appstoreBuyId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * The adapter calls this to choose a view type; it returns itemKind unchanged, for example 0
     * right after construction.
     */
    @Override
    public int getItemType() {
        return getItemKind();
    }

    public int getItemKind() {
        return itemKind;
    }

    public void setItemKind(int itemKind) {
        this.itemKind = itemKind;
    }

    /**
     * Has no SerializedName, so Gson would read it from a key named itemKind if one is present.
     */
    public int itemKind;

    /**
     * Same effect as setItemKind; on a managed Realm object either call needs an open write
     * transaction.
     */
    public void updateItemKind(int itemKind){
        setItemKind(itemKind);
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }
}
