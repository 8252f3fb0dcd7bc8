package app.download.api;

import android.util.Log;

import app.download.ProgressInterceptor;
import app.download.ProgressListener;
import app.download.util.StreamUtils;

import g.b.c0;
import g.b.p0.o_2;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import n.m_2;
import n.p.a.g_2;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public class DownloadApi {
    public static final int TIMEOUT_SECONDS=15;
    public static final String TAG = "DownloadAPI";
    public m_2 retrofit;


    /**
     * The listener goes only to this client's interceptor, so each DownloadApi reports to the
     * single listener it was built with.
     */
    public DownloadApi(String baseURL, ProgressListener listener) {

        ProgressInterceptor interceptor = new ProgressInterceptor(listener);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).build();

        retrofit = new m_2.b_2()
                .a(baseURL)
                .a(client)
                .a(g_2.a())
                .a();
    }

    public void download(@NonNull String url, final File file, c0 progressObserver) {
        Log.d(TAG, "downloadAPK: " + url);
        retrofit.a(DownloadService.class)
                .downloadFile(url)
                .c(g.b.w0.a_2.b())
                .f(g.b.w0.a_2.b())
                .o(new o_2<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(@NonNull ResponseBody responseBody) throws Exception {
                        // Only the stream is passed on; bytes are pulled from the body while the
                        // file is being written.
                        return responseBody.byteStream();
                    }
                })
                .a(g.b.w0.a_2.a())
                .f(new g.b.p0.g_2<InputStream>() {
                    @Override
                    public void b(InputStream inputStream) throws Exception {
                        // IOException is rethrown unchecked with its message and cause, so
                        // whatever handles this chain's errors receives it.
                        try {
                            StreamUtils.writeToFile(inputStream, file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw new RuntimeException(e.getMessage(), e);
                        }
                    }
                })
                .a(g.b.l0.e.a_2.a())
                .a(progressObserver);
    }

}
