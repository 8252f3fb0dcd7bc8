/*
 * Hosts the messages screen: a four-page ViewPager under a SlidingTabLayout, plus a task progress
 * chart. The pages are the recent contacts list, MsgNearFragment, call records and profile
 * visitors. The two contact lists report unread counts back here through RecentContactsCallback,
 * which become tab badges, and they open chat sessions when an item is tapped. Each onResume
 * reloads the notice tasks. setProcessData draws them into the ProcessChart with a click action
 * per step, or holds them in taskProcess until initView replays them if the views are not bound
 * yet. currentIndex follows the selected page so that the title sizes and the clear button match
 * it.
 */
package com.netease.nim.uikit.business.msg;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chat.peita.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.netease.nim.uikit.R2;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.ProcessChart;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pingan.baselibs.base.BaseFragment;
import com.pingan.baselibs.pagerfragment.BaseFragmentPagerAdapter;
import com.pingan.baselibs.pagerfragment.BasePagerFragment;
import com.pingan.baselibs.pagerfragment.RealVisibleOnPageChangeListener;
import com.dalretec.modellib.data.model.NoticeTaskData;

import lib.base.common.badge.BadgeManager;
import app.base.common.util.JsonUtil;
import app.base.lib.util.PermissionHelper;
import lib.model.app.bridge.MsgBridge;
import lib.model.app.bridge.MsgBridgeFactory;
import app.model.data.api.UserApi2;
import app.data.model.MenuListHolder;
import app.data.model.NoticeTaskResponse;
import app.data.model.UserProfile2;
import lib.model.data.net.callback.HttpCallback;
import com.flyco.tablayout.listener.OnTabSelectListener;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MainMsgFragment extends BaseFragment {

    /**
     * Set when the pager first builds page 0 and null before that, which getRecentContactItem and
     * getUnReadNear check for.
     */
    public RecentContactsFragment recentContactsFragment;

    @BindView(R2.id.tablayout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.clear_tv)
    public View clear_tv;
    @BindView(R2.id.process)
    public ProcessChart process;
    @BindView(R2.id.rl_process)
    public View rl_process;
    public TabPagerAdapter adapter;

    /**
     * Holds task data that arrived before the views were bound, so that initView can pass it to
     * setProcessData.
     */
    public NoticeTaskResponse taskProcess;
    /**
     * The last total passed to BadgeManager; initView also reads it to restore the page-0 badge on
     * a new tab layout.
     */
    public int lastUnreadCount;
    /**
     * Index of the selected page; it starts at 0 to match the first tab.
     */
    public int currentIndex;

    public UserProfile2 userInfo;
    /**
     * Fetched on first need in setProcessData and reused by every step's click handler.
     */
    public MsgBridge bridge;

    @BindView(R2.id.view_pager)
    public ViewPager viewPager;

    /** The notice task request from the last resume; disposed when the fragment pauses. */
    public Disposable noticeTaskRequest;

    /**
     * Sets the chart's step count from the user's role (5 for role 1, 6 otherwise) before
     * requesting the task list; a failure hides the whole progress row.
     */
    private void loadNoticeTask() {

        // Refreshed on each resume; the click handlers for steps 3 and 4 read this copy.
        userInfo = UserApi2.getCurrentUser();
        if (userInfo.role == 1) {
            process.setTotal(5);
        } else {
            process.setTotal(6);
        }
        UserApi2.getNoticeTask().subscribe(new HttpCallback<NoticeTaskResponse>() {
            @Override
            public void onSuccess(NoticeTaskResponse data) {

                setProcessData(data);

            }

            @Override
            public void onError(String error) {
                rl_process.setVisibility(View.GONE);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Kept so that onPause can cancel the request and no late response updates views
                // that are no longer active.
                noticeTaskRequest = disposable;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void clearMsg() {
        recentContactsFragment.clearMsg();
    }

    @Override
    public int getContentViewId() {
        return com.netease.nim.uikit.R.layout.fragment_main_msg;
    }

    @Override
    public void initView() {

        List<String> tabList = new ArrayList<>();
        tabList.add("消息");//0
        tabList.add("密友");//1
        tabList.add("通话");//2
        tabList.add("谁看过我");//3

        adapter = new TabPagerAdapter();
        adapter.setData(tabList);

        viewPager.setAdapter(adapter);
        // A limit of 4 with four pages keeps every page alive, so their lists and badge callbacks
        // stay active while off screen.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new RealVisibleOnPageChangeListener(adapter) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0's title starts bold in initView, and leaving page 0 resets it to the
                // normal face.
                if (currentIndex == 0) {
                    tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT);
                }
                // Shrinks the previous title to 16 and enlarges the new one to 20 before
                // currentIndex moves; for example, going from page 0 to page 2 sets title 0 to 16
                // and title 2 to 20.
                tabLayout.getTitleView(currentIndex).setTextSize(16);
                tabLayout.getTitleView(position).setTextSize(20);

                currentIndex = position;
                // The clear button acts on the message list, so it is shown only on page 0.
                if (currentIndex == 0) {
                    clear_tv.setVisibility(View.VISIBLE);

                } else {
                    clear_tv.setVisibility(View.GONE);
                }
            }
        });
        tabLayout.setViewPager(viewPager);

        TextView textView = tabLayout.getTitleView(0);
        textView.setTextSize(20);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Resizes the titles as soon as a tab is tapped; onPageSelected repeats this and
                // then updates currentIndex.
                tabLayout.getTitleView(currentIndex).setTextSize(16);
                tabLayout.getTitleView(position).setTextSize(20);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tabLayout.setCurrentTab(0);
        tabLayout.setSelected(true);
        viewPager.setCurrentItem(0);

        // A new tab layout starts without badges, so the page-0 badge is restored from the last
        // count seen.
        if (lastUnreadCount != 0) {
            tabLayout.showMsg(0, lastUnreadCount);
            tabLayout.setMsgMargin(0, 15, 8);
        }
        clear_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMsg();
            }
        });

        // Replays task data that arrived before the views were bound; with null it reaches the
        // else branch and stores null again.
        setProcessData(taskProcess);

    }

    public RecentContactsCallback recentContactsCallback = new RecentContactsCallback() {

        @Override
        public void onRecentContactsLoaded() {
        }

        @Override
        public void onUnreadCountWatch(String unRead) {
            // unRead must be a decimal integer string, because parseInt throws on anything else.
            int count = Integer.parseInt(unRead);
            // tabLayout is null before binding, so counts that arrive that early are not shown.
            if (tabLayout != null) {

                if (count > 0) {
                    // This count is shown as a badge on tab 3, the visitors page, with the same
                    // margins as the other badges.
                    tabLayout.showMsg(3, count);
                    tabLayout.setMsgMargin(3, 15, 8);
                } else {
                    tabLayout.hideMsg(3);
                }
            }
        }

        @Override
        public void onUnreadCountChange(int unreadCount) {
            // BadgeManager is updated only when the total changes; lastUnreadCount remembers the
            // total for that check and for initView.
            if (unreadCount != lastUnreadCount) {
                BadgeManager.getInstance().setUnreadCount(unreadCount);
                lastUnreadCount = unreadCount;
            }
            if (tabLayout != null) {
                if (unreadCount > 0) {
                    tabLayout.showMsg(0, unreadCount);

                    tabLayout.setMsgMargin(0, 15, 8);
                } else {
                    tabLayout.hideMsg(0);
                }
            }

        }

        @Override
        public void onUnreadHeaderCountChange(int unreadCount) {
            BadgeManager.getInstance().setHeaderUnreadCount(unreadCount);
        }

        @Override
        public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment) {
            // Every attachment digest comes from the shared recent-contacts customization,
            // whatever the attachment type.
            return NimUIKitImpl.getRecentCustomization().getDefaultDigest(recentContact);
        }

        @Override
        public String getDigestOfTipMsg(RecentContact recent) {
            return null;
        }

        /**
         * 点击最近联系人，进入对应的群聊或单聊会话
         */
        @Override
        public void onItemClick(RecentContact recentContact) {
            // Session types other than team and P2P are ignored.
            if (recentContact.getSessionType() == SessionTypeEnum.Team) {
                NimUIKit.startTeamSession(getActivity(), recentContact.getContactId());
            } else if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
                NimUIKit.startP2PSession(getActivity(), recentContact.getContactId());
            }
        }
    };

    /**
     * Mirrors the last value passed to onHiddenChanged.
     */
    public boolean isHidden;

    @Override
    public void onHiddenChanged(boolean hidden) {
        isHidden = hidden;
    }

    /**
     * Page 1's callback uses only the unread count, shown as the tab-1 badge; unlike page 0's
     * callback it leaves the app badge alone.
     */
    public RecentContactsCallback nearContactsCallback = new RecentContactsCallback() {

        @Override
        public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment) {
            return NimUIKitImpl.getRecentCustomization().getDefaultDigest(recentContact);
        }

        @Override
        public String getDigestOfTipMsg(RecentContact recent) {

            return null;
        }

        @Override
        public void onRecentContactsLoaded() {

        }

        @Override
        public void onUnreadCountChange(int unreadCount) {

            if (tabLayout != null) {
                if (unreadCount > 0) {
                    tabLayout.showMsg(1, unreadCount);

                    tabLayout.setMsgMargin(1, 15, 8);
                } else {
                    tabLayout.hideMsg(1);
                }
            }
        }

        @Override
        public void onUnreadCountWatch(String unRead) {

        }

        @Override
        public void onUnreadHeaderCountChange(int unreadCount) {
        }

        /**
         * 点击最近联系人，进入对应的群聊或单聊会话
         */
        @Override
        public void onItemClick(RecentContact recentContact) {
            if (recentContact.getSessionType() == SessionTypeEnum.Team) {
                NimUIKit.startTeamSession(getActivity(), recentContact.getContactId());
            } else if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
                NimUIKit.startP2PSession(getActivity(), recentContact.getContactId());
            }
        }
    };

    @Override
    public void onResume() {

        super.onResume();
        loadNoticeTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null until the first request subscribes; disposing it stops a late response from
        // reaching paused views.
        if (noticeTaskRequest != null) {
            noticeTaskRequest.dispose();
        }
    }

    @Override
    public void init() {

    }

    public class TabPagerAdapter extends BaseFragmentPagerAdapter<String> {

        public TabPagerAdapter() {
            // Uses the child fragment manager so that the pages belong to this fragment.
            super(getActivity(), getChildFragmentManager());
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return getData(position);
        }

        @Override
        public Fragment generateFragment(int index, String data) {
            // Only page 0 is marked visible at creation, which matches the tab selected first.
            boolean isRealVisible = index == 0;

            Bundle args = new Bundle();
            if (index == 0) {
                // Page 0 is stored so that clearMsg and the getters can reach it, and it is wired
                // to the callback that drives the app badge.
                recentContactsFragment = BasePagerFragment.newInstance(MainMsgFragment.this.getContext(), RecentContactsFragment.class, args, true);
                recentContactsFragment.setCallback(recentContactsCallback);
                recentContactsFragment.setUserVisibleHint(true);
                return recentContactsFragment;
            } else if (index == 1) {
                MsgNearFragment fragment = BasePagerFragment.newInstance(mContext, MsgNearFragment.class, args, isRealVisible);
                fragment.setCallback(nearContactsCallback);
                return fragment;
            } else if (index == 2) {
                // Indexes 2 and 3 map to call records and visitors; any index above 2 that is not
                // 2 falls to the visitors page.
                return BasePagerFragment.newInstance(mContext, CallRecordFragment.class, args, isRealVisible);
            } else {
                return BasePagerFragment.newInstance(mContext, LookMeFragment.class, args, isRealVisible);
            }

        }
    }


    public List<RecentContact> getRecentContactItem() {
        if (recentContactsFragment != null) {
            return recentContactsFragment.getRecentContactItem();
        } else {
            return null;
        }
    }

    /**
     * Returns null until page 0 has been created.
     */
    public String getUnReadNear() {
        if (recentContactsFragment == null) return null;
        return recentContactsFragment.getUnReadNear();
    }


    /**
     * Each step's handler parses item.status and does nothing when it equals 2; any other value
     * opens that step's task through the bridge, and steps 3 to 5 branch on userInfo.role.
     */
    public void setProcessData(NoticeTaskResponse data) {
        if (data != null && rl_process != null && process != null) {
            rl_process.setVisibility(View.VISIBLE);
            process.setColor();
            process.setTitle(data.noticeTasks);

            if (bridge == null) {
                bridge = MsgBridgeFactory.getBridge();
            }
            process.setClick(2, new ProcessChart.Click() {
                @Override
                public void click(NoticeTaskData item) {
                    // status must be a numeric string; parseInt throws on anything else.
                    int status = Integer.parseInt(item.status);
                    if (status == 2) return;
                    bridge.openInfoTask(getActivity());
                }
            });
            process.setClick(3, new ProcessChart.Click() {
                @Override
                public void click(NoticeTaskData item) {
                    int status = Integer.parseInt(item.status);
                    if (status == 2) return;

                    // Role 1 opens the auth task; other roles must first grant the permission
                    // request before the video task opens.
                    if (userInfo.role == 1) {
                        bridge.openAuthTask(getActivity());

                    } else {
                        PermissionHelper.requestPermission(getActivity(), getActivity().getString(com.netease.nim.uikit.R.string.live_video_target), new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onRequestSuccess() {
                                bridge.openVideoTask(getActivity());
                            }
                        });
                    }

                }
            });
            process.setClick(4, new ProcessChart.Click() {
                @Override
                public void click(NoticeTaskData item) {
                    int status = Integer.parseInt(item.status);
                    if (status == 2) return;

                    if (userInfo.role == 1) {
                        // Collects only album entries with a non-empty nickname and passes them as
                        // JSON; with no album an empty list is serialized.
                        List infoList = new ArrayList<>();
                        MenuListHolder menuListHolder = userInfo.albumPhoto;
                        if (menuListHolder != null && menuListHolder.list != null) {
                            for (int i = 0; i < menuListHolder.list.size(); i++) {
                                if (!TextUtils.isEmpty(menuListHolder.list.get(i).nickname)) {
                                    infoList.add(menuListHolder.list.get(i));
                                }
                            }
                        }
                        bridge.openMenuTask(getActivity(), JsonUtil.toJson(infoList));
                    } else {
                        bridge.openAuthTask(getActivity());
                    }

                }
            });

            process.setClick(5, new ProcessChart.Click() {
                @Override
                public void click(NoticeTaskData item) {
                    int status = Integer.parseInt(item.status);
                    if (status == 2) return;

                    // Unlike steps 3 and 4, this step rereads the current user when clicked, which
                    // also updates the shared userInfo.
                    userInfo = UserApi2.getCurrentUser();
                    if (userInfo.role == 1) {
                        bridge.openChatTask(getActivity());
                    } else {
                        // Same filtering as step 4's role-1 branch: album entries without a
                        // nickname are dropped before the list is serialized.
                        List infoList = new ArrayList<>();
                        MenuListHolder menuListHolder = userInfo.albumPhoto;
                        if (menuListHolder != null && menuListHolder.list != null) {
                            for (int i = 0; i < menuListHolder.list.size(); i++) {
                                if (!TextUtils.isEmpty(menuListHolder.list.get(i).nickname)) {
                                    infoList.add(menuListHolder.list.get(i));
                                }
                            }
                        }
                        bridge.openMenuTask(getActivity(), JsonUtil.toJson(infoList));
                    }
                }
            });
            process.setClick(6, new ProcessChart.Click() {
                @Override
                public void click(NoticeTaskData item) {
                    int status = Integer.parseInt(item.status);
                    if (status == 2) return;
                    bridge.openChatTask(getActivity());
                }
            });
        } else {
            // 视图尚未就绪时先保存，initView 中再设置
            taskProcess = data;
        }

    }
}
