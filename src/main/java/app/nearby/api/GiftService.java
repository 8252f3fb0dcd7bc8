/*
 * Declares Retrofit calls for gift data; each posts form-encoded fields to an absolute URL and
 * emits one ApiResponse-wrapped list through an RxJava Single.
 */
package app.nearby.api;

import com.dalretec.modellib.data.model.gift.Gift;

import app.data.model.GiftItem;
import app.gift.GiftCategory;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import app.common.core.net.response.ApiResponse;

public interface GiftService {

    /**
     * 获取礼物列表
     */
    @FormUrlEncoded
    @POST("https://api.example/gift/giftshop.php")
    Single<ApiResponse<List<Gift>>> getGiftShop(@Field("is_all") int is_all, @Field("streams_id") String streamsId);


    /**
     * The ints limit and offset are written as decimal text form fields beside userid.
     */
    @FormUrlEncoded
    @POST("https://api.example/gift/usergift.php")
    Single<ApiResponse<List<GiftItem>>> getUserGifts(@Field("userid") String userid, @Field("limit") int limit, @Field("offset") int offset);

    /**
     * Unlike getGiftShop, this yields GiftCategory entries rather than flat Gift items.
     */
    @FormUrlEncoded
    @POST("https://api.example/gift/giftshop/getGifts.php")
    Single<ApiResponse<List<GiftCategory>>> getGifts(@Field("scene") String scene, @Field("fromid") String fromid);
}
