/*
 * Wraps an Android Dialog that shows a title, content text and two buttons from a layout bound
 * with ButterKnife. The constructor inflates and binds at once, so the setters can be chained
 * right after new and before show. By default the dismiss button closes the dialog. dismiss also
 * drops the context, after which show does nothing.
 */
package com.dalretec.apppublicmodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chat.peita.R;

import base.utils.ScreenUtils;

public class HintDialog {

    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.tv_dismiss)
    public TextView tvDismiss;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_option)
    public TextView tvOption;

    public Dialog dialog;
    public Context context;

    public HintDialog(Context context) {
        this.context = context;
        initView();
    }

    public HintDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    /**
     * The width is three quarters of ScreenUtils.screenWidth, so 1080 gives 810. The views must be
     * bound before the click listener is set, or tvDismiss would still be null.
     */
    public void initView() {
        View convertView = LayoutInflater.from(context).inflate(com.dalretec.apppublicmodule.R.layout.dialog_limit_hint_layout, null);
        ButterKnife.bind(this, convertView);
        dialog = new Dialog(context);
        dialog.setContentView(convertView);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ScreenUtils.screenWidth * 3 / 4;
        dialog.getWindow().setAttributes(attributes);
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        // Returns quietly once dismiss has cleared the context.
        if (null == dialog || context == null) return;
        dialog.show();
    }

    public HintDialog showDismissButton() {
        tvDismiss.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * A null listener keeps the default dismiss action, and an empty text keeps the layout's
     * label. The button becomes visible in every case.
     */
    public HintDialog setDismissButton(View.OnClickListener listener, String text) {
        if (listener != null)
            tvDismiss.setOnClickListener(listener);

        if (!TextUtils.isEmpty(text))
            tvDismiss.setText(text);

        tvDismiss.setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * Clearing the context makes later show calls return early, so a dismissed HintDialog cannot
     * be shown again.
     */
    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
        context = null;
    }

    public HintDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public HintDialog setOptionButton(View.OnClickListener listener, String text) {
        if (listener != null)
            tvOption.setOnClickListener(listener);
        // A null or empty text falls back to the fixed label.
        tvOption.setText(TextUtils.isEmpty(text) ? "确定" : text);
        return this;
    }
}
