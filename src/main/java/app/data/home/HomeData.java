/*
 * A Gson-mapped holder whose four public fields take the JSON keys products, banner, ad and
 * account; it has no logic of its own.
 */
package app.data.home;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.Product;

import app.data.model.BannerItem;
import app.data.model.ContentBanner;
import app.data.model.WalletInfo;

import java.util.List;

public class HomeData {
    @SerializedName("products")
    public List<Product> products;
    @SerializedName("banner")
    public ContentBanner banner;
    @SerializedName("ad")
    public BannerItem ad;
    @SerializedName("account")
    public WalletInfo account;
}
