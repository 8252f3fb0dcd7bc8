package com.netease.nim.rabbit.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nim.demo.R;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import base.utils.ScreenUtils;
import app.base.core.widget.PopupBuilder;
import app.model.data.api.UserApi2;
import app.api.ApiResponse2;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;

/**
 * Face-check popup. It previews the front camera, takes a picture 2s after the preview starts and
 * sends it Base64-encoded to faceVerify. On a pass, the user continues through CallListener.
 */
public class PopCallFaceView {
    public PopupBuilder customPopWindow;
    public Activity activity;
    public AVChatType type;
    public String account;
    public CallListener callListener;

    public SurfaceView camera_surface;
    public final SurfaceHolder holder;
    public Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();
    public Camera mCamera;
    public int mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    public int mPreviewWidth = 1440;
    public int mPreviewHeight = 1080;
    /**
     * Fixed at construction: 1080 / 1440 = 0.75. It is not recomputed when initConfig replaces the
     * width and height.
     */
    public float mPreviewScale = mPreviewHeight * 1.0f / mPreviewWidth;
    public int mLatestRotation = 0;
    public TextView recheck_tv, function_tv, cancel_btn;


    public PopCallFaceView(Context context) {
        activity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_call_face, null, false);
        camera_surface = view.findViewById(R.id.camera_surface);
        holder = camera_surface.getHolder();
        holder.addCallback(callback);
        customPopWindow = new PopupBuilder.Builder(context).setFocusable(true).setBackgroundDim(0.5f).setContentView(view)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override public void onDismiss() {
                        // Removes a pending delayed capture so takePhoto does not run after
                        // dismissal.
                        handler.removeMessages(0);
                    }
                })
                .setSize(ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 60), -2).build();
        mOrientationEventListener = new OrientationEventListener(context) {
            @Override public void onOrientationChanged(int orientation) {
                setPictureRotate(orientation);
            }
        };

        recheck_tv = view.findViewById(R.id.recheck_tv);
        function_tv = view.findViewById(R.id.function_tv);
        cancel_btn = view.findViewById(R.id.cancel_btn);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                customPopWindow.dismiss();
            }
        });
        recheck_tv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                recheck_tv.setVisibility(View.GONE);
                cancel_btn.setVisibility(View.GONE);
                function_tv.setText("正在露脸检测...");
                // A retry schedules the same delayed capture as the first attempt.
                handler.sendEmptyMessageDelayed(0, 2000);
            }
        });
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                customPopWindow.dismiss();
            }
        });
    }

    /**
     * Returns the size whose height equals width × mPreviewScale and whose width is closest to
     * mPreviewWidth. An exact width match returns at once. If no size matches the ratio, index
     * stays 0 and the first entry is returned.
     */
    private Camera.Size getSuitableSize(List<Camera.Size> pictureSizeList) {
        int minDelta = Integer.MAX_VALUE; // 最小的差值，初始值应该设置大点保证之后的计算中会被重置
        int index = 0; // 最小的差值对应的索引坐标
        for (int i = 0; i < pictureSizeList.size(); i++) {
            Camera.Size size = pictureSizeList.get(i);

            //先判断比例是否相等
            if (size.width * mPreviewScale == size.height) {
                int delta = Math.abs(mPreviewWidth - size.width);
                if (delta == 0) {
                    return size;
                }
                if (minDelta > delta) {
                    minDelta = delta;
                    index = i;
                }
            }
        }
        return pictureSizeList.get(index);
    }

    private void initConfig() {
        try {
            Camera.Parameters param = mCamera.getParameters();
            param.setPreviewFormat(ImageFormat.NV21);//预览图片格式
            param.setPictureFormat(ImageFormat.JPEG);//设置 JPEG 图片格式
            param.setExposureCompensation(0);

            List<Camera.Size> previewSizeList = param.getSupportedPreviewSizes();
            Camera.Size previewSize = getSuitableSize(previewSizeList);
            // Written back, so the picture-size search below targets the chosen preview width.
            mPreviewWidth = previewSize.width;
            mPreviewHeight = previewSize.height;
            param.setPreviewSize(mPreviewWidth, mPreviewHeight);

            List<Camera.Size> pictureSizeList = param.getSupportedPictureSizes();
            Camera.Size pictureSize = getSuitableSize(pictureSizeList);
            param.setPictureSize(pictureSize.width, pictureSize.height);
            mCamera.setParameters(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDisplayOrientation() {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int displayOrientation = 0;
        if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // compensate the mirror
            displayOrientation = (mCameraInfo.orientation + degrees) % 360;
            displayOrientation = (360 - displayOrientation) % 360;
        } else {
            // Example: back camera orientation 90 with rotation 90 gives 0.
            displayOrientation = (mCameraInfo.orientation - degrees + 360) % 360;
        }

        mCamera.setDisplayOrientation(displayOrientation);
    }

    public OrientationEventListener mOrientationEventListener;

    private void setPictureRotate(int orientation) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        // Rounds to the nearest multiple of 90: 44→0, 45→90, 350→360. 360 is then reduced by the %
        // 360 below.
        orientation = (orientation + 45) / 90 * 90;
        if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mLatestRotation = (mCameraInfo.orientation - orientation + 360) % 360;
        } else {  // back-facing camera
            mLatestRotation = (mCameraInfo.orientation + orientation) % 360;
        }
    }

    /**
     * 回调函数
     */
    public SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The camera is opened and configured, and its orientation set, before the preview
            // starts. The first capture is scheduled only after startPreview succeeds.
            mCamera = Camera.open(mCameraId);
            Camera.getCameraInfo(mCameraId, mCameraInfo);
            initConfig();
            setDisplayOrientation();
            mOrientationEventListener.enable();
            try {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
                handler.sendEmptyMessageDelayed(0, 2000);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Releases the camera so that other users, such as the call itself, can open it again,
            // and stops the orientation listener that surfaceCreated enabled.
            mOrientationEventListener.disable();
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.setPreviewCallback(null);
                mCamera.release();
                mCamera = null;
            }
        }
    };

    public void faceCallVerify(final String photo) {
        UserApi2.verifyFaceCall(photo).subscribe(new SingleObserver<ApiResponse2>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse2 response) {
                // On a pass, function_tv becomes the continue button.
                function_tv.setSelected(true);
                function_tv.setText("通过，继续发起");
                function_tv.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (callListener != null) {
                            callListener.verifySuccess(activity, account, type);
                        }
                        customPopWindow.dismiss();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the retry and cancel buttons are shown again.
                recheck_tv.setVisibility(View.VISIBLE);
                cancel_btn.setVisibility(View.VISIBLE);
                function_tv.setText("检测不通过");
            }
        });
    }


    /**
     * Stores account, type and listener for verifySuccess.
     */
    public void show(View view, String account, AVChatType type, CallListener callListener) {
        this.callListener = callListener;
        this.account = account;
        this.type = type;
        customPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        // Every message triggers takePhoto. Only what 0 is ever sent and removed.
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            takePhoto();
        }
    };


    public void takePhoto() {
        if (mCamera != null) {
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // data holds JPEG bytes, since initConfig sets the picture format.
                    faceCallVerify(Base64.encodeToString(data, Base64.NO_WRAP));
                    // takePicture stops the preview. Restarting it keeps the surface live for a
                    // retry, unless the surface has gone and released this camera meanwhile.
                    if (camera == mCamera) camera.startPreview();
                }
            });
        }
    }

    public interface CallListener {
        void verifySuccess(Context context, String account, AVChatType type);
    }
}
