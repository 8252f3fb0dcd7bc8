/*
 * Lists the users who viewed the current user's profile. initView creates one LookMeAdapter and
 * attaches it, and getLookMe fills it from the visitor request. The list is reloaded on every
 * onResume, and again each time the page becomes visible after its first showing. A failed request
 * leaves the current list unchanged.
 */
package com.netease.nim.uikit.business.msg;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chat.peita.R;
import com.netease.nim.uikit.business.msg.adapter.LookMeAdapter;
import com.pingan.baselibs.pagerfragment.BasePagerFragment;

import app.model.data.api.UserApi2;
import app.data.model.UserInfo3;
import lib.model.data.net.callback.HttpCallback;

import java.util.List;

/**
 * 谁看过我
 */
public class LookMeFragment extends BasePagerFragment {
    /**
     * Created once in initView; each response replaces the adapter's data instead of replacing the
     * adapter.
     */
    public LookMeAdapter lookMeAdapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    @Override
    public int getContentViewId() {
        return com.netease.nim.uikit.R.layout.frag_msg_lookme;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        lookMeAdapter = new LookMeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(lookMeAdapter);
    }

    @Override
    public void onRealVisible(boolean isFirstVisible, boolean isFragmentVisible) {
        // The first showing is skipped because onResume already loads the list; later returns to
        // this page load it again.
        if (isFragmentVisible && !isFirstVisible) {
            getLookMe();
        }

    }

    public void getLookMe() {
        UserApi2.getVisitorList().subscribe(new HttpCallback<List<UserInfo3>>() {
            @Override
            public void onSuccess(List<UserInfo3> infos) {
                lookMeAdapter.setNewData(infos);
                lookMeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {

            }
        });
    }




    @Override
    public void onResume() {
        super.onResume();
        getLookMe();
    }
}
