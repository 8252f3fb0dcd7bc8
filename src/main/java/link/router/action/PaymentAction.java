/*
 * Router action without parameters that opens ChargeCoinActivity through Navigator.start. create
 * supplies a null uri because execute reads nothing from it.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import common.app.main.Navigator;

/**
 * mimilive://payment: opens the recharge page.
 */
public class PaymentAction extends ChatAction {

    public PaymentAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static PaymentAction create(Activity activity) {
        return new PaymentAction(activity, null);
    }

    @Override
    public void execute() {
        Navigator.start(activity, ChargeCoinActivity.class);
    }
}
