package app.download.api;

import g.b.w;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    @Streaming
    @GET
    w<ResponseBody> downloadFile(@Url String url);
}
