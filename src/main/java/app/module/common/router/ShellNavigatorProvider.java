/*
 * Holds a single ShellNavigator for the whole app.
 */
package app.module.common.router;

/**
 * Hands out the ShellNavigator of the app.
 */
public class ShellNavigatorProvider {
    /**
     * The same instance is returned every time.
     */
    private static final ShellNavigator NAVIGATOR = new ShellNavigator();

    public static ShellNavigator getNavigator() {
        return NAVIGATOR;
    }
}
