package app.core.base.util;

import common.base.core.util.ClickUtils;

/**
 * ClickUtils under the name some call screens import: isFastClick() is ClickUtils' guard.
 */
public class FastClickUtils extends ClickUtils {
}
