package platform.core.common.util;

import app.core.base.util.CountDownManager;

/**
 * CountDownManager under the name the audio call view imports (register, unregister, Callback).
 */
public class CountDownHelper extends CountDownManager {
}
