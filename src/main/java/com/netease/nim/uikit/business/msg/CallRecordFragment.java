/*
 * Shows the user's call records for one day and one call direction, and fetches them again
 * whenever the date or direction changes. init sets the starting state: direction "my_call" and
 * today's date as yyyy-MM-dd. It then sends the first request and builds the date picker. The
 * picker listener and onClick both change the shared fields date_str and type and then call
 * getCallRecord, which reads those two fields. A successful response replaces the list's adapter,
 * and a failure empties the list and shows the error as a toast.
 */
package com.netease.nim.uikit.business.msg;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import widget.picker.framework.picker.DatePicker;
import widget.picker.framework.util.DensityUtil;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.R2;
import com.netease.nim.uikit.business.msg.adapter.CallRecordAdapter;
import com.pingan.baselibs.pagerfragment.BasePagerFragment;
import com.dalretec.modellib.data.model.CallRecordEntity;

import app.base.common.util.ToastUtils;
import app.model.data.api.UserApi2;
import lib.model.data.net.callback.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CallRecordFragment extends BasePagerFragment {

    @BindView(R2.id.my_call_tv)
    public TextView my_call_tv;
    @BindView(R2.id.my_answer_tv)
    public TextView my_answer_tv;
    @BindView(R2.id.date_tv)
    public TextView date_tv;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    public CallRecordAdapter adapter;
    public DatePicker mDatePicker;
    /**
     * The date sent with every request, in year-month-day form; it is set to today in init and
     * replaced by each date chosen in the picker.
     */
    public String date_str;//日期
    /**
     * Only these two values are ever assigned, and the selected state of the two tab views always
     * mirrors it.
     */
    public String type;//通话类型（my_call/my_answer）

    @Override
    public int getContentViewId() {
        return R.layout.frag_call_record;
    }

    @Override
    public void init() {
        // Marking the outgoing tab selected here matches type below, so onClick's isSelected guard
        // ignores the first tap on it.
        my_call_tv.setSelected(true);
        type = "my_call";
        Date currentTime = new Date();
        // SimpleDateFormat uses the device's default time zone, so this is the local calendar day,
        // with month and day zero-padded to two digits.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        date_str = formatter.format(currentTime);
        date_tv.setText(date_str);
        // The first fetch runs before the picker exists, since the request depends only on
        // date_str and type, both set just above.
        getCallRecord();
        // The cast requires the fragment to be attached to an Activity; this one picker is built
        // once and reused by every tap on the date row.
        mDatePicker = newToDatePicker((Activity) getContext());
        mDatePicker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Rebuilds date_str from the picked parts joined by hyphens, then refreshes the
                // label and the list so all three stay in step.
                date_str = String.format("%s-%s-%s", year, month, day);
                date_tv.setText(date_str);
                getCallRecord();
            }
        });
    }

    /**
     * Builds a picker limited to the range from 1 January two years back through today, opened on
     * today.
     */
    public static DatePicker newToDatePicker(Activity activity) {
        Calendar cal = Calendar.getInstance();
        // For example, in year Y the earliest date that can be chosen is 1 January of Y-2.
        int min_year = cal.get(Calendar.YEAR) - 2;
        DatePicker picker = new DatePicker(activity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(DensityUtil.dpToPx(activity, 10.0F));
        // Calendar.MONTH counts from zero, hence the +1, so the picker receives months 1 to 12.
        picker.setRangeEnd(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));

        picker.setRangeStart(min_year, 1, 1);
        picker.setSelectedItem(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
        picker.setTextColor(activity.getResources().getColor(R.color.black));
        picker.setLabelTextColor(activity.getResources().getColor(R.color.gray));
        picker.setDividerColor(activity.getResources().getColor(R.color.gray));
        picker.setTopLineColor(activity.getResources().getColor(R.color.gray));
        picker.setResetWhileWheel(false);
        return picker;
    }

    @Override
    public void onRealVisible(boolean isFirstVisible, boolean isFragmentVisible) {

    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Requests the records for the current date_str and type and shows them when the call
     * completes.
     */
    public void getCallRecord() {
        UserApi2.getCallRecords(date_str, type).subscribe(new HttpCallback<List<CallRecordEntity>>() {
            @Override
            public void onSuccess(List<CallRecordEntity> data) {
                // A new adapter for each response replaces the whole list rather than updating it
                // in place.
                adapter = new CallRecordAdapter(data);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(String error) {
                // The list shown is of the previous date or type, so it is cleared.
                recyclerView.setAdapter(null);
                ToastUtils.show(error);
            }
        });
    }

    /**
     * Handles the two direction tabs, which work as a two-way toggle, and the date row, which
     * opens the picker.
     */
    @OnClick({R2.id.my_call_tv, R2.id.my_answer_tv, R2.id.date_ll})
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.my_call_tv) {
            // Tapping the tab that is already selected returns early, so the same records are not
            // requested twice.
            if (view.isSelected()) return;
            view.setSelected(true);
            my_answer_tv.setSelected(false);
            type = "my_call";
            getCallRecord();

        }
        if (id == R.id.my_answer_tv) {
            if (view.isSelected()) return;
            view.setSelected(true);
            my_call_tv.setSelected(false);
            type = "my_answer";
            getCallRecord();
        } else if (id == R.id.date_ll) {
            // Opening the picker does not fetch anything; the listener set in init fetches once a
            // date is chosen.
            mDatePicker.show();
        }
    }


}
