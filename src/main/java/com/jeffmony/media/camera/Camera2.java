/*
 * Runs one camera2 device on a single background HandlerThread. Public setters store a value in a
 * field and post a message, and CameraMessageHandler runs the matching *Internal method on that
 * thread, so device work happens in posting order. start() leads to MSG_CAMERA_START, which picks
 * the camera id, characteristics and preview size and then opens the device. onOpened stores the
 * device and posts MSG_CAMERA_START_PREVIEW, which builds mPreviewBuilder, targets a Surface over
 * the texture and creates a session. Once that session is configured, flash, focus, zoom and
 * tap-focus edit mPreviewBuilder and reinstall it as the repeating request. A callback must be set
 * before start or stop, because several paths call it without a null check.
 */
package com.jeffmony.media.camera;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import java.util.Arrays;
import java.util.Set;

public class Camera2 implements ICamera {

    private Context mContext;
    private CameraManager mCameraManager;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCameraCaptureSession = null;
    private CaptureRequest.Builder mPreviewBuilder = null;
    private SurfaceTexture mSurfaceTexture;
    private Surface mPreviewSurface;
    private Facing mFacing = Facing.BACK;
    /**
     * Left at MANUAL_FOCUS, focus() acts on taps; AUTO_FOCUS makes focus() return at once.
     */
    private FocusMode mFocusMode = FocusMode.MANUAL_FOCUS;
    private HandlerThread mCameraThread;
    private Handler mCameraHandler;
    private AspectRatio mAspectRatio = AspectRatio.of(16, 9);
    private Flash mFlash = Flash.OFF;
    private boolean mSupportFlash = false;
    private boolean mSupportFocus = false;
    private String[] mCameraIds;
    private String mCameraId;
    private ICameraCallback mCameraCallback;
    private CameraCharacteristics mCameraCharacteristics;
    /**
     * Target size for getOptimalSize, set by start(); chooseCameraInternal reads it, so start()
     * must come before the first MSG_CAMERA_START.
     */
    private PreviewResolution mResolution;
    /**
     * focus() writes this and mSurfaceWidth/mSurfaceHeight on the caller's thread, and
     * MSG_CAMERA_MANUAL_FOCUS reads them later on the camera thread, so a second tap before
     * handling replaces the first.
     */
    private PointF mFocusArea = null;
    /**
     * Accumulated zoom in steps of one tenth of the maximum digital zoom; 0 means no step has been
     * applied since the last reset.
     */
    private int mZoomLevel = 0;
    private int mCameraCount;
    /**
     * Chosen by getOptimalSize; 0 means no size was found, and onOpened then refuses the device.
     */
    private int mPreviewWidth;
    private int mPreviewHeight;
    private int mSurfaceWidth;
    private int mSurfaceHeight;

    /**
     * The HandlerThread starts here and lives until destroy(), and every *Internal method runs on
     * it.
     */
    public Camera2(Context context) {
        mContext = context;
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        mCameraThread = new HandlerThread("Camera2Thread");
        mCameraThread.start();
        mCameraHandler = new CameraMessageHandler(mCameraThread.getLooper());
        // Posted before anything else, so the camera list is read before any message the caller
        // posts after construction.
        mCameraHandler.obtainMessage(MSG_CAMERA_INIT).sendToTarget();
        // Only a placeholder, since chooseCameraInternal overwrites it from mFacing before each
        // open.
        mCameraId = String.valueOf(1);
        mCameraCharacteristics = null;
    }

    /**
     * Dispatches each message type to its *Internal method on the camera thread's looper.
     */
    private class CameraMessageHandler extends Handler {

        public CameraMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_CAMERA_START:
                    startInternal();
                    break;
                case MSG_CAMERA_STOP:
                    stopInternal();
                    break;
                case MSG_CAMERA_SET_FACING:
                    setFacingInternal();
                    break;
                case MSG_CAMERA_SET_ZOOM:
                    // arg1 is a step added to the current level, not an absolute zoom.
                    setZoomInternal(msg.arg1);
                    break;
                case MSG_CAMERA_SET_FLASH:
                    setFlashInternal();
                    break;
                case MSG_CAMERA_SET_FOCUS:
                    setFocusInternal();
                    break;
                case MSG_CAMERA_INIT:
                    initCameraInternal();
                    break;
                case MSG_CAMERA_START_PREVIEW:
                    startPreviewInternal();
                    break;
                case MSG_CAMERA_MANUAL_FOCUS:
                    // Reads the view size and point at handling time, not at the time focus() was
                    // called.
                    manualFocusInternal(mSurfaceWidth, mSurfaceHeight, mFocusArea);
                default:
                    break;
            }
        }
    }

    /**
     * If the list cannot be read, the count stays 0 and mCameraIds stays null.
     */
    private void initCameraInternal() {
        try {
            mCameraCount = mCameraManager.getCameraIdList().length;
            mCameraIds = mCameraManager.getCameraIdList();
        } catch (Exception e) {
        }
    }

    /**
     * Choosing first sets mCameraId, mCameraCharacteristics and the preview size before the open;
     * mStateCallback then runs on this same thread because mCameraHandler is passed.
     */
    private void startInternal() {
        chooseCameraInternal();
        try {
            mCameraManager.openCamera(mCameraId, mStateCallback, mCameraHandler);
        } catch (Exception e) {
            mCameraCallback.onCameraError(new StringBuilder().append("openCamera failed, e=")
                    .append(e.getMessage()).toString());
        }
    }

    /**
     * Closes the session before the device, then releases the preview Surface. onCameraClose is
     * reported even when nothing was open.
     */
    private void stopInternal() {
        if (mCameraCaptureSession != null) {
            mCameraCaptureSession.close();
            mCameraCaptureSession = null;
        }

        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }

        if (mPreviewSurface != null) {
            mPreviewSurface.release();
            mPreviewSurface = null;
        }
        mCameraCallback.onCameraClose();
    }

    /**
     * Restarts only if start() has already supplied a texture; otherwise the new facing applies at
     * the next start.
     */
    private void setFacingInternal() {
        stopInternal();
        if (mSurfaceTexture != null) {
            startInternal();
        }
    }

    /**
     * Adds percent to the accumulated level. If the result is outside 1..maxZoom, the level resets
     * to 0 and the crop region is left untouched. Example: active array 4000x3000, max digital
     * zoom 4 gives maxZoom 40. cropWidth = 3000 and cropHeight = 2250. Level 10 gives left =
     * 1500*10/40 = 375 -> 372 and top = 1125*10/40 = 281 -> 280, so the crop is (372, 280, 3628,
     * 2720). Level 40 gives (1500, 1124, 2500, 1876), a quarter of the array's width.
     */
    private void setZoomInternal(int percent) {
        // Until the first preview request is built there is no crop region to set, and no camera
        // may have been chosen yet, so the step is dropped.
        if (mPreviewBuilder == null) {
            return;
        }
        // mCameraCharacteristics是连接成功后设备的属性信息，多个属性信息以key-vlaue形式存在，get方法获取具体key对应的值
        Float maxDigitalZoom = mCameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxDigitalZoom == null) {
            return;
        }
        // With a maximum of 4 this gives 40 steps, so a step of 10 in setZoom moves a quarter of
        // the way to full zoom.
        Float maxZoom = maxDigitalZoom * 10;
        Rect arraySetRect = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (arraySetRect == null) {
           return;
        }
        mZoomLevel += percent;
        if (mZoomLevel > maxZoom || mZoomLevel < 1) {
            // 超出范围时缩放级别归零
            mZoomLevel = 0;
            return;
        }

        //计算出截取的可视范围
        int cropWidth = (int) (arraySetRect.width() - arraySetRect.width() / maxDigitalZoom);
        int cropHeight = (int) (arraySetRect.height() - arraySetRect.height() / maxDigitalZoom);
        //根据缩放大小计算出截取后图像的左上角
        // At level maxZoom each side gives up half the span, leaving 1/maxDigitalZoom of the array.
        int left = (int) (cropWidth / 2 * mZoomLevel / maxZoom);
        int top = (int) (cropHeight / 2 * mZoomLevel / maxZoom);
        //左上角坐标向下对齐到4的倍数
        left = left - (left & 3);
        top = top - (top & 3);
        // right = width − left and bottom = height − top, so the crop stays centred in the active
        // array.
        Rect realRect = new Rect(left, top, arraySetRect.width() - left, arraySetRect.height() - top);
        mPreviewBuilder.set(CaptureRequest.SCALER_CROP_REGION, realRect);
        updatePreviewInternal();
    }

    /**
     * Needs an opened device. The value comes from mFlash, and startPreviewInternal applies mFlash
     * too, so a flash set before the preview exists still takes effect.
     */
    private void setFlashInternal() {
        if (mCameraDevice == null) {
            return;
        }
        applyFlashInternal(mPreviewBuilder, mFlash);
        updatePreviewInternal();
    }

    /**
     * applyFocusInternal does not read mFocusMode; this re-applies continuous-video AF when the
     * camera supports focus, and the mode itself only gates focus().
     */
    private void setFocusInternal() {
        if (mCameraDevice == null) {
            return;
        }
        applyFocusInternal(mPreviewBuilder);
        updatePreviewInternal();
    }

    /**
     * Runs after onOpened. The order is to build the request, apply AF and flash, size the
     * texture's buffers to the chosen preview size and wrap it in a Surface. That Surface is kept
     * in mPreviewSurface so stopInternal can release it, and the session is created
     * asynchronously.
     */
    private void startPreviewInternal() {
        try {
            mPreviewBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            applyFocusInternal(mPreviewBuilder);
            applyFlashInternal(mPreviewBuilder, mFlash);
            mSurfaceTexture.setDefaultBufferSize(mPreviewWidth, mPreviewHeight);
            Surface surface = new Surface(mSurfaceTexture);
            mPreviewSurface = surface;
            mPreviewBuilder.addTarget(surface);
            mCameraDevice.createCaptureSession(Arrays.asList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // A stop handled before configuration finished has already cleared the device,
                    // so the session is not used.
                    if (mCameraDevice == null) {
                        return;
                    }
                    mCameraCaptureSession = session;
                    updatePreviewInternal();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    mCameraCallback.onCameraError("createCaptureSession failed");
                }
            }, mCameraHandler);
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing until both the builder and the session exist. It installs the request with no
     * capture callback, which replaces any tap-focus request that is still running.
     */
    private void updatePreviewInternal() {
        if (mPreviewBuilder == null) {
            return;
        }
        if (mCameraCaptureSession == null) {
            return;
        }
        try {
            CaptureRequest request = mPreviewBuilder.build();
            mCameraCaptureSession.setRepeatingRequest(request, null, mCameraHandler);
        } catch (Exception e) {
        }
    }

    /**
     * BACK maps to id "0" and FRONT to "1", whatever mCameraIds holds.
     */
    private void chooseCameraInternal() {
        if (mFacing == Facing.BACK) {
            mCameraId = String.valueOf(0);
        } else if (mFacing == Facing.FRONT) {
            mCameraId = String.valueOf(1);
        }

        try {
            mCameraCharacteristics = mCameraManager.getCameraCharacteristics(mCameraId);
        } catch (Exception e) {
        }

        // 选取最合适的预览尺寸
        Size targetSize = getOptimalSize(mCameraCharacteristics, SurfaceTexture.class, mResolution.getWidth(), mResolution.getHeight());
        // With no size found, the preview size and the flash and focus flags keep their earlier
        // values.
        if (targetSize == null) {
            return;
        }

        mPreviewWidth = targetSize.getWidth();
        mPreviewHeight = targetSize.getHeight();
        mSupportFlash = mCameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);

        int[] focusModes = mCameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        // && binds tighter than ||, so focus counts as supported unless the list is empty or holds
        // only AF off.
        if (focusModes == null || focusModes.length == 0 || focusModes.length == 1 && focusModes[0] == CameraMetadata.CONTROL_AF_MODE_OFF) {
            mSupportFocus = false;
        } else {
            mSupportFocus = true;
        }
    }

    /**
     * maxWidth only sets the target ratio, and maxHeight is a target that can be exceeded.
     * Example: target 1280x720 with sizes 1920x1080, 1280x720 and 640x480 picks 1280x720 (height
     * difference 0). Target 1000x1000 with no square size skips to the second pass and picks
     * 1920x1080 (difference 80).
     */
    private Size getOptimalSize(CameraCharacteristics cr, Class<?> outputClass, int maxWidth, int maxHeight) {
        if (cr == null) {
            return null;
        }
        android.util.Size[] sizes = cr.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(outputClass);
        if (sizes == null) return null;
        Size resultSize = null;

        // maxHeight of 0 gives an infinite or NaN ratio, and then the first pass matches nothing.
        float targetRatio = maxWidth * 1.0f / maxHeight;
        float minApsectDistortion = Float.MAX_VALUE;
        float minHDistortion = Float.MAX_VALUE;

        for (android.util.Size previewSize : sizes) {
            float size_ratio = previewSize.getWidth() * 1.0f / previewSize.getHeight();
            if (Math.abs(size_ratio - targetRatio) > 0.001f) {
                continue;
            }

            // The comparison is strict, so on equal height difference the first listed size wins.
            if (Math.abs(previewSize.getHeight() - maxHeight) < minHDistortion) {
                resultSize = new Size(previewSize.getWidth(), previewSize.getHeight());
                minHDistortion = Math.abs(previewSize.getHeight() - maxHeight);
            }
        }

        // The fallback ignores aspect ratio and keeps only the height closest to maxHeight.
        if (resultSize == null) {
            for (android.util.Size size : sizes) {
                if (Math.abs(size.getHeight() - maxHeight) < minApsectDistortion) {
                    resultSize = new Size(size.getWidth(), size.getHeight());
                    minApsectDistortion = Math.abs(size.getHeight() - maxHeight);
                }
            }
        }
        return resultSize;
    }

    /**
     * Needs a non-zero view size, a point, a built request and a live session. It overrides the
     * AF/AE regions and starts both the AF and the AE precapture triggers in the repeating
     * request. When AF locks, it restores the AF and AE modes and sets both triggers back to idle,
     * and the regions stay set.
     */
    private void manualFocusInternal(int width, int height, PointF pointF) {
        if ((width == 0) || (height == 0) || (pointF == null)) {
            return;
        }
        if (mPreviewBuilder == null) {
            return;
        }
        if (mCameraCaptureSession == null) {
            return;
        }

        // The modes in force at the tap are captured here, and the lock handler restores these
        // values.
        int originAfMode = mPreviewBuilder.get(CaptureRequest.CONTROL_AF_MODE);
        int originAeMode = mPreviewBuilder.get(CaptureRequest.CONTROL_AE_MODE);

        // Rotates the tap for portrait views and scales it into active-array pixels as a 300-pixel
        // square, clamped to the array.
        Rect cropRegion = FocusRegionUtils.get(pointF.x, pointF.y, width, height,
                mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE));

        // Weight 800 of the 0..1000 metering range; the same rectangle serves as both the AF and
        // the AE region.
        final MeteringRectangle[] focusArea = new MeteringRectangle[]{new MeteringRectangle(cropRegion, 800)};

        mPreviewBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, focusArea);
        mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        mPreviewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
        mPreviewBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, focusArea);
        mPreviewBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
        if (mCameraCallback != null) {
            mCameraCallback.dispatchOnFocusStart(pointF);
        }
        try {
            // This callback sees every completed frame of the tap request until AF reports a
            // locked state.
            mCameraCaptureSession.setRepeatingRequest(mPreviewBuilder.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                    super.onCaptureCompleted(session, request, result);
                    Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                    if (afState == null) {
                        return;
                    }

                    // Either locked state ends the tap sweep.
                    if (afState == CaptureRequest.CONTROL_AF_STATE_FOCUSED_LOCKED || afState == CaptureRequest.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                        if (mCameraCallback != null) {
                            mCameraCallback.dispatchOnFocusEnd(true, pointF);
                        }
                        // Both triggers go back to idle, so the request that updatePreviewInternal
                        // installs, without this callback, starts no metering and cancels no focus
                        // on each frame, and this check stops running.
                        mPreviewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                        mPreviewBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);

                        mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE, originAfMode);
                        mPreviewBuilder.set(CaptureRequest.CONTROL_AE_MODE, originAeMode);
                        updatePreviewInternal();
                    }
                }
            }, mCameraHandler);
        } catch (Exception e) {
        }
    }

    /**
     * Needs flash support and a builder. OFF, ON and TORCH keep AE on with flash off, single or
     * torch. AUTO and RED_EYE hand the flash to AE, with or without red-eye reduction.
     */
    private void applyFlashInternal(CaptureRequest.Builder captureBuilder, Flash flash) {
        if (mSupportFlash == false) {
            return;
        }
        if (captureBuilder == null) {
            return;
        }
        if (flash == Flash.OFF) {
            captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        } else if (flash == Flash.ON) {
            captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_SINGLE);
        } else if (flash == Flash.TORCH) {
            captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
        } else if (flash == Flash.AUTO) {
            captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_SINGLE);
        } else if (flash == Flash.RED_EYE) {
            captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE);
            captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_SINGLE);
        }
    }

    /**
     * Sets continuous-video AF when the camera has any AF mode other than off.
     */
    private void applyFocusInternal(CaptureRequest.Builder captureBuilder) {
        if (mSupportFocus == false) {
            return;
        }
        if (captureBuilder == null) {
            return;
        }
        captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
    }

    /**
     * Every callback runs on the camera thread because openCamera received mCameraHandler.
     */
    private CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onDisconnected(CameraDevice camera) {
            if (mCameraDevice != null) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
            mCameraCallback.onCameraClose();
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            mCameraDevice = null;
            mCameraCallback.onCameraError(String.valueOf(error));
        }

        @Override
        public void onOpened(CameraDevice camera) {
            // When chooseCameraInternal found no preview size, the device is closed at once and
            // the requested resolution is reported.
            if ((mPreviewWidth == 0) || (mPreviewHeight == 0)) {
                mCameraCallback.onCameraError("TargetSize is error, resolution=[" + mResolution.getWidth() + ", " + mResolution.getHeight() + "]");
                if (mCameraDevice != null) {
                   mCameraDevice.close();
                }
                camera.close();
                return;
            }
            mCameraDevice = camera;
            mCameraCallback.onCameraOpen();
            // Posted rather than called, so the preview setup runs as its own message after this
            // callback returns.
            mCameraHandler.obtainMessage(MSG_CAMERA_START_PREVIEW).sendToTarget();
        }
    };

    /**
     * quitSafely still runs the messages already due, and posts made after the looper quits are
     * not delivered.
     */
    @Override
    public void destroy() {
        mCameraManager = null;
        if (mCameraThread != null) {
            mCameraThread.quitSafely();
            mCameraThread = null;
        }
    }

    /**
     * width and height are the view the tap point lies in; a zero size or null point is dropped on
     * the camera thread.
     */
    @Override
    public void focus(int width, int height, PointF pointF) {
        if (mFocusMode == FocusMode.AUTO_FOCUS) {
            /* 自动对焦无须处理 */
            return;
        }
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        mFocusArea = pointF;
        mCameraHandler.obtainMessage(MSG_CAMERA_MANUAL_FOCUS).sendToTarget();
    }

    @Override
    public Facing getFacing() {
        return mFacing;
    }

    @Override
    public Flash getFlash() {
        return mFlash;
    }

    /**
     * Preview size chosen by the last MSG_CAMERA_START; 0 before one has run.
     */
    @Override
    public int getHeight() {
        return mPreviewHeight;
    }

    @Override
    public Set<AspectRatio> getSupportAspectRatios() {
        return null;
    }

    @Override
    public int getWidth() {
        return mPreviewWidth;
    }

    @Override
    public void setAspectRatio(AspectRatio ratio) {
        mAspectRatio = ratio;
    }

    @Override
    public void setCameraCallback(ICameraCallback callback) {
        mCameraCallback = callback;
    }

    @Override
    public void setDisplayOrientation(int displayOrientation) {

    }

    @Override
    public void setExposureCompensation(int exposureCompensation) {
    }

    /**
     * A repeated value is ignored; otherwise the camera restarts on the camera thread with the new
     * facing.
     */
    @Override
    public void setFacing(Facing currentFacing) {
        if (mFacing == currentFacing) {
            return;
        }
        mFacing = currentFacing;
        mCameraHandler.obtainMessage(MSG_CAMERA_SET_FACING).sendToTarget();
    }

    /**
     * An unchanged value is ignored; otherwise the flash is re-applied on the camera thread.
     */
    @Override
    public void setFlash(Flash flash) {
        if (mFlash == flash) {
            return;
        }
        mFlash = flash;
        mCameraHandler.obtainMessage(MSG_CAMERA_SET_FLASH).sendToTarget();
    }

    /**
     * An unchanged mode is ignored; otherwise AF is re-applied on the camera thread.
     */
    @Override
    public void setFocusMode(FocusMode focus) {
        if (mFocusMode == focus) {
            return;
        }
        mFocusMode = focus;
        mCameraHandler.obtainMessage(MSG_CAMERA_SET_FOCUS).sendToTarget();
    }

    @Override
    public void setZoom(int zoom) {
        // Each step travels in its own message, so quick steps are all applied.
        mCameraHandler.obtainMessage(MSG_CAMERA_SET_ZOOM, zoom, 0).sendToTarget();
    }

    /**
     * The texture and resolution are stored before the post, so the camera thread reads them when
     * MSG_CAMERA_START runs.
     */
    @Override
    public void start(SurfaceTexture surfaceTexture, PreviewResolution resolution) {
        new StringBuilder().append("Camera2 start resolution=[").append(resolution.getWidth()).append(", ").append(resolution.getHeight()).append("]");
        mSurfaceTexture = surfaceTexture;
        mResolution = resolution;
        mCameraHandler.obtainMessage(MSG_CAMERA_START).sendToTarget();
    }

    /**
     * Asynchronous: the close happens on the camera thread after any messages already queued.
     */
    @Override
    public void stop() {
        mCameraHandler.obtainMessage(MSG_CAMERA_STOP).sendToTarget();
    }
}
