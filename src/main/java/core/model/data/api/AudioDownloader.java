/*
 * Wraps a SystemService download in an Observable that saves the response body to a file as a side
 * effect, then passes the body on. Subscribing starts the request on the io scheduler. The
 * subscriber receives the body, already read to its end, on the main thread.
 */
package core.model.data.api;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.api.ApiClient;
import app.nearby.api.SystemService;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Downloads files (voice clips) through SystemService.downloadUrl, on io, delivering on the main
 * thread.
 */
public class AudioDownloader {

    /** Downloads url and writes the body to path as it passes; completes once the file is written. */
    public static Observable<ResponseBody> download(String url, final String path) {
        // Nothing runs until subscribed, and each subscription downloads and writes the file
        // again.
        return ApiClient.create(SystemService.class).downloadUrl(url)
                .doOnNext(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        // Both streams close when the copy ends or fails. An exception from accept
                        // reaches the subscriber as onError. Any existing file at path is
                        // overwritten.
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(path)) {
                            byte[] buffer = new byte[8192];
                            int count;
                            // Copies in 8 KB chunks until read returns -1 at the end of the
                            // stream, so the whole file is never held in memory.
                            while ((count = in.read(buffer)) != -1) {
                                out.write(buffer, 0, count);
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
