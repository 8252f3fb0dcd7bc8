/*
 * Builds one shared Retrofit for the app server and turns its enveloped replies into plain
 * results. getRetrofit() creates the client on first use, so every service made by create() shares
 * the same OkHttpClient, interceptor and converters. Callers chain a service call with
 * compose(unwrap()) to get either the data or an ApiError.
 */
package app.api;

import com.dalretec.modellib.net.ApiError;

import app.common.core.net.response.ApiResponse;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app-server interfaces (app.nearby.api). Every interface path is an
 * absolute URL on api.example, which UserAgentInterceptor maps to ApiEndpoints.host.
 */
public final class ApiClient {
    private static Retrofit retrofit;

    private ApiClient() {
    }

    /**
     * Synchronized so two threads calling at once cannot each build a Retrofit; later calls return
     * the cached one.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new UserAgentInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.example/")
                    .client(client)
                    // Before Gson: it hands every non-empty body on to the next converter.
                    .addConverterFactory(new NullableBodyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    /**
     * Unwraps the envelope (a failing code, or a success without data, becomes an ApiError with
     * the server's code and message) and runs the call on io, delivering on the main thread.
     */
    public static <T> SingleTransformer<ApiResponse<T>, T> unwrap() {
        return new SingleTransformer<ApiResponse<T>, T>() {
            @Override
            public SingleSource<T> apply(Single<ApiResponse<T>> upstream) {
                // A throw inside map ends the Single with that error, so the subscriber gets
                // ApiError in onError. For example, {code: 3, message: "x"} gives ApiError(3,
                // "x"), and {code: 0, data: null} fails too. subscribeOn(io) makes the HTTP call
                // itself run on an io thread.
                return upstream.map(new Function<ApiResponse<T>, T>() {
                    @Override
                    public T apply(ApiResponse<T> response) {
                        if (!response.isSuccess() || response.data == null) {
                            throw new ApiError(response.code, response.message);
                        }
                        return response.data;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
