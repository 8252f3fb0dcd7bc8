package lib.base.common.utils;

import common.base.core.util.ClickUtils;

/**
 * ClickUtils under the name some call screens import: isFastClick() is ClickUtils' guard.
 */
public class FastClickHelper extends ClickUtils {
}
