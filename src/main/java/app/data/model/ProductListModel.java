package app.data.model;

/**
 * The reply of PayService.getQuickList (quicklist). No caller reads a member of it yet.
 */
public class ProductListModel {
}
