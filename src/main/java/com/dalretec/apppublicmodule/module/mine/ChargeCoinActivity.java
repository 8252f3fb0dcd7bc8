/*
 * Only a non-null "productid" extra starts a pay; without one the screen shows just its inherited
 * content.
 */
package com.dalretec.apppublicmodule.module.mine;

import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.thirdparty.wx.WxWebPay;
import com.chat.peita.ui.TitleActivity;

/**
 * Recharges coins; extra "productid" names a product when one was chosen, and that product is
 * then paid at once by WeChat web pay (WxWebPay).
 */
public class ChargeCoinActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_charge;
    }

    @Override
    public void init() {
        String productId = getIntent().getStringExtra("productid");
        if (productId != null) {
            // The WxWebPay object is not kept here; its pending callbacks hold the only references
            // to it.
            new WxWebPay(this).pay(productId);
        }
    }
}
