// Stand-in for CameraX (not served here): the device camera, reduced to the one still capture
// that CameraBaseFragment asks of it.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * There is no camera here: a picture is a plain solid-colour JPEG of a fixed size (grey from the
 * back camera, a skin tone from the front one), written to the given file. The callback runs on
 * the given executor.
 */
public final class ImageCapture {

    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    private final CameraSelector cameraSelector;

    public ImageCapture(CameraSelector cameraSelector) {
        this.cameraSelector = cameraSelector;
    }

    public interface OnImageSavedCallback {
        void onImageSaved(File file);

        void onError(Exception exception);
    }

    /**
     * The file is written on the calling thread, unlike CameraX; only the callback goes through
     * the executor.
     */
    public void takePicture(final File file, Executor executor, final OnImageSavedCallback callback) {
        Exception failure = null;
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(cameraSelector != null && cameraSelector.front ? 0xFFD9A982 : 0xFF9E9E9E);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                failure = new IOException("JPEG encoding failed for " + file);
            }
        } catch (IOException e) {
            failure = e;
        } finally {
            bitmap.recycle();
        }
        final Exception error = failure;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onImageSaved(file);
                } else {
                    callback.onError(error);
                }
            }
        });
    }
}
