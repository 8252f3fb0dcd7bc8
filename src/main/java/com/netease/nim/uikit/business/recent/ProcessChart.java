/*
 * The step cells are rebuilt as equal-width TextViews each time setTitle runs. The tasks list and
 * the clicks map outlive that rebuild, and a tap looks up its click and task only when it happens.
 * setTotal must come before setTitle, because total caps the number of cells and starts at 0,
 * which builds none. setClick may be called before or after setTitle.
 */
package com.netease.nim.uikit.business.recent;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.peita.R;
import com.dalretec.modellib.data.model.NoticeTaskData;

import java.util.ArrayList;
import java.util.List;

/**
 * The task bar of the messages tab: one cell per step (numbered from 1), a done step (status "2")
 * in the done colour. A tap on a step with a click set hands its task to that click.
 */
public class ProcessChart extends LinearLayout {

    public interface Click {
        void click(NoticeTaskData item);
    }

    public int total;
    public List<NoticeTaskData> tasks = new ArrayList<>();
    /**
     * Keyed by step number starting at 1, not by list index.
     */
    public SparseArray<Click> clicks = new SparseArray<>();

    public ProcessChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /** Shows the steps of the given tasks, up to the total. */
    public void setTitle(List<NoticeTaskData> list) {
        tasks = list != null ? list : new ArrayList<NoticeTaskData>();
        removeAllViews();
        // With total 3 and five tasks, three cells are built for tasks 0 to 2 and numbered 1 to 3.
        // A total larger than the list is limited by the list size.
        for (int i = 0; i < Math.min(total, tasks.size()); i++) {
            final int step = i + 1;
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(step + "\n" + tasks.get(i).title);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is read at tap time, so one set after setTitle still works. step -
                    // 1 maps the step back to its task index.
                    Click click = clicks.get(step);
                    if (click != null) click.click(tasks.get(step - 1));
                }
            });
            // Width 0 with weight 1 makes every cell take an equal share of the bar's width.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setColor();
    }

    /** Colours each step by its status. */
    public void setColor() {
        // Loops over the child cells. After setTitle their count never exceeds tasks.size(), so
        // tasks.get(i) stays in range. A null status counts as not done, because the comparison
        // starts from the constant.
        for (int i = 0; i < getChildCount(); i++) {
            boolean done = "2".equals(tasks.get(i).status);
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(done ? R.color.task_done : R.color.gray));
        }
    }

    public void setClick(int step, Click click) {
        clicks.put(step, click);
    }
}
