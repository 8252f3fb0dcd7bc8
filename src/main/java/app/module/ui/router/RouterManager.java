/*
 * Holds a single RouteHandler for the whole app.
 */
package app.module.ui.router;

/**
 * Hands out the app's route handler.
 */
public class RouterManager {
    /**
     * Created eagerly; the same instance is returned every time.
     */
    private static final RouteHandler routeHandler = new RouteHandler();

    public static RouteHandler getRouteHandler() {
        return routeHandler;
    }
}
