/*
 * Tests Camera2 against Robolectric's shadow camera service. A fake back camera "0" is registered,
 * opened at a requested size and closed again. A device error is injected, and a start with no
 * camera present is checked. Callbacks come from the camera's own threads, so each test waits on
 * latches for up to five seconds. Each test ends with destroy.
 */
package com.jeffmony.media.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Camera2Test {

    /**
     * A 1280x720 request has two 16:9 candidates, 1920x1080 and 1280x720, while 960x720 is 4:3.
     * The exact 1280x720 is the closest, so getWidth and getHeight must report it.
     */
    @Test
    public void opensTheBackCameraAtTheClosestSizeOfTheRatioAndCloses() throws Exception {
        Context context = addBackCamera();
        CountDownLatch opened = new CountDownLatch(1);
        CountDownLatch closed = new CountDownLatch(1);
        Camera2 camera = new Camera2(context);
        camera.setCameraCallback(new CameraCallback() {
            @Override
            public void onCameraOpen() {
                opened.countDown();
            }

            @Override
            public void onCameraClose() {
                closed.countDown();
            }
        });
        // A zoom step before the camera opens is dropped and leaves the camera to open.
        camera.setZoom(1);
        // The open completes through callbacks after start returns, which is why the latch is
        // awaited next.
        camera.start(new SurfaceTexture(0), new PreviewResolution(1280, 720));
        assertTrue(opened.await(5, TimeUnit.SECONDS));
        assertEquals(1280, camera.getWidth());
        assertEquals(720, camera.getHeight());
        // stop must lead to onCameraClose, which the closed latch waits for.
        camera.stop();
        assertTrue(closed.await(5, TimeUnit.SECONDS));
        camera.destroy();
    }

    /**
     * After the camera opens, the test raises ERROR_CAMERA_DEVICE on the state callback Camera2
     * registered. Camera2 must then report onCameraError and close the device. A closed
     * CameraDevice shows this by throwing IllegalStateException from createCaptureRequest.
     */
    @Test
    public void aDeviceErrorClosesTheDevice() throws Exception {
        Context context = addBackCamera();
        CountDownLatch opened = new CountDownLatch(1);
        CountDownLatch failed = new CountDownLatch(1);
        Camera2 camera = new Camera2(context);
        camera.setCameraCallback(new CameraCallback() {
            @Override
            public void onCameraOpen() {
                opened.countDown();
            }

            @Override
            public void onCameraError(String errorMsg) {
                failed.countDown();
            }
        });
        camera.start(new SurfaceTexture(0), new PreviewResolution(1280, 720));
        assertTrue(opened.await(5, TimeUnit.SECONDS));
        // The opened device and its callback, as the camera service holds them.
        CameraDevice device = ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastDevice");
        CameraDevice.StateCallback callback = ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastCallback");
        Executor executor = ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastCallbackExecutor");
        // The error is sent on the executor the callback was registered with, as the service would
        // do, rather than on the test thread.
        executor.execute(() -> callback.onError(device, CameraDevice.StateCallback.ERROR_CAMERA_DEVICE));
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        assertThrows(IllegalStateException.class, () -> device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW));
        camera.destroy();
    }

    @Test
    public void aCameraThatCannotOpenIsReported() throws Exception {
        CountDownLatch failed = new CountDownLatch(1);
        // The plain application context is used without addBackCamera, so the shadow manager has
        // no camera registered.
        Camera2 camera = new Camera2(RuntimeEnvironment.getApplication());
        camera.setCameraCallback(new CameraCallback() {
            @Override
            public void onCameraError(String errorMsg) {
                failed.countDown();
            }
        });
        // No camera "0" is there to open.
        camera.start(new SurfaceTexture(0), new PreviewResolution(1280, 720));
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        camera.destroy();
    }

    /** A back camera "0" with 16:9 and 4:3 preview sizes and no flash. */
    private static Context addBackCamera() {
        Context context = RuntimeEnvironment.getApplication();
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        // Two 16:9 sizes and one 4:3 size, so a ratio match alone can't settle the choice and
        // closeness decides.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(1920, 1080)).addOutputSize(new Size(960, 720))
                .addOutputSize(new Size(1280, 720)).build());
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
        // Registers the characteristics under id "0", the id the tests expect Camera2 to open.
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", characteristics);
        return context;
    }
}
