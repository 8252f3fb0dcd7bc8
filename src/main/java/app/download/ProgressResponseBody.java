/*
 * Wraps an OkHttp response body so that each read from its stream reports cumulative progress to a
 * listener. Content type and length come straight from the wrapped body. source() builds, once, a
 * buffered source over a forwarding source that counts bytes and calls the listener after every
 * read. It passes done as true when a read returns -1.
 */
package app.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 包装完成的ResponseBody
 */
public class ProgressResponseBody extends ResponseBody {

    /**
     * 实际的待包装响应体
     */
    public ResponseBody responseBody;
    /**
     * 进度回调接口
     */
    public ProgressListener progressListener;
    /**
     * 包装完成的BufferedSource
     */
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    /**
     * 重写调用实际的响应体的contentType
     */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 重写进行包装source
     */
    @Override
    public BufferedSource source() {
        // The source is built lazily and cached, so repeated source() calls share one counter and
        // one buffer; a new wrapper each time would restart the count at zero.
        if (bufferedSource == null) {
            Source source = wrapSource(responseBody.source());
            bufferedSource = Okio.buffer(source);
        }
        return bufferedSource;
    }

    /**
     * 包装
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            /**
             * 当前读取字节数
             */
            public long totalBytesRead = 0L;

            @Override public long read(Buffer sink, long byteCount) throws IOException {
                //实际读取的字节数
                long bytesRead = super.read(sink, byteCount);
                // A read of -1 marks end of stream and adds nothing to the count; for example,
                // reads of 8192 and then -1 report 8192 twice, the second time with done true.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (progressListener != null) {
                    //回调，如果contentLength()不知道长度，会返回-1
                    progressListener.onProgress(totalBytesRead, responseBody.contentLength(),
                            bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
