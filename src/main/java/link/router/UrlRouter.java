package link.router;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.chat.peita.tag.action.ShareAction;

import link.router.action.ChatAction;
import link.router.action.AddBlogAction;
import link.router.action.CloseAction;
import link.router.action.PacketDetailsAction;
import link.router.action.SetSkinAction;
import link.router.action.SendMsgAction;
import link.router.action.MyBlogAction;
import link.router.action.SetInfoAction;
import link.router.action.SendGroupMsgAction;
import link.router.action.SettingAction;
import link.router.action.CheckoutAction;
import link.router.action.UserInfoAction;
import link.router.action.ClubAction;
import link.router.action.VideoCallAction;
import link.router.action.ClubApplyListAction;
import link.router.action.ClubInviteAction;
import link.router.action.VideoVerifyAction;
import link.router.action.ChooseClubAction;
import link.router.action.WebViewAction;
import link.router.action.ClubListAction;
import link.router.action.MakePaymentAction;
import link.router.action.MeEditAction;
import link.router.action.FastAvAction;
import link.router.action.FeedbackAction;
import link.router.action.FishGameAction;
import link.router.action.VideoPlayerAction;
import link.router.action.GotoAction;
import link.router.action.GuardAction;
import link.router.action.LiveJoinRoomAction;
import link.router.action.NimLogUploadAction;
import link.router.action.NobilityAction;
import link.router.action.SysNoticeAction;
import link.router.action.OpenBoxAction;
import link.router.action.ViewInviteAction;
import link.router.action.PaymentAction;
import link.router.action.MyPhotosAction;

/**
 * 路由
 */
public class UrlRouter {
    /**
     * Only a scheme spelled exactly mimilive is handled, since the check uses equals.
     */
    public static final String SCHEME = "mimilive";

    public static boolean handleUrl(Activity context, String url) {
        // Empty or null urls are not handled and return false.
        if(TextUtils.isEmpty(url)){
            return false;
        }
        Uri uri = Uri.parse(url);
        if (SCHEME.equals(uri.getScheme())) {
            String host = uri.getHost();
            // Stays null for an unknown host, and also when a factory returns null; either way
            // nothing runs.
            ChatAction action = null;
            // Factories that take the Uri receive the whole link; the others get only the
            // Activity.
            if("userinfo".equals(host)){
                action = UserInfoAction.create(context,uri);
            } else if("checkout".equals(host)){
                action = CheckoutAction.create(context, uri);
            } else if("feedback".equals(host)){
                action = FeedbackAction.create(context);
            } else if("goto".equals(host)){
                action = GotoAction.create(context, uri);
            } else if("guard".equals(host)){
                action = GuardAction.create(context, uri);
            } else if("payment".equals(host)){
                action = PaymentAction.create(context);
            } else if("sendmsg".equals(host)){
                action = SendMsgAction.create(context, uri);
            } else if("setinfo".equals(host)){
                action = SetInfoAction.create(context);
            } else if("setting".equals(host)){
                action = SettingAction.create(context, uri);
            } else if("videocall".equals(host)){
                action = VideoCallAction.create(context, uri);
            } else if("videoplayer".equals(host)){
                action = VideoPlayerAction.create(context, uri);
            } else if("videoverify".equals(host)){
                action = VideoVerifyAction.create(context);
            } else if("webview".equals(host)){
                action = WebViewAction.create(context, uri);
            } else if("share".equals(host)){
                // ShareAction comes from another package but is assigned like the others, so it is
                // also a ChatAction.
                action = ShareAction.create(context, uri);
            } else if("close".equals(host)){
                action = CloseAction.create(context);
            } else if("addblog".equals(host)){
                action = AddBlogAction.create(context);
            }else if("sendgroupmsg".equals(host)){
                action = SendGroupMsgAction.create(context,uri);
            }else if("livejoinroom".equals(host)){
                action = LiveJoinRoomAction.create(context, uri);
            } else if("makepayment".equals(host)){
                action = MakePaymentAction.create(context, uri);
            }else if("nim_log_upload".equals(host)){
                action = NimLogUploadAction.create(context);
            }else if("getpacketdetails".equals(host)){
                action = PacketDetailsAction.create(context,uri);
            }else if("club_list".equals(host)){
                action = ClubListAction.create(context);
            }else if("club".equals(host)){
                action = ClubAction.create(context, uri);
            } else if("view_invite".equals(host)){
                action = ViewInviteAction.create(context, uri);
            } else if("choose_club".equals(host)){
                action = ChooseClubAction.create(context, uri);
            } else if("club_apply_list".equals(host)){
                action = ClubApplyListAction.create(context, uri);
            } else if("fast_av".equals(host)){
                action = FastAvAction.create(context, uri);
            } else if("club_invite".equals(host)){
                action = ClubInviteAction.create(context, uri);
            } else if("open_box".equals(host)){
                action = OpenBoxAction.create(context, uri);
            } else if("fish_game".equals(host)){
                action = FishGameAction.create(context);
            } else if("nobility".equals(host)){
                action = NobilityAction.create(context);
            } else if("sysnotice".equals(host)){
                action = SysNoticeAction.create(context);
            } else if("setskin".equals(host)){
                action = SetSkinAction.create(context);
            } else if("myphotos".equals(host)){
                action = MyPhotosAction.create(context);
            } else if("myblog".equals(host)){
                action = MyBlogAction.create(context);
            } else if("meedit".equals(host)){
                action = MeEditAction.create(context);
            }
            if(action != null){
                try {
                    // Exceptions from the action are printed and swallowed, so a failing action
                    // still leads to true below.
                    action.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // True for any mimilive url, even with an unknown host or no action run.
            return true;
        }
        // Other schemes, such as http, are left to the caller.
        return false;
    }
}
