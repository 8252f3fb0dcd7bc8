/*
 * Callback that gets bytes read so far, the total length and whether reading finished.
 */
package app.download;

/**
 * 下载进度回调
 */
public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
