/*
 * Builds an action sheet of moderation commands aimed at one target user in a live room and routes
 * the chosen command to a listener. A caller constructs it with a Context, which creates the
 * sheet, then sets a listener and calls buildMenu or buildMenuForType to add rows. Each row
 * captures a confirmation text and an action code. On a tap, performAction either reports the
 * action at once or first shows an OK/Cancel dialog, and only OK reaches the listener. targetUser
 * is read at tap time, so building again changes whom later taps act on.
 */
package app.live.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.chat.peita.R;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.pingan.baselibs.widget.ActionSheetDialog;

import app.data.model.UserProfile2;

import java.lang.ref.WeakReference;

/**
 * @decs: 主持菜单控制
 * @package: app.live.dialog
 */
public class ControlMenu {
    /**
     * Last type passed to buildMenuForType, one of the ControlMenuType values.
     */
    public int menuType;
    /**
     * User the actions apply to; a null value makes every tap do nothing.
     */
    public UserProfile2 targetUser;
    /**
     * Id of the acting user; MENU_CONTROLLER compares it with the target's id to hide items aimed
     * at oneself.
     */
    public String operatorId;
    /**
     * Weak reference, so the menu does not keep its listener alive; once the listener is
     * collected, taps are dropped silently.
     */
    public WeakReference<ControlMenuListener> listenerRef;
    public Context context;
    /**
     * Every addItem call adds a row to this sheet.
     */
    public ActionSheetDialog sheet;

    public ControlMenu(Context context) {
        this.context = context;
        this.sheet = new ActionSheetDialog(context).builder();
    }

    public void dismiss() {
        if (context != null && sheet != null) {
            sheet.dismiss();
        }
    }

    public ControlMenuListener getListener() {
        // Returns null both when no listener was set and when the referent has been collected.
        if (listenerRef != null && listenerRef.get() != null)
            return listenerRef.get();
        return null;
    }

    public ControlMenu setListener(ControlMenuListener listener) {
        this.listenerRef = new WeakReference<>(listener);
        return this;
    }

    /**
     * The row set depends on liveType: "audio_vedio" gives forbid-mic, cancel-forbid-mic,
     * link-broken and kickout; any other non-empty value gives link-broken and kickout; null or
     * empty gives kickout only. user must be non-null because its nickname fills each tip.
     */
    public ControlMenu buildMenu(String liveType, UserProfile2 user) {
        this.targetUser = user;
        if ("audio_vedio".equals(liveType)) {
            addItem(context.getString(R.string.str_forbidden_mic), ActionSheetDialog.SheetItemColor.PINK
                    , String.format(context.getString(R.string.str_live_forbidden_mic_tip), user.getNickname()), ControlMenuListener.ACTION_FORBID_MIC)
                    .addItem(context.getString(R.string.str_forbidden_mic_cancel), ActionSheetDialog.SheetItemColor.PINK
                   , String.format(context.getString(R.string.str_live_forbidden_mic_cancel_tip), user.getNickname()), ControlMenuListener.ACTION_CANCEL_FORBID_MIC);

        }
        if (!TextUtils.isEmpty(liveType))
            addItem(context.getString(R.string.str_link_broken), ActionSheetDialog.SheetItemColor.PINK
                    , String.format(context.getString(R.string.str_live_link_broken_tip), user.getNickname()), ControlMenuListener.ACTION_LINK_BROKEN);

        addItem(context.getString(R.string.str_live_kickout), ActionSheetDialog.SheetItemColor.PINK
                , String.format(context.getString(R.string.str_live_kickout_tip), user.getNickname()), ControlMenuListener.ACTION_KICKOUT);

        return this;
    }

    /**
     * @param user  操作对象
     */
    public ControlMenu buildMenuForType(int menuType, String selfId , UserProfile2 user) {
        // The fields are stored before the null check, so a null user still replaces targetUser
        // and leaves later taps inert.
        this.menuType = menuType;
        this.operatorId = selfId;
        this.targetUser = user;
        if (user == null || context == null)
            return this;

        // MENU_NONE and any value not listed here add no rows.
        switch (menuType) {
            case ControlMenuType.MENU_NONE:

                break;
            case ControlMenuType.MENU_MEMBER:
                // The target themself gets forbid and close, and close needs no nickname; anyone
                // else gets kickout.
                if (user.getUserId().equals(selfId)) {   // 操作对象是自己，不能踢自己
                    addItem(context.getString(R.string.str_live_forbid), ActionSheetDialog.SheetItemColor.PINK
                            , String.format(context.getString(R.string.str_live_forbid_tip), user.getNickname()), ControlMenuListener.ACTION_FORBID)
                        .addItem(context.getString(R.string.str_live_close), ActionSheetDialog.SheetItemColor.PINK
                     , context.getString(R.string.str_live_close_tip), ControlMenuListener.ACTION_UNFORBID);
                } else {
                    addItem(context.getString(R.string.str_live_kickout), ActionSheetDialog.SheetItemColor.PINK
                            ,String.format(context.getString(R.string.str_live_kickout_tip), user.getNickname()), ControlMenuListener.ACTION_KICKOUT);
                }
                // Freeze and warn are added in both cases; warn has a null tip, so it fires
                // without a confirmation dialog.
                addItem(context.getString(R.string.str_live_closure), ActionSheetDialog.SheetItemColor.PINK
                        ,String.format(context.getString(R.string.str_live_freeze_tip), user.getNickname()), ControlMenuListener.ACTION_FREEZE)
                        .addItem(context.getString(R.string.str_live_warn_msg), ActionSheetDialog.SheetItemColor.PINK
                        , null, ControlMenuListener.ACTION_WARN);

                break;
            case ControlMenuType.MENU_CONTROLLER:  // 超管
                // A controller sees kickout and add-controller only for other users; the
                // controller list row is always added and needs no confirmation.
                if(!operatorId.equals(user.getUserId())) {
                    addItem(context.getString(R.string.str_live_kickout), ActionSheetDialog.SheetItemColor.Black
                            ,String.format(context.getString(R.string.str_live_kickout_tip), user.getNickname()), ControlMenuListener.ACTION_KICKOUT)
                            .addItem(context.getString(R.string.str_live_add_control), ActionSheetDialog.SheetItemColor.Black
                            , String.format(context.getString(R.string.str_live_contrllor_set_tip),user.getNickname()), ControlMenuListener.ACTION_ADD_CONTROLLER);
                }

                addItem(context.getString(R.string.str_live_controller_list), ActionSheetDialog.SheetItemColor.Black
                        , null, ControlMenuListener.ACTION_CONTROLLER_LIST);

                break;
            case ControlMenuType.MENU_OWNER:  // 房主
                addItem(context.getString(R.string.str_live_kickout), ActionSheetDialog.SheetItemColor.PINK
                        ,String.format(context.getString(R.string.str_live_kickout_tip), user.getNickname()), ControlMenuListener.ACTION_KICKOUT);

                break;
        }

        return this;
    }

    /**
     * Each tap listener captures this row's own tip and action, so rows stay independent; it
     * returns this so calls can chain.
     */
    private ControlMenu  addItem(String title, ActionSheetDialog.SheetItemColor color , String tip, int action) {
        sheet.addSheetItem(title, color, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                performAction(tip, action);
            }
        });
        return this;
    }

    /**
     * A null or empty confirm text sends the action straight to the listener. Otherwise the text
     * is shown in an OK/Cancel dialog. The listener and targetUser are read again when OK is
     * pressed, so a listener dropped in the meantime is skipped.
     */
    public void performAction(String confirm, int action) {
        if (targetUser == null)
            return;

        if (TextUtils.isEmpty(confirm)) {
            if (getListener() != null)
                getListener().onAction(action, targetUser);
            return;
        }

        EasyAlertDialogHelper.createOkCancelDiolag(context, null, confirm, true
                , new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        if (getListener() != null)
                            getListener().onAction(action, targetUser);
                    }
                }).show();
    }

    /**
     * Action codes passed to onAction together with the target user; each row built above maps to
     * one code.
     */
    public interface ControlMenuListener {
        int ACTION_KICKOUT = 1;    // 踢出直播间
        int ACTION_CONTROLLER_LIST = 2;  // 查看超管列表
        int ACTION_FORBID = 3;
        int ACTION_ADD_CONTROLLER = 4; // 设置超管
        int ACTION_UNFORBID = 5;
        int ACTION_FREEZE = 6;    // 冻结
        int ACTION_WARN = 7;      // 警告
        int ACTION_LINK_BROKEN = 8;     // 断开连麦
        int ACTION_FORBID_MIC = 9; // 禁麦操作
        int ACTION_CANCEL_FORBID_MIC = 10;    // 取消禁麦操作

        void onAction(int action, UserProfile2 user);
    }

    /**
     * Menu type values accepted by buildMenuForType.
     */
    public interface ControlMenuType {
        int MENU_NONE = 0;
        int MENU_MEMBER = 1;
        int MENU_CONTROLLER = 10;   // 超管
        int MENU_OWNER = 20;      // 房主
    }

    /**
     * Static accessor for targetUser; a null controlMenu throws NullPointerException.
     */
    public static UserProfile2 getTargetUser(ControlMenu controlMenu) {
        return controlMenu.targetUser;
    }
}
