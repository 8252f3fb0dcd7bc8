/*
 * Every pick ends in PictureSelector.openGallery with a request code, and the caller compares that
 * code in onActivityResult before reading the result, so new codes must differ from
 * REQUEST_AVATAR.
 */
package com.luck.picture.lib.tools;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;

/**
 * Starts the image picker for the app's screens. The pick arrives at the Activity's
 * onActivityResult; PictureSelector.obtainMultipleResult reads it.
 */
public class MediaSelectorUtil {
    /** The request code of an avatar pick. */
    public static final int REQUEST_AVATAR = 1;

    /**
     * Picks one image as the new avatar, for REQUEST_AVATAR. crop asks for a cut version; the
     * picker hands back the whole image, so its cut path is the picked file.
     */
    public static void selectAvatar(Activity activity, boolean crop) {
        // Goes through selectPhoto, so an avatar pick differs from any other pick only by its
        // request code.
        selectPhoto(activity, REQUEST_AVATAR);
    }

    /** Picks one image for requestCode. */
    public static void selectPhoto(Activity activity, int requestCode) {
        PictureSelector.openGallery(activity, requestCode);
    }
}
