/*
 * Tests FlashLightDialog on a simulated back camera and provides static helpers that
 * MainActivityTest reuses. addBackCameraWithFlash registers camera "0" with the shadow
 * CameraManager, waitFor polls a condition while draining the main looper, and assertTorchTurnsOn
 * reads CameraX's torch state. The camera must be registered before the dialog binds CameraX. The
 * @Before method grants CAMERA, so the dialog never has to ask.
 */
package com.zenbetix.fwcjngjvey.ui.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;

import com.zenbetix.fwcjngjvey.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
public class FlashLightDialogTest {

    @Before
    public void grantCameraAndAddBackCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        addBackCameraWithFlash();
    }

    /** The camera is a device: Robolectric's shadow camera manager stands in with a back camera. */
    public static void addBackCameraWithFlash() {
        Application app = RuntimeEnvironment.getApplication();
        // These characteristics are what the shadow camera reports to CameraX: back facing, flash
        // present so a torch exists, FULL hardware level, sensor orientation, and one 320x240
        // output size per listed format.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder()
                        .addOutputSize(ImageFormat.PRIVATE, new Size(320, 240))
                        .addOutputSize(ImageFormat.YUV_420_888, new Size(320, 240))
                        .addOutputSize(0x21 /* HAL_PIXEL_FORMAT_BLOB, JPEG */, new Size(320, 240))
                        .build());
        CameraManager manager = app.getSystemService(CameraManager.class);
        // The camera id is "0"; this is the only camera these tests add.
        shadowOf(manager).addCamera("0", characteristics);
    }

    /** CameraX works on its own threads and answers on the main looper. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each pause, so a true condition returns at once.
        // Otherwise the loop runs up to 200 rounds of 25 ms, about 5 seconds, then returns without
        // failing, which leaves the verdict to the caller's own assertion.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Draining the looper after each pause runs the callbacks that CameraX posted from its
            // threads.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void assertTorchTurnsOn() throws Exception {
        // getInstance returns a future; get() blocks until the provider is ready.
        ProcessCameraProvider provider =
                ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get();
        waitFor(() -> !provider.getAvailableCameraInfos().isEmpty());
        // Index 0 is safe only after the wait above has seen at least one camera; here it is the
        // single back camera that was added.
        CameraInfo back = provider.getAvailableCameraInfos().get(0);
        waitFor(() -> back.getTorchState().getValue() == TorchState.ON);
        // The cast to int makes assertEquals compare numbers rather than an int against an Integer
        // object.
        assertEquals(TorchState.ON, (int) back.getTorchState().getValue());
    }

    @Test
    public void opensFullScreenTurnsTheTorchOnAndCloses() throws Exception {
        // A bare FragmentActivity hosts the dialog, so no app ads or menus take part.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FlashLightDialog dialog = new FlashLightDialog();
        dialog.show(activity.getSupportFragmentManager(), "flash");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.getDialog().isShowing());
        WindowManager.LayoutParams params = dialog.getDialog().getWindow().getAttributes();
        // A full-screen window has both width and height set to MATCH_PARENT.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.height);
        View view = dialog.requireView();
        assertTrue(view.findViewById(R.id.mmMnmmMmMnmmmnn) instanceof PreviewView);

        assertTorchTurnsOn();

        // The close button dismisses the dialog; after idle, the "flash" tag is gone from the
        // fragment manager.
        view.findViewById(R.id.l1lL111lLlLlLllLl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("flash"));
    }
}
