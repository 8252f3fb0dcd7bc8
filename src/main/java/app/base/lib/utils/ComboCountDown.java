package app.base.lib.utils;

import app.core.base.util.CountDownManager;

/**
 * CountDownManager under the name the NERtc video view imports.
 */
public class ComboCountDown extends CountDownManager {
}
