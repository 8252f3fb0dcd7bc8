package com.pingan.baselibs.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chat.peita.R;

/**
 * The screens' title bar: a back button on the left (tv_title_back), the title in the middle, a
 * text button (tv_title_right) or an icon button (iv_title_right) on the right, and a bottom line.
 * The buttons stay hidden until one of the set methods shows them.
 */
public class TitleLayout extends RelativeLayout {
    public TextView backText;
    public TextView titleText;
    public TextView rightText;
    public ImageView rightImage;
    public View line;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_title_layout, this, true);
        backText = findViewById(R.id.tv_title_back);
        titleText = findViewById(R.id.tv_title);
        rightText = findViewById(R.id.tv_title_right);
        rightImage = findViewById(R.id.iv_title_right);
        line = findViewById(R.id.v_title_line);
    }

    /** Shows the back button with a text (0 = none) and an icon (0 = none). */
    public void setLeftButton(int textRes, int iconRes, OnClickListener listener) {
        if (textRes == 0) {
            backText.setText(null);
        } else {
            backText.setText(textRes);
        }
        setLeftIcon(iconRes);
        backText.setOnClickListener(listener);
        backText.setVisibility(VISIBLE);
    }

    public void setLeftIcon(int iconRes) {
        backText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    /** Sets the title text; 0 clears it. */
    public void setTitleRes(int textRes) {
        if (textRes == 0) {
            titleText.setText(null);
        } else {
            titleText.setText(textRes);
        }
    }

    public void setRightText(int textRes, OnClickListener listener) {
        rightText.setText(textRes);
        rightText.setOnClickListener(listener);
        rightText.setVisibility(VISIBLE);
    }

    public void setRightImage(int iconRes, OnClickListener listener) {
        setRightIcon(iconRes);
        rightImage.setOnClickListener(listener);
        rightImage.setVisibility(VISIBLE);
    }

    public void setRightIcon(int iconRes) {
        rightImage.setImageResource(iconRes);
    }

    /** Colours the bottom line with a colour resource. */
    public void setLineColor(int colorRes) {
        line.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
