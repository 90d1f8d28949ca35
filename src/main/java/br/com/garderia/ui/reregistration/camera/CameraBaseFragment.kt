package br.com.garderia.ui.reregistration.camera

import android.net.Uri
import android.widget.Button

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Base of the camera screens: a preview area and a capture button. The subclass picks the camera
 * and shows its overlay; each photo is saved to a new file in the app's files folder, and its
 * file Uri is handed to savePhoto before continueProofLife moves on.
 */
abstract class CameraBaseFragment : ReregistrationBaseFragment() {

    /**
     * This is null until initView runs.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Decides whether the front or back camera takes the photo.
     */
    abstract fun getCameraType(): CameraSelector

    // Shows the overlay views of this capture (iv_overlay_document, iv_overlay_face, tv_face).
    abstract fun configureView()

    /**
     * Called only after savePhoto, and only while the fragment is still added.
     */
    abstract fun continueProofLife()

    // Receives a file:// Uri, which the confirm screens read with toFile().
    abstract fun savePhoto(file: Uri)

    override fun getLayouteResID(): Int = R.layout.fragment_camera

    override fun initView() {
        // The capture is created before configureView, using the camera the subclass picked.
        imageCapture = ImageCapture(getCameraType())
        configureView()
        requireView().findViewById<Button>(R.id.btn_take_photo).setOnClickListener {
            takePhoto()
        }
    }

    /**
     * The button stays disabled while a photo is taken, so a second tap cannot start another one;
     * it comes back only on error, since success leaves the screen.
     */
    private fun takePhoto() {
        // A tap before initView does nothing.
        val capture = imageCapture ?: return
        // The button is looked up now, so the error callback does not need requireView, which
        // throws once the view is gone.
        val captureButton = requireView().findViewById<Button>(R.id.btn_take_photo)
        captureButton.isEnabled = false

        // Callbacks run on the main executor, so they can change the button and start navigation.
        capture.takePicture(
            createPhotoFile(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(file: File) {
                    // The user may have left the screen while the photo was saved.
                    if (!isAdded) return
                    // savePhoto runs before continueProofLife, so the next screen finds the photo
                    // already stored.
                    savePhoto(Uri.fromFile(file))
                    continueProofLife()
                }

                override fun onError(exception: Exception) {
                    // If the fragment is detached, the button is left as it is and no message is
                    // shown.
                    if (!isAdded) return
                    captureButton.isEnabled = true
                    showError(PHOTO_ERROR)
                }
            })
    }

    // A new name per photo, so a retake never reuses a file an image cache may still hold.
    private fun createPhotoFile(): File {
        // mkdirs returns false when the folder already exists, and that result is not needed.
        val folder = File(requireContext().filesDir, PHOTO_FOLDER)
        folder.mkdirs()
        // The name goes down to milliseconds, so two photos taken within the same second still get
        // different names. Locale.US keeps the digits ASCII.
        val name = SimpleDateFormat(PHOTO_NAME_FORMAT, Locale.US).format(Date())
        return File(folder, "$name.jpg")
    }

    companion object {
        private const val PHOTO_FOLDER = "reregistration_photos"
        private const val PHOTO_NAME_FORMAT = "yyyyMMdd_HHmmss_SSS"
        private const val PHOTO_ERROR = "Não foi possível tirar a foto. Tente novamente."
    }
}
