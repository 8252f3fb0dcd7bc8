/*
 * Extra user data parsed by Gson: greeting badge count, VIP and balance strings, guide state and
 * income info.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 封装用户相关其他信息。
 */
public class UserSummary {

    /**
     * Integer badge count; a missing key gives 0.
     */
    @SerializedName("my_say_hello_dot")
    public int sayHelloDot;

    // vip会员状态
    @SerializedName("is_vip")
    public String isVip;

    // 剩余金币
    @SerializedName("gold_balance")
    public String goldBalance;

    // 新手引导
    @SerializedName("has_done_task")
    public String hasDoneTask;

    // 收益信息
    @SerializedName("my_income")
    public IncomeInfo myIncome;

    /**
     * Income card data: speed, evaluation and shell texts plus background and icon image URLs.
     */
    public static class IncomeInfo {
        @SerializedName("speed")
        public String speed;

        @SerializedName("evaluation")
        public String evaluation;

        @SerializedName("shell")
        public String shell;

        /**
         * 背景图
         */
        @SerializedName("bg")
        public String bg;

        /**
         * 图标
         */
        @SerializedName("icon")
        public String icon;
    }
}
