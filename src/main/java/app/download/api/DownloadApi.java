/*
 * Downloads a URL to a file through Retrofit and RxJava, with an interceptor built from the
 * listener given at construction. The constructor builds one client and one Retrofit instance.
 * download() runs the request on the io scheduler and turns the body into a stream. It then writes
 * the stream to the file on the computation scheduler and passes the stream to the observer on the
 * Android main thread.
 */
package app.download.api;

import android.util.Log;

import app.download.ProgressInterceptor;
import app.download.ProgressListener;
import app.download.util.StreamUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public class DownloadApi {
    public static final int TIMEOUT_SECONDS=15;
    public static final String TAG = "DownloadAPI";
    public Retrofit retrofit;


    public DownloadApi(String baseURL, ProgressListener listener) {

        // The listener goes to the interceptor added to the client below, so every request made
        // through this instance passes through that interceptor.
        ProgressInterceptor interceptor = new ProgressInterceptor(listener);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public void download(@NonNull String url, final File file, Observer<InputStream> progressObserver) {
        Log.d(TAG, "downloadAPK: " + url);
        retrofit.create(DownloadService.class)
                .downloadFile(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(@NonNull ResponseBody responseBody) throws Exception {
                        // This only returns the body's stream without reading it; the bytes are
                        // read by the write step that follows.
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws Exception {
                        try {
                            StreamUtils.writeToFile(inputStream, file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Rethrowing the failure as an unchecked exception sends it to the
                            // observer's onError instead of passing the stream on to onNext.
                            throw new RuntimeException(e.getMessage(), e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progressObserver);
    }

}
