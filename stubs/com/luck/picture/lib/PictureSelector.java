// Stand-in for PictureSelector's com.luck.picture.lib.PictureSelector.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the image picker (PictureSelectorActivity) for a result and reads what it handed back.
 * The result intent holds the picked files' paths as a string array list under
 * EXTRA_RESULT_PATHS.
 */
public final class PictureSelector {
    /** Result extra: ArrayList of String, the file path of each picked image. */
    public static final String EXTRA_RESULT_PATHS = "picture_result_paths";

    private PictureSelector() {
    }

    /** Starts the picker; its result arrives at activity.onActivityResult with requestCode. */
    public static void openGallery(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PictureSelectorActivity.class), requestCode);
    }

    /** The images of a picker result, in the order picked; empty when it holds none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        List<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_PATHS);
        if (paths != null) {
            for (String path : paths) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }
}
