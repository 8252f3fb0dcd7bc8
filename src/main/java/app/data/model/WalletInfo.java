/*
 * Stores the user's wallet as a single Realm row. The constructor fixes the primary key at 1, and
 * delete removes the linked withdraw account before the wallet itself.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.realm.Deletable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WalletInfo extends RealmObject implements Deletable {

    /**
     * Always 1, so saving a new wallet replaces the stored one.
     */
    @PrimaryKey
    public int id;

    /**
     * 金币
     */
    @SerializedName("gold")
    public int gold;

    /**
     * 积分
     */
    @SerializedName("jifen")
    public int points;
    /**
     * 可提现
     */
    @SerializedName("usemoney")
    public String useMoney;

    /**
     * 可提现多少 text
     */
    @SerializedName("text")
    public String text;

    /**
     * 提现账号类型
     */
    @SerializedName("withdraw")
    public WithdrawAccount withdraw;

    /**
     * 绑定的提现账号
     */
    @SerializedName("bound")
    public String bound;

    /**
     * 最低提现金额
     */
    @SerializedName("minmoney")
    public String minMoney;

    @SerializedName("coupon_text")
    public String couponText;

    @SerializedName("target")
    public String target;

    /**
     * The withdraw link is read and deleted first, because the wallet's fields can no longer be
     * read once its row is deleted.
     */
    @Override
    public void delete() {
        if (withdraw != null) {
            withdraw.deleteFromRealm();
        }
        deleteFromRealm();
    }

    /**
     * Sets the single-row key.
     */
    public WalletInfo() {
        id = 1;
    }

}
