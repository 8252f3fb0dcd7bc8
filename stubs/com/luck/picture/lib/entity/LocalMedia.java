// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia.
package com.luck.picture.lib.entity;

/**
 * One picked image: the path of its file and the path of its cut (cropped) version. The picker
 * stand-in does not crop, so both are the picked file.
 */
public class LocalMedia {
    private final String path;
    private final String cutPath;

    public LocalMedia(String path) {
        this.path = path;
        // Never crops; PictureSelector's cut path is set only by cropping.
        this.cutPath = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }
}
