/*
 * Realm object holding the bound WeChat and Alipay withdrawal accounts.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class WithdrawAccount extends RealmObject {

    /**
     * 微信账号
     */
    @SerializedName("wx")
    public String wechat;
    /**
     * 支付宝
     */
    @SerializedName("alipay")
    public String alipay;

    /**
     * Realm needs this public no-argument constructor.
     */
    public WithdrawAccount() {
    }

}
