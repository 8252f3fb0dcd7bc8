/*
 * Exercises the WeChat SDK entry activities and the pay screens against the base class's server.
 * wxIntent builds the response intents those entry activities read. payProduct and webPay create
 * orders through server.payRoutes and read them back, and the other tests cover WeChat login, the
 * VIP screen, the upgrade download, a hint dialog and a Bezier evaluator. WXPayEntryActivity keeps
 * its API in the static wxApi, so each pay screen is destroyed before the next is built. Each step
 * waits on the server or a toast before asserting.
 */
package com.chat.peita.wxapi;

import com.chat.peita.AppTestCase;
import com.chat.peita.MainActivity;
import com.chat.peita.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.peita.module.mine.NobilityActivity;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.modellib.data.model.Product;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** WeChat pay and login, the VIP screen, the upgrade download, web pay and the hint dialog. */
public class PayTest extends AppTestCase {

    /**
     * The response is serialized into a Bundle with toBundle. The message extras go beside it in
     * the same intent: the token key, content, SDK version, package and a checksum.
     */
    static Intent wxIntent(Class<?> target, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), target).putExtras(bundle);
        String content = "weixin://sendresp?appid=x";
        int sdk = 0x27000D00;
        String pkg = "com.tencent.mm";
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdk);
        intent.putExtra("_mmessage_appPackage", pkg);
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, pkg));
        return intent;
    }

    @Test
    public void payProduct() throws Exception {
        // The orders checked below are those recorded for user 10001, the account this login uses.
        loginToMain("13800000001", "pass1001");
        Product product = new Product();
        product.productId = "301";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtra("product", product);
        ActivityController<WXPayEntryActivity> screen = Robolectric.buildActivity(WXPayEntryActivity.class, start).setup();
        // Waits until the server holds an order for the user and the static wxApi has been set.
        waitUntil(() -> !server.payRoutes.ordersOf("10001").isEmpty() && WXPayEntryActivity.wxApi != null);
        String order = server.payRoutes.ordersOf("10001").get(0);
        assertEquals("unpaid", server.payRoutes.orderValue(order, "status"));
        assertEquals("wxpay", server.payRoutes.orderValue(order, "paymode"));
        // Product 301 gives an unpaid app-pay order with amount 6.
        assertEquals("6", server.payRoutes.orderValue(order, "amount"));
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // errCode 0 is the SDK's success code. The response reaches the running screen as a new
        // intent.
        screen.newIntent(wxIntent(WXPayEntryActivity.class, resp));
        // Drains the main looper so that anything queued while handling the response has run
        // before the toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ChargeCoinActivity.class.getName(), nextStarted(screen.get()));
        assertTrue(screen.get().isFinishing());
        // Destroying the screen clears the static wxApi. The success response alone leaves the
        // order unpaid, and only the server-side markPaid switches it to paid.
        screen.destroy();
        assertNull(WXPayEntryActivity.wxApi);
        assertEquals("unpaid", server.payRoutes.orderValue(order, "status"));
        server.payRoutes.markPaid(order);
        assertEquals("paid", server.payRoutes.orderValue(order, "status"));

        // cancel
        screen = Robolectric.buildActivity(WXPayEntryActivity.class, start).setup();
        // A second screen for the same product adds a second order, so the wait is for 2 orders.
        waitUntil(() -> server.payRoutes.ordersOf("10001").size() == 2 && WXPayEntryActivity.wxApi != null);
        resp = new PayResp();
        // errCode -2 is the SDK's user-cancel code; it shows the cancel toast and finishes the
        // screen.
        resp.errCode = -2;
        screen.newIntent(wxIntent(WXPayEntryActivity.class, resp));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.get().isFinishing());
        screen.destroy();

        // unknown product
        product.productId = "999";
        // An unknown product id, 999, makes the screen finish by itself with the failure toast,
        // without any response being sent.
        screen = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtra("product", product)).setup();
        final WXPayEntryActivity pay = screen.get();
        waitUntil(() -> pay.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        screen.destroy();
    }

    @Test
    public void vipScreen() throws Exception {
        loginToMain("13800000001", "pass1001");
        final NobilityActivity vip = Robolectric.buildActivity(NobilityActivity.class).setup().get();
        // The checks start once the first tab's 3 prices are loaded.
        waitUntil(() -> vip.priceAdapter.getItemCount() == 3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("小雨", ((TextView) vip.findViewById(R.id.tv_vip_nickname)).getText().toString());
        assertEquals("尊贵的VIP会员", ((TextView) vip.findViewById(R.id.tv_vip_subtitle)).getText().toString());
        LinearLayout tabs = vip.findViewById(R.id.ll_vip_tabs);
        assertEquals(2, tabs.getChildCount());
        assertTrue(tabs.getChildAt(0).isSelected());
        RecyclerView prices = vip.findViewById(R.id.rv_vip_price);
        prices.measure(0, 0);
        // findViewByPosition returns rows only after a measure and layout pass. The layout is
        // repeated after the click so the rows are rebound with the new selection.
        prices.layout(0, 0, 1000, 400);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View row1 = prices.getLayoutManager().findViewByPosition(1);
        // Row 1, the 90-day price, is selected by default.
        assertTrue(row1.isSelected());
        assertEquals("90天", ((TextView) row1.findViewById(R.id.days_tv)).getText().toString());
        assertEquals("¥0.87/天", ((TextView) row1.findViewById(R.id.unit_price_tv)).getText().toString());
        click(prices.getLayoutManager().findViewByPosition(0));
        prices.layout(0, 0, 1000, 400);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(prices.getLayoutManager().findViewByPosition(0).isSelected());
        assertFalse(prices.getLayoutManager().findViewByPosition(1).isSelected());
        // The selection is also kept on the item itself as the string flag "1".
        assertEquals("1", vip.priceAdapter.getItem(0).selected);
        assertEquals(3, vip.rightAdapter.getItemCount());
        // The second tab swaps in 2 prices and 4 rights.
        click(tabs.getChildAt(1));
        assertEquals(2, vip.priceAdapter.getItemCount());
        assertEquals(4, vip.rightAdapter.getItemCount());
        assertEquals("SVIP特权", ((TextView) vip.findViewById(R.id.tv_vip_right_name)).getText().toString());
    }

    @Test
    public void wechatLogin() throws Exception {
        loginToMain("13800000002", "pass1002");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        // The server issues an auth code for an openid. Using it while logged in binds that openid
        // to user 10002 and leads to MainActivity.
        resp.code = server.payRoutes.wxAuthCode("oX7Pq0wx20002");
        final WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, wxIntent(WXEntryActivity.class, resp)).setup().get();
        // The lambda can only capture effectively final locals, so this one-element array lets it
        // store the intent it found.
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(wx).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(wx.isFinishing());
        assertEquals("oX7Pq0wx20002", server.userValue("10002", "wx_openid"));

        // code used twice: refused
        final WXEntryActivity wx2 = Robolectric.buildActivity(WXEntryActivity.class, wxIntent(WXEntryActivity.class, resp)).setup().get();
        // The same code sent again is refused with the server's "invalid code" toast, and the
        // screen finishes.
        waitUntil(() -> wx2.isFinishing());
        assertEquals("invalid code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatLoginWithoutSession() throws Exception {
        // With no loginToMain, a valid code leads back to the login host with the session-expired
        // toast.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = server.payRoutes.wxAuthCode("oX7Pq0wx20002");
        final WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, wxIntent(WXEntryActivity.class, resp)).setup().get();
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(wx).getNextStartedActivity()) != null);
        assertEquals("com.chat.peita.module.login.TPLoginActivity", next[0].getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upgradeDownload() throws Exception {
        // The release is published before login so the check on the main screen finds it. The
        // download must reach 300000 bytes.
        server.payRoutes.publishRelease(2, "1.0.1", "修复了一些问题", 300000);
        MainActivity main = loginToMain("13800000001", "pass1001").get();
        final Dialog[] upgrade = new Dialog[1];
        // Among all shown dialogs, the upgrade dialog is the one still showing that has a
        // tv_option view.
        waitUntil(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown.findViewById(R.id.tv_option) != null) upgrade[0] = shown;
            }
            return upgrade[0] != null;
        });
        Dialog dialog = upgrade[0];
        assertEquals("发现新版本 1.0.1", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        final TextView content = dialog.findViewById(R.id.tv_content);
        assertEquals("修复了一些问题", content.getText().toString());
        click(dialog.findViewById(R.id.tv_option));
        // The content text switches to the done text once the download ends.
        waitUntil(() -> "下载完成".equals(content.getText().toString()));
        // The file lands in the app's external downloads folder, named after the version.
        File apk = new File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "peita-1.0.1.apk");
        assertEquals(300000, apk.length());
    }

    @Test
    public void webPay() throws Exception {
        loginToMain("13800000001", "pass1001");
        // Product 302 is paid through the web flow. The screen starts an ACTION_VIEW intent with a
        // WeChat pay URI, and the order is saved with paymode wxpay_h5, still unpaid.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChargeCoinActivity.class).putExtra("productid", "302");
        final ChargeCoinActivity charge = Robolectric.buildActivity(ChargeCoinActivity.class, start).setup().get();
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(charge).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        assertTrue(next[0].getData().toString().startsWith("weixin://wap/pay?prepayid%3D"));
        String order = server.payRoutes.ordersOf("10001").get(0);
        assertEquals("wxpay_h5", server.payRoutes.orderValue(order, "paymode"));
        assertEquals("unpaid", server.payRoutes.orderValue(order, "status"));

        start = new Intent(RuntimeEnvironment.getApplication(), ChargeCoinActivity.class).putExtra("productid", "303");
        Robolectric.buildActivity(ChargeCoinActivity.class, start).setup();
        // Product 303 ends on the unsupported-payment toast.
        waitUntil(() -> "不支持的支付方式".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void hintDialogAndBezier() throws Exception {
        // A plain Activity is enough to host the HintDialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.dalretec.apppublicmodule.widget.HintDialog hint = new com.dalretec.apppublicmodule.widget.HintDialog(activity)
                .setTitle("t").setContent("c").showDismissButton();
        hint.show();
        assertTrue(hint.dialog.isShowing());
        // The dismiss button shown by showDismissButton closes the dialog.
        click(hint.tvDismiss);
        assertFalse(hint.dialog.isShowing());
        app.anim.BezierEvaluator bezier = new app.anim.BezierEvaluator(new android.graphics.PointF(0, 10), new android.graphics.PointF(10, 10));
        // The expected point matches a cubic Bezier at t = 0.5 from (0,0) through (0,10) and
        // (10,10) to (10,0). The weights 1/8, 3/8, 3/8, 1/8 give x = 3.75 + 1.25 = 5 and y = 3.75
        // + 3.75 = 7.5.
        android.graphics.PointF point = bezier.evaluate(0.5f, new android.graphics.PointF(0, 0), new android.graphics.PointF(10, 0));
        assertEquals(5f, point.x, 0.001);
        assertEquals(7.5f, point.y, 0.001);
    }
}
