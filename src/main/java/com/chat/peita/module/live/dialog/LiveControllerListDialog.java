/*
 * Shows the staff list from LiveApi.getSecurityStaff in a dialog and lets each entry be removed.
 * onCreateView sets up a LiveRankAdapter in CONTROLLER mode, starts the fetch and fills the
 * adapter when it returns. A child click on a row calls remove, which asks the server to delete
 * that user and drops the row locally only after success. The adapter field is shared by the view
 * setup and both callbacks, so remove relies on onCreateView having run first. Every failure only
 * shows the server's message as a toast.
 */
package com.chat.peita.module.live.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.live.LiveRankEnum;

import app.api.ApiResponse2;
import app.base.common.util.ToastUtils;
import app.data.api.LiveApi;
import app.live.LiveMicListResponse;
import app.live.LiveMicUser;
import app.live.adapter.LiveRankAdapter;
import lib.model.data.net.callback.HttpCallback;

/**
 * The anchor's controllers (场控) from the server; a row's delete button takes that user off them.
 */
public class LiveControllerListDialog extends DialogFragment {
    public static final String TAG = "LiveControllerListDialog";

    public LiveRankAdapter adapter;

    public static void show(Activity activity) {
        // The activity must be a FragmentActivity, because any other Activity makes the cast throw
        // ClassCastException.
        new LiveControllerListDialog().show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_controller_list, container, false);
        RecyclerView list = view.findViewById(R.id.rv_controller);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LiveRankAdapter(LiveRankEnum.CONTROLLER);
        list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int position) {
                // The user is looked up by position at the moment of the tap and handed on as an
                // object, so the later removal does not depend on the position.
                remove(adapter.getItem(position));
            }
        });
        LiveApi.getSecurityStaff().subscribe(new HttpCallback<LiveMicListResponse>() {
            @Override
            public void onSuccess(LiveMicListResponse data) {
                // The server's list replaces any rows wholesale.
                adapter.setNewData(data.data);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
        return view;
    }

    private void remove(final LiveMicUser user) {
        LiveApi.deleteSecurityStaff(user.userId).subscribe(new HttpCallback<ApiResponse2>() {
            @Override
            public void onSuccess(ApiResponse2 data) {
                // Removes by object through List.remove(Object), not by index, so the tapped user
                // goes even if rows shifted while the request was pending. Editing getData()
                // directly bypasses the adapter's notifications, which is why notifyDataSetChanged
                // follows.
                adapter.getData().remove(user);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
