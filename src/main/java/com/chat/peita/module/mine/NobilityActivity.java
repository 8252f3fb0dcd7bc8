/*
 * initView binds the views and attaches both adapters to their lists. init fetches VipBuyNoInfo,
 * and show stores it in info, fills the user line and builds one tab view per tabList entry.
 * showTab(index) marks that tab selected and loads its right name, prices and rights; it reads
 * info, so it works only after show has run. Tab views send their clicks to this activity's
 * onClick, and price taps go to onItemClick, which keeps exactly one good marked "1".
 */
package com.chat.peita.module.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.VipBuyNoInfo;
import com.dalretec.modellib.data.model.VipGoodListBean;
import com.pingan.baselibs.base.BaseActivity;

import app.base.common.util.ToastUtils;
import app.data.model.VipTab;
import app.module.model.api.PayApi;
import app.photo.adapter.VipPriceAdapter;
import app.photo.adapter.VipRightAdapter;
import lib.model.data.net.callback.HttpCallback;

/**
 * The nobility (VIP) page, from PayApi.getVipBuyInfo: the user's VIP state, a tab per VIP kind
 * (the one marked default_check "1" first), and for the shown tab its prices (VipPriceAdapter; a
 * tap selects one) and its rights (VipRightAdapter).
 */
public class NobilityActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public TextView nicknameText;
    public TextView subtitleText;
    public TextView rightNameText;
    public LinearLayout tabsLayout;
    public VipPriceAdapter priceAdapter = new VipPriceAdapter();
    public VipRightAdapter rightAdapter = new VipRightAdapter();
    public VipBuyNoInfo info;
    /**
     * Index into info.tabList of the tab on display, which is -1 until show picks one.
     */
    public int currentTab = -1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_nobility;
    }

    @Override
    public void initView() {
        setTitle(R.string.router_nobility);
        setBack();
        nicknameText = findViewById(R.id.tv_vip_nickname);
        subtitleText = findViewById(R.id.tv_vip_subtitle);
        rightNameText = findViewById(R.id.tv_vip_right_name);
        tabsLayout = findViewById(R.id.ll_vip_tabs);
        RecyclerView priceList = findViewById(R.id.rv_vip_price);
        // Prices scroll horizontally.
        priceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        priceAdapter.bindToRecyclerView(priceList);
        priceAdapter.setOnItemClickListener(this);
        RecyclerView rightList = findViewById(R.id.rv_vip_right);
        // Rights sit three to a row.
        rightList.setLayoutManager(new GridLayoutManager(this, 3));
        rightAdapter.bindToRecyclerView(rightList);
    }

    @Override
    public void init() {
        PayApi.getVipBuyInfo().subscribe(new HttpCallback<VipBuyNoInfo>() {
            @Override
            public void onSuccess(VipBuyNoInfo data) {
                show(data);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }

    public void show(VipBuyNoInfo data) {
        info = data;
        nicknameText.setText(data.userInfo.nickname);
        subtitleText.setText(data.userInfo.subTitle);
        // Defaults to tab 0. If several tabs carry defaultCheck "1", the last one wins, because
        // every match overwrites first; e.g. the flags "0", "1", "1" give tab 2. The final showTab
        // needs at least one tab, since get(0) on an empty tabList throws
        // IndexOutOfBoundsException.
        int first = 0;
        for (int i = 0; i < data.tabList.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(data.tabList.get(i).tabName);
            tab.setGravity(Gravity.CENTER);
            tab.setBackgroundResource(R.drawable.bg_label);
            // The index is stored as an Integer tag and read back in onClick.
            tab.setTag(i);
            tab.setOnClickListener(this);
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            if ("1".equals(data.tabList.get(i).defaultCheck)) {
                first = i;
            }
        }
        showTab(first);
    }

    public void showTab(int index) {
        currentTab = index;
        // Only the tab at index ends up selected; all others are cleared.
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            tabsLayout.getChildAt(i).setSelected(i == index);
        }
        VipTab tab = info.tabList.get(index);
        rightNameText.setText(tab.legalRightName);
        priceAdapter.setNewData(tab.goodList);
        rightAdapter.setNewData(tab.legalRightList);
    }

    @Override
    public void onClick(View v) {
        // A view is treated as a tab when its parent is tabsLayout; every other click goes to the
        // base class.
        if (v.getParent() == tabsLayout) {
            showTab((Integer) v.getTag());
        } else {
            super.onClick(v);
        }
    }

    /**
     * Selects the tapped price. A selected row clicks itself whenever it is bound, so a tap on the
     * price already selected changes nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VipGoodListBean chosen = priceAdapter.getItem(position);
        // The tap would not change the selection, so the rebind is skipped.
        if ("1".equals(chosen.selected)) {
            return;
        }
        for (VipGoodListBean good : priceAdapter.getData()) {
            // Compares by reference, so exactly the tapped good becomes "1". For example, with
            // three goods and the second tapped, the flags become "0", "1", "0".
            good.selected = good == chosen ? "1" : "0";
        }
        // Rebinds every row, because both the old and the new choice change.
        priceAdapter.notifyDataSetChanged();
    }
}
