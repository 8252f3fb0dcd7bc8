/*
 * Shows an incoming message as a floating banner over other apps for about five seconds.
 * showMessage needs the overlay permission on Android M and later and builds the window on first
 * use. It then resets the countdown, either adds the view or updates it in place, and binds the
 * sender's nickname, avatar and message digest. countdownHandler ticks once a second and calls
 * hide when time runs out. A tap opens a P2P session with the sender, while an upward swipe only
 * dismisses the banner.
 */
package app.chat.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.peita.R;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import base.utils.ScreenUtils;
import baselib.utils.image.ImageLoader;

public class FloatMsgWindow implements View.OnTouchListener {

    public static final int TICK_INTERVAL_MS = 1000;
    public static final int DISPLAY_DURATION_MS = 5 * 1000;

    public boolean isShowing;
    public float touchDownY = 0f;
    /**
     * Milliseconds left before hide. Each showMessage resets it to DISPLAY_DURATION_MS, so a new
     * message arriving while the banner is shown extends the display.
     */
    public int remainingMs = 0;
    public Context context;
    public IMMessage message;

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View floatView;

    //处理倒数逻辑
    public Handler countdownHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: showMessage sets 5000 and sends a tick at once. The ticks at 0 to 4 s each
            // schedule the next one and lower the value to 4000, 3000, 2000, 1000 and then 0. The
            // tick at 5 s finds 0 and hides the banner.
            if (remainingMs > 0) {
                countdownHandler.sendEmptyMessageDelayed(0, TICK_INTERVAL_MS);
                remainingMs -= TICK_INTERVAL_MS;
            } else {
                hide();
            }
        }
    };

    public FloatMsgWindow(Context context) {
        this.context = context;
    }

    public void showMessage(IMMessage msg) {
        // Without the overlay permission on Android M or later, the call returns without showing
        // anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            return;
        }
        // hide discards floatView, so the next message inflates and measures a new one here.
        if (floatView == null || windowManager == null) {
            initWindow();
        }
        //重置倒数时长
        remainingMs = DISPLAY_DURATION_MS;
        if (isShowing) {
            //如果弹窗已经在展示，则更新布局
            windowManager.updateViewLayout(floatView, layoutParams);
        } else {
            windowManager.addView(floatView, layoutParams);
            //标记已经展示
            isShowing = true;
            //开始倒数
            countdownHandler.sendEmptyMessage(0);
        }
        bindMessage(msg);
    }

    public void hide() {
        // Clears pending ticks so the countdown stops even when the view is already detached.
        countdownHandler.removeMessages(0);
        if (floatView != null && floatView.getParent() != null) {
            windowManager.removeView(floatView);
            windowManager.removeViewImmediate(floatView);
            floatView = null;
            isShowing = false;
        }
    }

    public void bindMessage(IMMessage msg) {
        this.message = msg;
        ImageView ivHead = floatView.findViewById(R.id.iv_head);
        TextView tvNick = floatView.findViewById(R.id.tv_nick);
        TextView tvName = floatView.findViewById(R.id.tv_name);
        TextView tvContent = floatView.findViewById(R.id.tv_content);

        tvNick.setText(msg.getFromNick());
        tvContent.setText(MessageHelper.getInstance().getDefaultDigest(msg, context));
        tvName.setText(String.format("%s • 刚刚", context.getString(com.jpushlib.R.string.app_name)));

        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount());
        // Falls back to the default avatar drawable when the provider has no info for the sender's
        // account.
        ImageLoader.load(userInfo != null ? userInfo.getAvatar() : R.drawable.nim_avatar_default, ivHead);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A positive difference means the finger moved up. For example, down at y 40 and
                // up at y 10 gives 30, so the banner only hides. A tap or a downward move opens
                // the chat first.
                if (touchDownY - event.getY() <= 0) {
                    if (message != null) {
                        SessionHelper.startP2PSession(context, message.getFromAccount());
                    }
                }
                hide();
                break;
        }
        // Returns true to consume every touch on the banner.
        return true;
    }

    private void initWindow() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return;

        layoutParams = new WindowManager.LayoutParams();

        //不获取焦点、不拦截窗口外的触摸、全屏布局
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        //设置类型
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // TYPE_APPLICATION_OVERLAY is required for overlays from Android O onward, and older
            // versions use TYPE_SYSTEM_ALERT.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        //设置窗口初始停靠位置
        layoutParams.y = ScreenUtils.getStatusBarHeight(context);
        //设置窗口靠顶部水平居中
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        layoutParams.format = PixelFormat.TRANSLUCENT;  //默认为不透明，这里设置透明效果

        floatView = LayoutInflater.from(context).inflate(R.layout.view_msg_float, null);

        //设置悬浮窗的动画
        layoutParams.windowAnimations = com.jpushlib.R.style.msg_float_animation;

        // Measuring with UNSPECIFIED specs gives the layout's natural height, which becomes the
        // window height. The width is the screen width less 15 dp.
        floatView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        floatView.setOnTouchListener(this);
        layoutParams.height = floatView.getMeasuredHeight();
        layoutParams.width = ScreenUtils.screenWidth - ScreenUtils.dp2px(15);
    }
}
