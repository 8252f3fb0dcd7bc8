package app.api;

/**
 * The plain result body of calls that only report success or failure: the outcome is in the
 * envelope (ApiResponse), so callers read nothing from it.
 */
public class ApiResponse2 {
}
