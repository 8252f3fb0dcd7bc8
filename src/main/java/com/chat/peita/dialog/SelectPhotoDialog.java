/*
 * Inflates a sheet with two choices. Picking from the album first dismisses the dialog, then
 * reports RESULT_PICK_PHOTO with null data. Cancel dismisses the dialog without reporting
 * anything.
 */
package com.chat.peita.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chat.peita.R;
import com.pingan.baselibs.base.BaseDialogFragment;

/**
 * Asks where a new photo comes from. "From the album" (tv_pick_photo) closes the dialog and
 * reports RESULT_PICK_PHOTO to the result listener; cancel (tv_cancel) only closes it.
 */
public class SelectPhotoDialog extends BaseDialogFragment {
    /**
     * This is the only result code the dialog sends, so the listener tells the choice apart by it.
     */
    public static final int RESULT_PICK_PHOTO = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_photo, container, false);
        view.findViewById(R.id.tv_pick_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the result is reported. resultListener is not set
                // here, so it must be set before a tap.
                dismiss();
                resultListener.onDialogResult(RESULT_PICK_PHOTO, null);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
