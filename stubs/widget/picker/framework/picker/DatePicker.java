// Stand-in for the wheel picker library's widget.picker.framework.picker.DatePicker: a dialog
// with year, month and day wheels, limited to a date range.
package widget.picker.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date dialog built on show(): three NumberPicker wheels (year, month, day) between rangeStart
 * and rangeEnd, starting at the selected date. A wheel turned by the user brings the wheels below
 * it back into the range and the month's length (or, with resetWhileWheel, to their first valid
 * value). 确定 clamps the wheels once more and reports the date with two-digit month and day
 * ("2026", "03", "07"); 取消 just closes.
 */
public class DatePicker {

    /** Told the date chosen with 确定. */
    public interface OnDatePickedListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private boolean canceledOnTouchOutside;
    private boolean useWeight;
    private boolean resetWhileWheel = true;
    private int topPadding;
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    private int selectedYear, selectedMonth, selectedDay;
    private int textColor = Color.BLACK;
    private int labelTextColor = Color.BLACK;
    private int dividerColor = Color.LTGRAY;
    private int topLineColor = Color.LTGRAY;
    private OnDatePickedListener listener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** Whether the three wheels share the dialog's width equally. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** Space in pixels above the wheels. */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    /** Colour of the lines between the wheels. */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    /** Colour of the line along the top of the dialog. */
    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    /** Whether turning a wheel sets the wheels below it to their first valid value. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        View topLine = new View(activity);
        topLine.setBackgroundColor(topLineColor);
        content.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(0, topPadding, 0, 0);
        content.addView(wheels);

        yearWheel = addWheel(wheels, "年", startYear, endYear, selectedYear);
        monthWheel = addWheel(wheels, "月", 1, 12, selectedMonth);
        dayWheel = addWheel(wheels, "日", 1, 31, selectedDay);
        fit(null);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        fit(null);
                        setSelectedItem(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
                        if (listener != null) {
                            listener.onDatePicked(String.valueOf(selectedYear),
                                    String.format(Locale.US, "%02d", selectedMonth),
                                    String.format(Locale.US, "%02d", selectedDay));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    private NumberPicker addWheel(LinearLayout wheels, String label, int min, int max, int value) {
        if (wheels.getChildCount() > 0) {
            View divider = new View(activity);
            divider.setBackgroundColor(dividerColor);
            wheels.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        LinearLayout column = new LinearLayout(activity);
        column.setGravity(Gravity.CENTER);
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
        }
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fit(picker);
            }
        });
        column.addView(wheel);
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        labelView.setTextColor(labelTextColor);
        column.addView(labelView);
        wheels.addView(column, useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    /**
     * Brings month and day into the range for the wheels' year (and month), the day also into the
     * month's length. changed is the wheel the user turned (null when none): with resetWhileWheel
     * the wheels below it go to their first valid value.
     */
    private void fit(NumberPicker changed) {
        int year = yearWheel.getValue();
        int minMonth = year == startYear ? startMonth : 1;
        int maxMonth = year == endYear ? endMonth : 12;
        int month = resetWhileWheel && changed == yearWheel
                ? minMonth : clamp(monthWheel.getValue(), minMonth, maxMonth);
        monthWheel.setValue(month);

        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        int monthLength = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int minDay = year == startYear && month == startMonth ? startDay : 1;
        int maxDay = year == endYear && month == endMonth ? Math.min(endDay, monthLength) : monthLength;
        int day = resetWhileWheel && changed != null && changed != dayWheel
                ? minDay : clamp(dayWheel.getValue(), minDay, maxDay);
        dayWheel.setValue(day);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
