package app.data.model;

/**
 * The reply of NearbyApi.getSecurityMenu (securitymenu). No caller reads a member of it yet.
 */
public class MenuGroup {
}
