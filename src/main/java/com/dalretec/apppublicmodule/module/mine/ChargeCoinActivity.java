package com.dalretec.apppublicmodule.module.mine;

import com.dalretec.apppublicmodule.R;
import com.chat.peita.ui.TitleActivity;

/**
 * Recharges coins; extra "productid" names a product when one was chosen.
 */
public class ChargeCoinActivity extends TitleActivity {
    @Override
    public int getTitleRes() {
        return R.string.router_charge;
    }
}
