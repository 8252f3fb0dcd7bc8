package shared.base.core.utils;

import common.base.core.util.ClickUtils;

/**
 * ClickUtils under the name some call screens import: isFastClick() is ClickUtils' guard.
 */
public class ClickFilter extends ClickUtils {
}
