package app.data.model;

/**
 * The reply of PayService.prepayRequest (web_order/prepay_request). No caller reads a member of it
 * yet.
 */
public class UrlInfo {
}
