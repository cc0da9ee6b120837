/*
 * A full-screen dialog fragment that shows the back camera's preview and turns its torch on.
 * onCreateView styles the dialog window and inflates the layout, then onViewCreated wires the
 * close view to dismissDialog and calls setupCamera. setupCamera asks for the process camera
 * provider and, once that future completes on the main executor, bindCamera binds a preview to
 * this dialog's lifecycle, stores the camera control in the field and enables the torch.
 * decodeString XORs a byte array with a repeating key and reads the result as UTF-8.
 */
package com.zenbetix.fwcjngjvey.ui.main.dialog;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.common.util.concurrent.ListenableFuture;
import com.zenbetix.fwcjngjvey.R;

import java.nio.charset.StandardCharsets;


public final class FlashLightDialog extends DialogFragment
{



    /**
     * Stays null until bindCamera has bound the camera; it is read back only inside bindCamera
     * before enabling the torch.
     */
    private @Nullable CameraControl cameraControl;

    /**
     * Runs as the provider future's listener, so the future has already completed and get()
     * returns at once or throws its failure.
     */
    private static final void bindCamera(
        final ListenableFuture cameraProviderFuture,
        final FlashLightDialog dialog,
        final PreviewView previewView
    ) {
        String title = decodeString(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(cameraProviderFuture, title);
        title = decodeString(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(dialog, title);

        try {
            // A failed or interrupted future throws here; the outer catch passes that through
            // rethrow unchanged.
            Object cameraProvider = cameraProviderFuture.get();
            title = decodeString(new byte[]{}, new byte[]{});
            Intrinsics.checkNotNull(cameraProvider, title);
            ProcessCameraProvider provider = (ProcessCameraProvider) cameraProvider;
            
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            Intrinsics.checkNotNull(preview, decodeString(new byte[]{}, new byte[]{}));
            
            CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;
            title = decodeString(new byte[]{}, new byte[]{});
            Intrinsics.checkNotNull(selector, title);
            

            try {
                // unbindAll detaches every use case bound to the shared provider before the
                // preview is bound, so only this preview holds the back camera.
                provider.unbindAll();
                // Binding to the dialog as lifecycle owner lets CameraX stop the camera, and with
                // it the torch, when the dialog's lifecycle ends.
                Camera camera = provider.bindToLifecycle(dialog, selector, preview);
                Intrinsics.checkNotNull(camera, decodeString(new byte[]{}, new byte[]{}));
                dialog.cameraControl = camera.getCameraControl();
                String message = decodeString(new byte[]{}, new byte[]{});
                message = decodeString(new byte[]{}, new byte[]{});
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append(message);
                logBuilder.append(dialog);
                
                CameraControl control = dialog.cameraControl;
                if (control != null) {
                    // The future returned by enableTorch is not awaited, so a torch failure is not
                    // seen here.
                    control.enableTorch(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
                // rethrow lets checked exceptions from get() leave this method without a throws
                // clause.
                throw rethrow(t);
            }


    }

    @Override
    @Nullable
    public View onCreateView(
        @NotNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        String paramName = decodeString(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(inflater, paramName);

        // getDialog returns null when the fragment is not shown as a dialog; each window step
        // below is then skipped.
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = null;
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }

        if (window != null) {
            window.setBackgroundDrawableResource(R.color.llLlL1ll1111lLlL);
        }

        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Clearing the decor padding and using MATCH_PARENT for both sizes lets the
                // content fill the whole window.
                decorView.setPadding(0, 0, 0, 0);
            }
        }

        if (window != null) {
            params = window.getAttributes();
        }

        if (params != null) {
            params.gravity = Gravity.CENTER;
        }

        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        if (params != null) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }

        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.i11iiIiIiIi1iiI1, container, false);
    }

    // XORs the input in place with the repeating key
    private static byte[] xorBytes(byte[] input, byte[] key) {
        // Returns the same array it was given. An empty input returns at once, while an empty key
        // with non-empty input throws ArrayIndexOutOfBoundsException.
        int inputSize = input.length;
        int keySize = key.length;
        int keyi = 0;
             int key_var = 0;
                 String clazz = FlashLightDialog.class.getName();
                 int clazzSize = clazz.length();

                 // The bound works out to inputSize. With input length 3 and key length 2, key
                 // bytes 0, 1, 0 are used.
                 while (key_var < inputSize + clazzSize - clazzSize) {
                     if (keyi >= keySize) {
                         keyi = 0;
                     }
                 input[key_var] = (byte) (input[key_var] ^ key[keyi]);

                 keyi++;
                 key_var++;
            }



        return input;
    }


    /**
     * Click handler for the close view; the clicked view is not used.
     */
    private static final void dismissDialog(FlashLightDialog dialog, View ignore) {

        String title = decodeString(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(dialog, title);
        dialog.dismiss();
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts throwing any
     * Throwable, and the return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T{
        throw (T) t;
    }

    public static String decodeString(byte[] input, byte[] key) {
        byte[] xoredBytes = xorBytes(input, key);
        return new String(xoredBytes, StandardCharsets.UTF_8);
    }

    private final void setupCamera(View dialogView) {
        PreviewView previewView = dialogView.findViewById(R.id.mmMnmmMmMnmmmnn);

        // getInstance returns at once; the provider is ready only when the future completes.
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        String title = decodeString(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNull(cameraProviderFuture, title);

        // The main executor keeps binding and PreviewView access on the UI thread.
        cameraProviderFuture.addListener(() -> bindCamera(cameraProviderFuture, this, previewView), ContextCompat.getMainExecutor(this.getContext()));
    }

    @Override
    public void onViewCreated(
        @NotNull View view,
        @Nullable Bundle savedInstanceState
    ) {

        String title = decodeString(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(view, title);
        super.onViewCreated(view, savedInstanceState);

        View closeView = view.findViewById(R.id.l1lL111lLlLlLllLl);
        closeView.setOnClickListener(clicked -> {
           dismissDialog(this, clicked);
        });

        // Runs after the view exists because it needs the PreviewView from the inflated layout.
        this.setupCamera(view);
    }
}
