package app.base.common.util;

import base.utils.ScreenUtils;

/**
 * ScreenUtils under the name some screens import; all members are ScreenUtils'.
 */
public class DensityUtil extends ScreenUtils {
}
