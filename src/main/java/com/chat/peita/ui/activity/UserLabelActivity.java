/*
 * Lets the user pick labels of one type, interests or wants, and saves the choice before the
 * screen closes. initView reads the type and the already selected ids from the launching intent;
 * init then loads the labels of that type. Leaving by the back key or the title's back view sends
 * the selected ids as a JSON string. The screen finishes only when that request returns, whether
 * it succeeds or fails.
 */
package com.chat.peita.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chat.peita.R;
import com.chat.peita.widget.MyLayoutManager;
import com.pingan.baselibs.base.BaseActivity;

import app.main.core.adapter.LabelSelectAdapter;
import app.base.common.util.ToastUtils;
import app.model.data.api.UserApi2;
import app.data.model.IdNameItem;
import app.api.ApiResponse2;
import lib.model.data.net.callback.HttpCallback;

import java.util.List;

public class UserLabelActivity extends BaseActivity {
    @BindView(R.id.label_rv)
    public RecyclerView label_rv;
    public LabelSelectAdapter labelAdapter;
    /**
     * Read from the "type" extra and used for the title, the label query and the save request, so
     * both calls use the same type.
     */
    public String labelType;

    @Override
    public int getContentViewId() {
        return R.layout.act_user_label;
    }

    @Override
    public void init() {
        loadLabels();
    }

    @Override
    public void initView() {
        labelType = getIntent().getStringExtra("type");
        if("expects".equals(labelType)){
            setTitle("期望对象");
        }else{
            setTitle("兴趣爱好");
        }
        setBack();
        labelAdapter = new LabelSelectAdapter();
        // The preselected ids are set before any labels load, so the adapter can mark them once
        // the data arrives.
        labelAdapter.setSelectedIds(getIntent().getStringArrayListExtra("ids"));
        MyLayoutManager layoutManager = new MyLayoutManager();
        label_rv.setLayoutManager(layoutManager);
        label_rv.setAdapter(labelAdapter);
    }

    /**
     * The adapter stays empty until this request succeeds.
     */
    public void loadLabels(){
        UserApi2.getLabelList(labelType)
                .subscribe(new HttpCallback<List<IdNameItem>>() {
                    // A load error is shown, and the list stays empty.
                    @Override
                    public void onError(String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onSuccess(List<IdNameItem> data) {
                        labelAdapter.setNewData(data);
                        labelAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_title_back){
            saveLabels();
        }
    }

    /**
     * The superclass is not called; the screen closes from saveLabels' callbacks, after the save
     * request completes.
     */
    @Override
    public void onBackPressed() {

        saveLabels();
    }

    /**
     * The selected ids are sent as one JSON string. On error the message is shown and the screen
     * still finishes, so a failed save doesn't trap the user.
     */
    public void saveLabels(){
        UserApi2.saveLabelList(labelType, JSON.toJSONString(labelAdapter.getSelectedIds()))
                .subscribe(new HttpCallback<ApiResponse2>() {
                    @Override
                    public void onError(String message) {
                        ToastUtils.show(message);
                        finish();
                    }

                    @Override
                    public void onSuccess(ApiResponse2 data) {
                        finish();
                    }
                });
    }
}
