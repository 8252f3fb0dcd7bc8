/*
 * Gson model of one tab of VIP offers: the tab name, a list of goods, a list of rights with its
 * own heading, and default_check kept as a string.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.VipGoodListBean;
import com.dalretec.modellib.data.model.VipLegalRightListBean;

import java.util.List;

public class VipTab {

    @SerializedName("tab_name")
    public String tabName;

    @SerializedName("good_list")
    public List<VipGoodListBean> goodList;

    @SerializedName("legal_right_list")
    public List<VipLegalRightListBean> legalRightList;

    @SerializedName("default_check")
    public String defaultCheck;

    @SerializedName("legal_right_name")
    public String legalRightName;
}
