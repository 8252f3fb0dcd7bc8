/*
 * Holds the whole app configuration parsed from JSON and saved in Realm as a single row. The
 * constructor always sets the primary key to 1, so a newly saved config replaces the old one. The
 * icon map is not stored in Realm, so buildIconMenu turns it into a Realm list of IconItem and
 * hands that list to UserRepository. Calling delete removes the owned child rows and then the
 * config row itself.
 */
package app.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.IconInfo;

import app.data.realm.Deletable;
import app.data.repository.UserRepository;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Map;

public class AppConfig extends RealmObject implements Deletable {

    /**
     * Fixed at 1 by the constructor, so there is at most one stored config.
     */
    @PrimaryKey
    public int id;

    /**
     * 悬浮menu列表，由icons生成
     */
    @Expose(deserialize = false, serialize = false)
    public RealmList<IconItem> menuList;

    /**
     * 配置信息
     */
    @SerializedName("config")
    public LiveConfig config;

    /**
     * app更新信息
     */
    @SerializedName("upgrade")
    public UpgradeInfo upgrade;

    /**
     * <p>首页-tab栏在这里</p>
     */
    @SerializedName("hometab")
    public RealmList<ModuleInfo> homeTabs;

    @SerializedName("blogtab")
    public RealmList<ModuleInfo> blogTabs;

    /**
     * <p>直播-tab栏在这里</p>
     */
    @SerializedName("livetab")
    public RealmList<ModuleInfo> liveTabs;

    /**
     * 直播-视频直播tab栏在这里
     */
    @SerializedName("liveshowtab")
    public RealmList<ModuleInfo> liveShowTabs;

    @SerializedName("products")
    public RealmList<ProductItem2> products;

    @SerializedName("paymode")
    public RealmList<PayOption> payModes;

    @SerializedName("face_analyze")
    public String faceAnalyze;

    /**
     * 滚动公告
     */
    @SerializedName("sys_notice")
    public SysNoticeRecord sysNotice;

    @SerializedName("ext_info")
    public NoticeInfo extInfo;

    /**
     * 存储tisdkkey
     */
    @SerializedName("beauty")
    public BeautyConfig beauty;

    /**
     * 我的菜单列表
     */
    @SerializedName("get_my_menulist")
    public RealmList<ActivityEntry> myMenuList;

    @SerializedName("hotcellbutton")
    public RealmList<String> hotCellButtons;

    @SerializedName("fishing_url")
    public String fishingUrl;

    @SerializedName("is_open_fishing")
    public String isOpenFishing;

    @SerializedName("is_frist_pay")
    public String isFristPay;

    @SerializedName("prize_url")
    public String prizeUrl;

    @SerializedName("icons")
    @Ignore
    public Map<String, IconInfo> iconMap;

    @SerializedName("is_open_club")
    public String isOpenClub;

    @SerializedName("chat_btn")
    public String chatBtn;

    @SerializedName("chat_notice")
    public String chatNotice;

    @SerializedName("hangup_not_income")
    public String hangupNotIncome;

    /**
     * Builds the menu once: an existing menuList is reused, and a null or empty iconMap leaves it
     * null. For example, a map with keys "a" and "b" gives two IconItem entries, in the map's
     * iteration order.
     */
    public RealmList<IconItem> buildIconMenu() {
        if (menuList == null) {
            if (iconMap != null && !iconMap.isEmpty()) {
                menuList = new RealmList<IconItem>();
                for (Map.Entry<String, IconInfo> entry : iconMap.entrySet()) {
                    menuList.add(new IconItem(entry.getKey(), entry.getValue()));
                }
            }
        }
        // Runs on every call, including when menuList is reused or null, so the repository always
        // holds the current value.
        UserRepository.getInstance().setIconItems(menuList);
        return menuList;
    }

    /**
     * Child rows are deleted before deleteFromRealm, because the owner's fields can no longer be
     * read once its own row is gone.
     */
    @Override
    public void delete() {
        if (config != null) {
            config.delete();
        }
        if (homeTabs != null) {
            homeTabs.deleteAllFromRealm();
        }
        if (products != null) {
            products.deleteAllFromRealm();
        }
        if (hotCellButtons != null) {
            hotCellButtons.deleteAllFromRealm();
        }
        if (menuList != null) {
            // Each IconItem deletes its own children first, then the list removes the items
            // themselves.
            for (IconItem iconItem : menuList) {
                iconItem.delete();
            }
            menuList.deleteAllFromRealm();
        }
        deleteFromRealm();
    }

    /**
     * Sets the single-row key and makes sure myMenuList is never null on new instances.
     */
    public AppConfig() {
        id = 1;
        myMenuList = new RealmList<>();
    }
}
