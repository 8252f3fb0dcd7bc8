/*
 * check asks SystemApi.getNewExt for the latest release and, when its version code is higher than
 * this app's, offer builds and shows a dialog. Tapping the dialog's option runs download, which
 * fetches the package through DownloadApi and reports progress back through onProgress. onProgress
 * and the download's end both rewrite the same dialog's text. Calls must follow that order:
 * dialog, info and file are set by offer and download, so onProgress and the download callbacks
 * assume offer has already run.
 */
package app.download;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import com.chat.peita.R;
import com.dalretec.apppublicmodule.widget.HintDialog;

import java.io.File;
import java.io.InputStream;

import app.config.AppConfig;
import app.data.model.UpgradeInfo;
import app.download.api.DownloadApi;
import app.download.util.FileUtils;
import app.module.model.api.SystemApi;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import lib.model.data.net.callback.HttpCallback;

/**
 * The app upgrade, checked when the main screen starts: a release newer than this app
 * (SystemApi.getNewExt) is offered in a HintDialog, and "升级" downloads its package through
 * DownloadApi into the app's download folder, the dialog showing the bytes received.
 */
public class AppUpgrade implements ProgressListener {
    /**
     * Used for strings, the dialog, the download folder and posting to the UI thread.
     */
    public final Activity activity;
    /** The offer, or null while no newer release is known. */
    public HintDialog dialog;
    /**
     * The release being offered; download reads its url and versionName.
     */
    public UpgradeInfo info;
    /** Where the package is saved. */
    public File file;

    public AppUpgrade(Activity activity) {
        this.activity = activity;
    }

    /** Asks the server for the latest release and offers it when it is newer than this app. */
    public void check() {
        SystemApi.getNewExt().subscribe(new HttpCallback<UpgradeInfo>() {
            @Override
            public void onSuccess(UpgradeInfo latest) {
                // For example, a server code of 12 against an app code of 11 shows the offer,
                // while 11 against 11 shows nothing.
                if (latest.versionCode > AppConfig.versionCode) {
                    offer(latest);
                }
            }

            @Override
            public void onError(String message) {
                // No offer when the check fails; the next start asks again.
            }
        });
    }

    private void offer(UpgradeInfo latest) {
        info = latest;
        // The option button starts the download, and the dismiss button only closes the dialog.
        dialog = new HintDialog(activity)
                .setTitle(activity.getString(R.string.upgrade_title, latest.versionName))
                .setContent(latest.description)
                .setDismissButton(null, activity.getString(R.string.upgrade_later))
                .setOptionButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is disabled so a second tap cannot start another download
                        // while one is running; onError enables it again.
                        v.setEnabled(false);
                        download();
                    }
                }, activity.getString(R.string.upgrade_now));
        dialog.show();
    }

    private void download() {
        // The name comes from versionName, so version "2.1" is saved as peita-2.1.apk in the app's
        // external downloads folder.
        file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "peita-" + info.versionName + ".apk");
        // DownloadApi gets the url's host address as its base, and this object as its progress
        // listener.
        new DownloadApi(FileUtils.getHostUrl(info.url), this).download(info.url, file, new Observer<InputStream>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            // The stream items are not used here; only the end and failure callbacks update the
            // dialog.
            @Override
            public void onNext(InputStream inputStream) {
            }

            @Override
            public void onError(Throwable e) {
                // The option button is enabled again so the user can retry the download.
                dialog.setContent(activity.getString(R.string.upgrade_failed));
                dialog.tvOption.setEnabled(true);
            }

            @Override
            public void onComplete() {
                dialog.setContent(activity.getString(R.string.upgrade_done));
            }
        });
    }

    /** Called on the download's thread; the dialog shows the bytes received of the total. */
    @Override
    public void onProgress(final long progress, final long total, boolean done) {
        // Views may only be changed on the main thread, so the update is posted there. The done
        // flag is not used.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For example, 5,242,880 bytes of 10,485,760 shows as the two sizes as formatted
                // by FileUtils.formatFileSize, joined by " / ".
                dialog.setContent(FileUtils.formatFileSize(progress) + " / " + FileUtils.formatFileSize(total));
            }
        });
    }
}
