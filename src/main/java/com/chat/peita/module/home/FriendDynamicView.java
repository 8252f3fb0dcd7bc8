/*
 * Shows a user's dynamics in a two-column grid inside a frame view tied to one Activity.
 * setUserData fills the DynamicAdapter from a profile and may put an add-item at index 0;
 * hasHeader records that, and removeItem and openDynamicDetail shift positions by one because of
 * it. Tapping the add-item asks for call permissions and then navigates, while tapping a dynamic
 * opens BlogDetailActivity with that item as JSON. handleActivityResult lets the host activity
 * forward results so a removed dynamic leaves the grid.
 */
package com.chat.peita.module.home;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.peita.R;
import com.chat.peita.module.blogs.BlogDetailActivity;
import com.chat.peita.module.dynamic.DynamicDetailActivity;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import app.base.lib.util.PermissionHelper;
import base.utils.ScreenUtils;
import app.base.common.util.ToastUtils;
import app.data.api.UserApi;
import app.data.model.UserProfile2;
import app.dynamic.DynamicWrapper;
import lib.model.data.net.callback.HttpCallback;
import common.app.main.Navigator;
import core.ui.main.module.dynamic.GridSpacingDecoration;
import core.ui.main.module.dynamic.adapter.DynamicAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FriendDynamicView extends FrameLayout {

  @BindView(R.id.rv_dynamic) public RecyclerView rvDynamic;
  /**
   * The list last given to the adapter; it is the profile's own list object, so changes here also
   * change the profile.
   */
  public List<DynamicModel> dynamics;
  public Activity activity;
  public DynamicAdapter adapter;
  /**
   * True when index 0 of the adapter data is the add-item, so adapter positions run one ahead of
   * positions in a list without it.
   */
  public boolean hasHeader;

  public FriendDynamicView(@NonNull Activity activity) {
    super(activity);
    this.activity = activity;
    initViews();
  }

  /**
   * Fetches the latest copy of the dynamic at position, writes it into both the adapter and data,
   * then opens DynamicDetailActivity with the whole list as JSON under request code 101, the code
   * handleActivityResult checks. position indexes data, which has no header; e.g. with hasHeader,
   * position 2 updates adapter index 3.
   */
  private void openDynamicDetail(final List<DynamicModel> data, final int position) {
    UserApi.getDynamic(data.get(position).getBlogId()).subscribe(new HttpCallback<DynamicWrapper>() {
      @Override public void onSuccess(DynamicWrapper result) {
        super.onSuccess(result);
        // A null result or blog, or a missing adapter, leaves everything unchanged and opens
        // nothing.
        if (result != null && result.blog != null) {
          if (adapter != null) {

            DynamicModel blog = result.blog;
            adapter.getData().set(hasHeader ? position + 1 : position, blog);
            adapter.notifyItemChanged(hasHeader ? position + 1 : position);
            data.set(position, blog);

            Intent intent = new Intent(activity, DynamicDetailActivity.class);
            intent.putExtra("data", new Gson().toJson(data));
            intent.putExtra("position", position);
            activity.startActivityForResult(intent, 101);
          }
        }
      }

      @Override public void onError(String errorMsg) {
        // A blank error message falls back to a fixed hint asking the user to refresh the list.
        ToastUtils.show(TextUtils.isEmpty(errorMsg) ? "查看该详情失败，请刷新列表" : errorMsg);
      }
    });
  }

  private void initViews() {
    View view = LayoutInflater.from(activity).inflate(R.layout.include_friend_dynamic, this);
    // Binds rv_dynamic from the layout just inflated into this frame, so it must come after
    // inflate and before the grid setup.
    ButterKnife.bind(view, this);

    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 2);
    // Adds 2dp of spacing between grid cells in both directions.
    rvDynamic.addItemDecoration(new GridSpacingDecoration(ScreenUtils.dp2px(2.0F), ScreenUtils.dp2px(2.0F)));
    rvDynamic.setLayoutManager(layoutManager);
    rvDynamic.setFocusable(false);
    adapter = new DynamicAdapter();

    // The adapter shows this hint view whenever its data list is empty.
    adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty_hint, null));

    rvDynamic.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DynamicModel item = (DynamicModel) adapter.getItem(position);
        // A null item is ignored, so the tap does nothing.
        if (item == null) return;

        if (item.isAddItem()) {
          requestLiveVideoPermission();
        } else {
          List<DynamicModel> models = adapter.getData();
          List<DynamicModel> data = new ArrayList<>();
          data.addAll(models);

          if (data.size() > 1 && data.get(0).isAddItem()) {
            data.remove(0);
          }

          Intent intent = new Intent(activity, BlogDetailActivity.class);
          // Only the tapped item is passed, serialised to JSON under "data".
          intent.putExtra("data", new Gson().toJson(item));
          activity.startActivity(intent);
        }
      }
    });
  }

  private void requestLiveVideoPermission() {
    // Navigation runs only in the success callback; if the permission request fails, nothing else
    // happens here.
    PermissionHelper.requestCallPermissions(activity, activity.getString(R.string.live_video_target),
        new PermissionHelper.PermissionCallback() {
          @Override
          public void onRequestSuccess() {
            Navigator.navigateForResult(activity, 200, 2);
          }
        });
  }

  /**
   * Shows the user's dynamics; the own profile (hasHeader) gets the add-item in front.
   * Returns without change if the profile, its dynamic info or the list is null, leaving the old
   * adapter data. The profile's list is changed in place: a header may be inserted and owner
   * fields overwritten.
   */
  public void setUserData(UserProfile2 data, boolean hasHeader) {
    if (data == null || data.getDynamicInfo() == null || data.getDynamicInfo().getDynamics() == null) {
      return;
    }
    dynamics = data.getDynamicInfo().getDynamics();

    if (dynamics == null) {
      dynamics = new ArrayList<>();
    }

    this.hasHeader = hasHeader;
    if (this.hasHeader) {
      // An add-item already at index 0 is not added again, so repeated calls with the same list
      // keep a single header.
      if (dynamics.isEmpty() || !dynamics.get(0).isAddItem()) {
        DynamicModel header = new DynamicModel();
        header.setAddItem(true);
        dynamics.add(0, header);
      }
    }

    // After the header step this branch is reached only when hasHeader is false and the list is
    // empty; the adapter then shows its empty view and the grid's visibility is left as it was.
    if (dynamics == null || dynamics.isEmpty()) {
      adapter.setNewData(dynamics);
      return;
    }
    // Every entry, the add-item included when present, gets the profile's user id, nickname and
    // avatar.
    for (int i = 0; i < dynamics.size(); i++) {
      dynamics.get(i).setUserId(data.getUserId());
      dynamics.get(i).setNickname(data.getNickname());
      dynamics.get(i).setAvatar(data.getAvatar());
    }
    rvDynamic.setVisibility(VISIBLE);

    adapter.setNewData(dynamics);
  }

  /**
   * position is an index without the header; e.g. with hasHeader, position 0 removes adapter index
   * 1 and leaves the add-item. A negative or too-large position changes nothing, so the -1 default
   * from handleActivityResult has no effect.
   */
  public void removeItem(int position) {
    if (adapter != null && position >= 0) {
      List<DynamicModel> data = adapter.getData();

      if (this.hasHeader) {
        position = position + 1;
      }

      if (data != null && position < data.size()) {
        data.remove(position);
        adapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * A detail screen opened with request 101 that returns OK with its "position" has removed that
   * dynamic, so it leaves the grid too.
   */
  public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
      removeItem(data.getIntExtra("position", -1));
    }
  }
}
