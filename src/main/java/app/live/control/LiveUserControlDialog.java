/*
 * Builds action-sheet menus for a user in a live room and sends the chosen social or moderation
 * action to the server through UserApi. The activity is set at construction, and the user, live
 * info and callback are set through setters before a menu is opened. Both menu methods return
 * early when no user is set. showUserMenu offers reporting and toggling the blacklist.
 * showMenuForRole picks kick, appoint-controller, controller-list, ban, close, freeze and warn
 * items according to the role. Kick, appoint, ban, close, freeze and blacklist-add first ask for
 * confirmation, and results are reported with toasts.
 */
package app.live.control;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.chat.peita.R;
import com.chat.peita.module.live.dialog.LiveControllerListDialog;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.pingan.baselibs.widget.ActionSheetDialog;
import com.dalretec.modellib.data.model.live.LiveCommonInfo;
import com.dalretec.modellib.data.model.live.LiveRoleEnum;

import app.api.ApiResponse2;
import lib.model.data.net.callback.HttpCallback;
import app.base.common.util.ToastUtils;
import app.data.api.UserApi;
import app.data.model.ReportReasonType;
import app.data.model.UserProfile2;

/**
 * 用户操作的dialog
 */

public class LiveUserControlDialog {

    public Activity activity;
    /**
     * The user the menus act on; when it is null, both menu methods do nothing. Its blacklist flag
     * is updated locally after an add or remove succeeds.
     */
    public UserProfile2 userInfo;
    /**
     * Room data that supplies liveId and roomId for kick, ban and close, and ownerId and anchorId
     * for the role checks. It is dereferenced without a null check, so it must be set before those
     * paths run.
     */
    public LiveCommonInfo liveInfo;
    public TextCallback callback;

    public LiveUserControlDialog(Activity activity) {
        this.activity = activity;
    }
    
    /**
     * 踢出用户
     * @param showToast 是否提示结果
     */
    private void kickOutUser(boolean showToast) {
        // Kicks the current user from the room given by liveInfo. A freeze calls this with
        // showToast false because it shows its own message, so in that case a kick failure shows
        // nothing.
        UserApi.kickOutLive(liveInfo.liveId, liveInfo.roomId, userInfo.getUserId()).subscribe(new HttpCallback<ApiResponse2>() {
            @Override
            public void onError(String errorMsg) {
                if (showToast) {
                    ToastUtils.show(errorMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse2 data) {
                super.onSuccess(data);
                if (showToast) {
                    ToastUtils.show(activity.getString(R.string.str_live_kickout_ok));
                }
            }
        });
    }

    /**
     * 显示用户菜单
     * 点击弹出用户的一些操作
     */
    public void showUserMenu() {
        if (userInfo == null) {
            return;
        }
        // The flag is read once when the sheet is built, so the item label and the branch taken on
        // click both use this snapshot rather than later changes to the flag.
        boolean isBlacklisted = userInfo.getBlacklisted() == 1;
        new ActionSheetDialog(activity).builder()
                .addSheetItem("举报", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        showReportDialog();
                    }
                }).addSheetItem(isBlacklisted ? "取消拉黑" : "拉黑", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        toggleBlacklist(isBlacklisted);
                    }
                })
                .show();
    }

    /**
     * Blacklisted users are removed right away; other users get a confirmation dialog before they
     * are added.
     */
    private void toggleBlacklist(boolean isBlacklisted) {
        if (isBlacklisted) {
            removeFromBlacklist();
        } else {
            showBlacklistDialog();
        }
    }

    /**
     * 显示举报的dialog
     */
    private void showReportDialog() {
        // Lists the reasons from ReportReasonType.getReasons(); the code of the tapped reason is
        // sent as the report type.
        final ArrayAdapter<ReportReasonType> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                ReportReasonType.getReasons());
        new AlertDialog.Builder(this.activity)
                .setTitle(com.jpushlib.R.string.tip_off)
                .setNegativeButton(android.R.string.cancel, null)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a non-null reason triggers a report, and the dialog closes in
                        // either case.
                        ReportReasonType item = adapter.getItem(which);
                        if (item != null) {
                            reportUser(item.code);
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Asks before blacklisting; Cancel only dismisses the dialog, while OK calls addToBlacklist
     * and then dismisses.
     */
    private void showBlacklistDialog() {
        new AlertDialog.Builder(activity)
                .setMessage("确认拉黑吗？")
                .setCancelable(true)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addToBlacklist();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 举报用户
     */
    private void reportUser(int type){
        // Failure and success each show a fixed string resource; the server's error text is not
        // shown.
        UserApi.report(userInfo.getUserId(), type).subscribe(new HttpCallback<ApiResponse2>() {

            @Override
            public void onError(String error) {
                ToastUtils.show(com.jpushlib.R.string.tip_off_failed);
            }

            @Override
            public void onSuccess(ApiResponse2 data) {
                ToastUtils.show(com.jpushlib.R.string.tip_off_success);
            }
        });
    }

    /**
     * 加入黑名单
     */
    private void addToBlacklist() {
        UserApi.addToBlackList(userInfo.getUserId()).subscribe(new HttpCallback<ApiResponse2>() {
            @Override
            public void onError(String error) {
                ToastUtils.show("加入黑名单失败");
            }

            @Override
            public void onSuccess(ApiResponse2 data) {
                ToastUtils.show("加入黑名单成功");
                // Keeps the local flag in step so the next showUserMenu offers removal; 1 is the
                // value showUserMenu treats as blacklisted.
                userInfo.setBlacklisted(1);
            }
        });
    }

    private void removeFromBlacklist() {
        UserApi.removeFromBlackList(userInfo.getUserId()).subscribe(new HttpCallback<ApiResponse2>() {
            @Override
            public void onError(String error) {
                ToastUtils.show("移除黑名单失败");
            }

            @Override
            public void onSuccess(ApiResponse2 data) {
                ToastUtils.show("移除黑名单成功");
                // Setting 0 clears the flag so the next menu offers blacklisting again.
                userInfo.setBlacklisted(0);
            }
        });
    }

    /**
     * The role mapped from roleId decides which items are added to one sheet, and that sheet is
     * shown after the switch.
     */
    public void showMenuForRole(int roleId) {
        if (userInfo == null) {
            return;
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(activity).builder();
        switch (LiveRoleEnum.fromValue(roleId)) {
            // Controllers only get the kick item.
            case Controller:
                addKickOutOption(dialog);
                break;
            // For a user other than the room owner, the anchor gets kick and appoint-controller
            // items; the controller-list item is added in every Anchor case.
            case Anchor:
                if (!liveInfo.ownerId.equals(userInfo.getUserId())) {
                    addKickOutOption(dialog);
                    dialog.addSheetItem(activity.getString(R.string.str_live_add_control), ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {


                            // Appointing asks for confirmation with the user's nickname in the
                            // message; OK calls setManager and Cancel does nothing.
                            EasyAlertDialogHelper.createOkCancelDiolag(activity, null,
                                    String.format(activity.getString(R.string.str_live_contrllor_set_tip),
                                            userInfo.getNickname()), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                                        @Override
                                        public void doCancelAction() {

                                        }

                                        @Override
                                        public void doOkAction() {
                                            setManager();
                                        }
                                    }).show();


                        }
                    });
                }
                // Opens the controller list with the activity only; it does not depend on
                // userInfo.
                dialog.addSheetItem(activity.getString(R.string.str_live_controller_list), ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        LiveControllerListDialog.show(activity);
                    }
                });
                break;
            // When the target is the anchor, a manager can ban or close the live; for anyone else,
            // the manager gets the kick item. In both cases the freeze and warn items follow.
            case Manager:
                if (userInfo.getUserId().equals(liveInfo.anchorId)) {
                    dialog.addSheetItem(activity.getString(R.string.str_live_forbid), ActionSheetDialog.SheetItemColor.PINK, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            EasyAlertDialogHelper.createOkCancelDiolag(activity, null,
                                    String.format(activity.getString(R.string.str_live_forbid_tip),
                                            userInfo.getNickname()), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                                        @Override
                                        public void doCancelAction() {

                                        }

                                        @Override
                                        public void doOkAction() {
                                            forbidLive();
                                        }
                                    }).show();
                        }
                    }).addSheetItem(activity.getString(R.string.str_live_close), ActionSheetDialog.SheetItemColor.PINK, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            EasyAlertDialogHelper.createOkCancelDiolag(activity, null,
                                    activity.getString(R.string.str_live_close_tip), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                                        @Override
                                        public void doCancelAction() {

                                        }

                                        @Override
                                        public void doOkAction() {
                                            closeLive();
                                        }
                                    }).show();

                        }
                    });

                } else {
                    addKickOutOption(dialog);
                }

                // Freeze asks first; on OK, freezeUser bans the account and then kicks the user
                // from the room.
                dialog.addSheetItem(activity.getString(R.string.str_live_closure), ActionSheetDialog.SheetItemColor.PINK, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        EasyAlertDialogHelper.createOkCancelDiolag(activity, null,
                                String.format(activity.getString(R.string.str_live_freeze_tip),
                                        userInfo.getNickname()), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                                    @Override
                                    public void doCancelAction() {

                                    }

                                    @Override
                                    public void doOkAction() {
                                        freezeUser();
                                    }
                                }).show();

                    }
                });

                // Warn is added last, so it appears below freeze in the manager's sheet.
                addWarnOption(dialog);
                break;
        }
        // runOnUiThread shows the dialog at once when already on the main thread, and otherwise
        // posts it there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }



    /**
     * 添加警告选项，点击后将用户id回调出去
     */
    private void addWarnOption(final ActionSheetDialog dialog) {
        dialog.addSheetItem(activity.getString(R.string.str_live_warn_msg), ActionSheetDialog.SheetItemColor.PINK, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Both values are checked at tap time, because either can be changed through the
                // setters after the sheet is built.
                if (callback != null && userInfo != null) {
                    callback.onResult(userInfo.getUserId());
                }
            }
        });
    }


    /**
     * 封禁
     */
    private void freezeUser() {
        // Sends the user id and the room id from liveInfo. On success, it also kicks the user with
        // that kick's toasts suppressed, so only the freeze message appears.
        UserApi.freeze(userInfo.getUserId(), 2, this.liveInfo.roomId).subscribe(new HttpCallback<ApiResponse2>() {
            @Override
            public void onError(String error) {
                ToastUtils.show(error);
            }

            @Override
            public void onSuccess(ApiResponse2 data) {
                super.onSuccess(data);
                kickOutUser(false);
                ToastUtils.show(activity.getString(R.string.str_live_freeze_success));
            }
        });
    }

    /**
     * 禁播
     */
    private void forbidLive() {
        // Ban and close act on the live and room taken from liveInfo rather than on userInfo, and
        // on failure they show the server's error text.
        UserApi.forbidLive(liveInfo.liveId, liveInfo.roomId).subscribe(new HttpCallback<ApiResponse2>() {
            @Override
            public void onError(String error) {
                ToastUtils.show(error);
            }

            @Override
            public void onSuccess(ApiResponse2 data) {
                super.onSuccess(data);
                ToastUtils.show("禁播成功");
            }
        });
    }

    /**
     * 下播
     */
    private void closeLive() {
        // Ends the live given by liveInfo; the success message comes from a string resource.
        UserApi.finishLive(liveInfo.liveId, liveInfo.roomId).subscribe(new HttpCallback<ApiResponse2>() {
            @Override
            public void onError(String error) {
                ToastUtils.show(error);
            }

            @Override
            public void onSuccess(ApiResponse2 data) {
                super.onSuccess(data);
                ToastUtils.show(activity.getString(R.string.str_live_close_success));
            }
        });
    }

    /**
     * 任命场控
     */
    private void setManager() {
        // Appoints userInfo as a live controller; only the user id is sent, with no room id.
        UserApi.setLiveController(userInfo.getUserId()).subscribe(new HttpCallback<ApiResponse2>() {
            @Override
            public void onError(String error) {
                ToastUtils.show(error);
            }

            @Override
            public void onSuccess(ApiResponse2 data) {
                super.onSuccess(data);
                ToastUtils.show("设置成功");
            }
        });
    }

    /**
     * 给按钮添加踢出用户选项
     */
    private void addKickOutOption(final ActionSheetDialog dialog) {
        // Shared by the Controller, Anchor and Manager cases; the confirmation names the user, and
        // OK kicks with toasts shown.
        dialog.addSheetItem(activity.getString(R.string.str_live_kickout), ActionSheetDialog.SheetItemColor.PINK, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {

                EasyAlertDialogHelper.createOkCancelDiolag(activity, null,
                        String.format(activity.getString(R.string.str_live_kickout_tip),
                                userInfo.getNickname()), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doCancelAction() {

                            }

                            @Override
                            public void doOkAction() {
                                kickOutUser(true);
                            }
                        }).show();

            }
        });
    }

    public void setCallback(TextCallback callback) {
        this.callback = callback;
    }

    public void setUserInfo(UserProfile2 userInfo) {
        this.userInfo = userInfo;
    }

    public void setLiveInfo(LiveCommonInfo liveInfo) {
        this.liveInfo = liveInfo;
    }

    /**
     * Receives the id of the target user when the warn item is tapped.
     */
    public interface TextCallback {
        void onResult(String text);
    }
}
