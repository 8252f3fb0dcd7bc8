package app.base.common.util;

import baselib.utils.image.ImageLoader;

/**
 * ImageLoader under the name some screens import; all members are ImageLoader's.
 */
public class ImageHelper extends ImageLoader {
}
