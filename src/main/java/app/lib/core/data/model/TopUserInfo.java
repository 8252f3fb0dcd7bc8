package app.lib.core.data.model;

/**
 * One user of NearbyApi.searchIndexTop (search/index_top). No caller reads a member of it yet.
 */
public class TopUserInfo {
}
