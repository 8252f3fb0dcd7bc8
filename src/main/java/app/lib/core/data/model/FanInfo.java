package app.lib.core.data.model;

/**
 * One fan of NearbyApi.getFuns (funs). No caller reads a member of it yet.
 */
public class FanInfo {
}
