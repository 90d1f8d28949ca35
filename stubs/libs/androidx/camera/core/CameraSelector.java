// Stand-in for CameraX (not served here): only the members this app calls.
package androidx.camera.core;

/** Which camera to use: the back or the front one. */
public final class CameraSelector {

    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(false);
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(true);

    final boolean front;

    private CameraSelector(boolean front) {
        this.front = front;
    }
}
