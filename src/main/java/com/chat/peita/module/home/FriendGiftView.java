/*
 * Shows a user's received gifts in a three-column grid with a FriendInfoView as the adapter
 * header. The header switches between an info tab, which empties the grid, and a gift tab, which
 * shows the gift list. setGifts sets the first page and the total shown in the header. Scrolling
 * to the end calls getMoreGifts, which pages on from gifts.size() in steps of 15 and feeds
 * appendGifts. hasMore and totalCount are shared across these calls, and setUserData must supply
 * the user id before more pages can load.
 */
package com.chat.peita.module.home;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.peita.R;

import app.model.data.api.GiftApi;
import app.data.model.GiftItem;
import app.data.model.UserProfile2;
import lib.model.data.net.callback.HttpCallback;
import core.ui.main.module.gift.GiftAdapter;

import java.util.ArrayList;
import java.util.List;

public class FriendGiftView extends FrameLayout {

  public RecyclerView giftRecycler;
  public GiftAdapter adapter;
  public List<GiftItem> gifts;
  public FriendInfoView infoView;
  public String userId;

  public FriendGiftView(@NonNull Activity activity) {
    super(activity);

    View view = LayoutInflater.from(activity).inflate(R.layout.view_friend_gift, this);

    giftRecycler = view.findViewById(R.id.pull_recycler_view);
    // Bottom padding equal to the bottom bar's height, with clipping off, lets the last row scroll
    // out from under that bar.
    giftRecycler.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.friend_details_bottom_bar_height));
    giftRecycler.setClipToPadding(false);

    GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
    giftRecycler.setLayoutManager(layoutManager);
    adapter = new GiftAdapter();
    giftRecycler.setAdapter(adapter);

    infoView = new FriendInfoView(activity);
    adapter.addHeaderView(infoView);

    infoView.setSelectListener(new FriendInfoView.SelectListener() {
      @Override public void onInfoSelected() {
        // The info tab shows only the header by giving the adapter an empty list; gifts is kept
        // for when the gift tab is chosen again.
        adapter.setNewData(new ArrayList<GiftItem>());
      }

      @Override public void onGiftSelected() {
        adapter.setNewData(gifts);
      }
    });

    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        // Once hasMore is false, each further load request just ends load-more without a network
        // call.
        if (hasMore) {
          getMoreGifts();
        } else {
          adapter.loadMoreEnd();
        }
      }
    },giftRecycler);
  }

  public void getMoreGifts() {
    // Without a user id there is nothing to page, so paging stops for good.
    if (TextUtils.isEmpty(userId)) {
      hasMore = false;
      return;
    }
    // The offset is the count already held, so each page continues where the last one ended; e.g.
    // with 6 gifts held the next request asks for 15 starting at 6.
    GiftApi.getGiftList(userId, 15, gifts.size()).subscribe(new HttpCallback<List<GiftItem>>(){
      @Override public void onError(String errorMsg) {
        hasMore = false;
        adapter.loadMoreEnd();
      }

      @Override public void onSuccess(List<GiftItem> giftItems) {
        appendGifts(giftItems);
      }
    });
  }

  public boolean hasMore = true;
  public int totalCount;

  /**
   * Recomputes the total from scratch as the sum of each item's count, not the number of items;
   * e.g. two items with counts 3 and 4 show 7.
   */
  public void setGifts(List<GiftItem> datas) {
    totalCount = 0;
    for (GiftItem item : datas) {
      totalCount += item.count;
    }

    // A first page of fewer than 6 items is taken as the whole list, so no further page is
    // fetched.
    if (datas.size() < 6) hasMore = false;

    this.gifts = datas;
    adapter.setNewData(gifts);

    infoView.setGiftTotal(String.format("共%s个", totalCount));
  }

  public void setUserData(UserProfile2 data, boolean isSelf) {
    if (data != null) {
      this.userId = data.getUserId();
    }
    infoView.setData(data, isSelf);
  }

  public void appendGifts(List<GiftItem> datas) {
    // A null or empty page means the list is exhausted, so paging ends.
    if (datas == null || datas.size() == 0) {
      hasMore = false;
      adapter.loadMoreEnd();
      return;
    }
    // Marks this load as finished so the next scroll to the end can request another page.
    adapter.loadMoreComplete();
    for (GiftItem item : datas) {
      // The running total grows by each new item's count, and the header text is then refreshed to
      // match.
      totalCount += item.count;
    }
    gifts.addAll(datas);
    adapter.notifyDataSetChanged();

    infoView.setGiftTotal(String.format("共%s个", totalCount));
  }
}
