/*
 * Shows an action sheet of manager shortcuts for one user and runs the chosen one after
 * confirmation. showOptions adds one row per ShortcutItem, with a tip formatted from the user's
 * nickname and the item's label. A tap opens an OK/Cancel dialog. On OK, the item's target is
 * first offered to UrlRouter on the current foreground activity. Only if the router does not
 * handle it is the target sent to the server through doManagerOption, and errors are shown as a
 * toast.
 */
package app.live.dialog;

import android.app.Activity;
import android.content.Context;

import com.chat.peita.R;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.pingan.baselibs.widget.ActionSheetDialog;

import base.manager.ActivityStack;
import app.base.common.util.ToastUtils;
import app.model.data.api.UserApi2;
import app.api.ApiResponse2;
import app.data.net.SafeObserver;

import app.data.model.ShortcutItem;
import app.data.model.UserProfile2;
import link.router.UrlRouter;

import java.util.List;

public class ManagerDialog {
    public ActionSheetDialog sheet;
    public Context context;


    public ManagerDialog(Context context) {
        this.context = context;
        this.sheet = new ActionSheetDialog(context).builder();
    }

    /**
     * Nothing is added when user or data is null; an empty list leaves the sheet with no rows.
     */
    public ManagerDialog showOptions(UserProfile2 user, List<ShortcutItem> data) {
        if (user != null && data != null) {
            for (int i = 0 ; i < data.size(); i++) {
                ShortcutItem item = data.get(i);
                String message = String.format(context.getString(R.string.str_manager_option_confirm_tip), user.getNickname(), item.label);
                addItem(item.label, ActionSheetDialog.SheetItemColor.PINK, message, item.target);
            }
        }
        return this;
    }

    /**
     * The final parameters let the tap listener carry this row's message and target.
     */
    private ManagerDialog addItem(String title, ActionSheetDialog.SheetItemColor color , final String message, String target) {
        sheet.addSheetItem(title, color, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                showConfirmDialog(message, target);
            }
        });
        return this;
    }

    public void showConfirmDialog(String message, final String target) {
        EasyAlertDialogHelper.createOkCancelDiolag(context, null, message, true
            , new EasyAlertDialogHelper.OnDialogActionListener() {
                @Override
                public void doCancelAction() {
                }

                @Override
                public void doOkAction() {
                    // The router needs the activity currently on top, not this dialog's context; a
                    // missing or finishing activity cancels the action.
                    Activity activity = ActivityStack.getInstance().currentActivity();
                    if (activity == null || activity.isFinishing())
                        return;

                    // A true result means the target was a route handled locally, so no server
                    // call is made.
                    boolean isHandled = UrlRouter.handleUrl(activity, target);
                    if (isHandled) return;  // 特殊处理的

                    UserApi2.doManagerOption(target)
                        .subscribe(new SafeObserver<ApiResponse2>(){
                            @Override
                            public void onError(String errorMsg) {
                                super.onError(errorMsg);
                                ToastUtils.show(errorMsg);
                            }

                            @Override
                            public void onSafeNext(ApiResponse2 t) {
                                super.onSafeNext(t);
                            }
                        });
                }
            }).show();
    }

    public void dismiss() {
        if (context != null && sheet != null) {
            sheet.dismiss();
        }
    }
}
