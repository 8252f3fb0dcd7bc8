package com.netease.nim.rabbit.pop;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.demo.R;

import base.utils.ScreenUtils;
import app.base.core.widget.PopupBuilder;

/**
 * Centred popup with a title, HTML content, and either one wide button or a pair. Width is the
 * screen width minus 80dp; height -2 wraps the content.
 */
public class PopCallDialog1 {

    public PopupBuilder customPopWindow;

    /**
     * type 0 selects layout one and any other value selects layout two. touch decides whether
     * touching outside dismisses.
     */
    public PopCallDialog1(Context context,int type,boolean touch) {
        View view;
        if (type==0) {
            view = LayoutInflater.from(context).inflate(R.layout.pop_call_hint_type_one, null, false);
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.pop_call_hint_type_two, null, false);
        }

        title_tv = view.findViewById(R.id.title_tv);
        content_tv = view.findViewById(R.id.content_tv);
        btn_tv1 = view.findViewById(R.id.btn_tv1);
        btn_tv2 = view.findViewById(R.id.btn_tv2);
        btn_tv3 = view.findViewById(R.id.btn_tv3);
        btns_ll =  view.findViewById(R.id.btns_ll);


        customPopWindow = new PopupBuilder.Builder(context)
                .setFocusable(true)
                .setOutsideTouchable(touch)
                .setBackgroundDim(0.5f)
                .setContentView(view)
                .setSize(ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 80),  -2)
                .build();

    }

    public void show(View view) {
        customPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    public void dismiss(){
        customPopWindow.dismiss();
    }

    public TextView title_tv, content_tv,btn_tv1,btn_tv2,btn_tv3;
    public View btns_ll;

    public static PopCallDialog1 build(Context context,int type,boolean touch) {
        return new PopCallDialog1(context,type,touch);
    }

    public PopCallDialog1 setContent(String content) {
        // The content is parsed as HTML, so markup in it is rendered rather than shown as text.
        content_tv.setText(Html.fromHtml(content));
        return this;
    }



    public PopCallDialog1 setTitle(String title) {
        // The title view only becomes visible here. Without this call it keeps its inflated
        // visibility.
        title_tv.setVisibility(View.VISIBLE);
        title_tv.setText(title);
        return this;
    }
    /**
     * Single-button mode hides the two-button row. The popup dismisses after the listener runs;
     * with a null listener it just dismisses.
     */
    public PopCallDialog1 setButton(String text, View.OnClickListener onClickListener) {
        btn_tv1.setText(text);
        btn_tv1.setVisibility(View.VISIBLE);
        btns_ll.setVisibility(View.GONE);
        btn_tv1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onClickListener!=null)
                onClickListener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    /**
     * Two-button mode hides btn_tv1. Whichever setButton is called last decides the mode.
     */
    public PopCallDialog1 setButton(String text, final View.OnClickListener onClickListener,String text2, final View.OnClickListener onClickListener2) {
        btns_ll.setVisibility(View.VISIBLE);
        btn_tv1.setVisibility(View.GONE);
        btn_tv2.setText(text);
        btn_tv3.setText(text2);
        btn_tv2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onClickListener!=null)
                    onClickListener.onClick(v);
                dismiss();
            }
        });

        btn_tv3.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onClickListener2!=null)
                    onClickListener2.onClick(v);
                dismiss();
            }
        });
        return this;
    }

}
