package app.base.common.util;

import common.base.core.util.ClickUtils;

/**
 * ClickUtils under the name some call screens import: isFastClick() is ClickUtils' guard.
 */
public class FastClickUtil extends ClickUtils {
}
