package core.main.app.util;

import base.utils.ScreenUtils;

/**
 * ScreenUtils under the name the profile screen imports; all members are ScreenUtils'.
 */
public class DisplayUtils extends ScreenUtils {
}
