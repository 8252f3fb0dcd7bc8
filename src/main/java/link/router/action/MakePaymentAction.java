/*
 * Starts ChargeCoinActivity with the link's productid passed on as the string extra "productid".
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import common.app.main.Navigator;

/**
 * mimilive://makepayment?productid=X: opens the recharge page for product X.
 */
public class MakePaymentAction extends ChatAction {

    public MakePaymentAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static MakePaymentAction create(Activity activity, Uri uri) {
        return new MakePaymentAction(activity, uri);
    }

    @Override
    public void execute() {
        // A missing productid is passed as a null extra; no check or parsing happens here.
        Navigator.startWithExtra(activity, ChargeCoinActivity.class, "productid", query("productid"));
    }
}
