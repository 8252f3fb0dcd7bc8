/*
 * Checks the requested permissions and asks the system only for those still missing, through a
 * headless fragment added to the Activity. ask() does the checking and builds the fragment. The
 * fragment carries the missing list, the reason and the callback in plain fields; it makes the
 * request in onCreate, reports once in onRequestPermissionsResult and then removes itself. Nothing
 * is retried: each call to a public method starts a fresh check.
 */
package app.base.lib.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.base.common.util.ToastUtils;

/**
 * Runtime permissions for the camera, microphone and media. Each request calls
 * PermissionCallback.onRequestSuccess() once everything asked for is granted, at once when it
 * already is. When the user refuses, the reason given (if any) is shown as a toast and the
 * callback is not called. The Activity must be a FragmentActivity: a hidden fragment asks and
 * receives the answer.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onRequestSuccess();
    }

    private static final String[] CALL = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /** Camera and microphone, as a call needs. */
    public static void requestCallPermissions(Activity activity, PermissionCallback callback) {
        ask(activity, null, callback, CALL);
    }

    /** Camera and microphone; reason is shown if the user refuses. */
    public static void requestCallPermissions(Activity activity, String reason, PermissionCallback callback) {
        ask(activity, reason, callback, CALL);
    }

    /** Camera, microphone and reading pictures, for recording or picking media. */
    public static void requestPermission(Activity activity, String reason, PermissionCallback callback) {
        // From Android 13 (TIRAMISU) picture access is the READ_MEDIA_IMAGES permission; before
        // that it is READ_EXTERNAL_STORAGE.
        String media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        ask(activity, reason, callback, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, media);
    }

    private static void ask(Activity activity, String reason, PermissionCallback callback, String... permissions) {
        // A null activity or callback ends the request silently, with no toast.
        if (activity == null || callback == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            // Only permissions not yet granted are kept, so the dialog lists just those. For
            // example, with the camera already granted, a call asks for the microphone alone.
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.onRequestSuccess();
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            showReason(reason);
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.reason = reason;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the request start even after the Activity has saved its
        // state. Several calls add several fragments under the same tag.
        fm.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    private static void showReason(String reason) {
        if (!TextUtils.isEmpty(reason)) {
            ToastUtils.show(reason);
        }
    }

    /** Asks once when added, reports the answer, then removes itself. */
    public static class RequestFragment extends Fragment {
        static final String TAG = "PermissionHelper";
        String[] permissions;
        String reason;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing to ask.
                remove();
                return;
            }
            // The fragment's own requestPermissions routes the answer to this fragment's
            // onRequestPermissionsResult. Request code 1 is not checked there.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
            // Starting from results.length > 0 makes an empty result, such as from an interrupted
            // request, count as a refusal. For example, [GRANTED, DENIED] gives false.
            boolean granted = results.length > 0;
            for (int r : results) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                callback.onRequestSuccess();
            } else {
                showReason(reason);
            }
            // Removal runs on either outcome, so each fragment answers only once.
            remove();
        }

        private void remove() {
            // getFragmentManager() is null once the fragment is detached, and then there is
            // nothing to remove it from.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
