/*
 * Static wrappers over the app server's gift endpoints, each asking api() for a GiftService proxy
 * and piping the reply through ApiClient.unwrap. They share no state and need no call order.
 */
package app.model.data.api;

import app.api.ApiClient;
import com.dalretec.modellib.data.model.gift.Gift;
import app.data.model.GiftItem;
import app.nearby.api.GiftService;

import java.util.List;

import io.reactivex.Single;

/**
 * Gift calls of the app server (app.nearby.api.GiftService), unwrapped from the envelope, run on
 * io and delivered on the main thread.
 */
public class GiftApi {

    /**
     * Every call gets its proxy from ApiClient.create, so no proxy is held here.
     */
    private static GiftService api() {
        return ApiClient.create(GiftService.class);
    }

    /** The gifts a user received, a page of limit from offset. */
    public static Single<List<GiftItem>> getGiftList(String userId, int limit, int offset) {
        // limit goes before offset in both this method and the endpoint, unlike most paged calls
        // here. For example, limit 20 and offset 40 asks for the third page of 20.
        return api().getUserGifts(userId, limit, offset).compose(ApiClient.<List<GiftItem>>unwrap());
    }

    /** The gifts of the shop, all of them (giftshop.php, outside a live room). */
    public static Single<List<Gift>> getGiftShop() {
        // The fixed 1 and the null go into the endpoint's two parameters unchanged.
        return api().getGiftShop(1, null).compose(ApiClient.<List<Gift>>unwrap());
    }
}
