package baselib.utils;

import baselib.utils.image.ImageLoader;

/**
 * ImageLoader under the name some adapters and call views import; all members are ImageLoader's.
 */
public class ImageUtils extends ImageLoader {
}
