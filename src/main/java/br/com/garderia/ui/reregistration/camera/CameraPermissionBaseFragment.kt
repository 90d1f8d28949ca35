package br.com.garderia.ui.reregistration.camera

import android.Manifest
import android.content.pm.PackageManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import br.com.garderia.ui.reregistration.ReregistrationBaseFragment

/**
 * Base of the screens that open a camera screen: verifyPermissions asks for the camera permission
 * when it is missing and calls showCamera once it is granted. It also keeps the document side the
 * subclass chose (1 front, 2 back) until showCamera passes it on.
 */
abstract class CameraPermissionBaseFragment : ReregistrationBaseFragment() {

    /**
     * This stays 0 until setDocumentType is called.
     */
    private var selectedDocumentType: Int = 0

    // Registered when the fragment is created, as the result API requires; a denial only shows a
    // message, so the user can tap again to be asked again.
    private val cameraPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // Runs when the permission dialog returns, which can be after the fragment has
                // resumed again.
                showCamera()
            } else {
                showError(CAMERA_PERMISSION_DENIED)
            }
        }

    /**
     * Opens the camera screen; called only once the camera permission is granted.
     */
    abstract fun showCamera()

    fun verifyPermissions() {
        // When the permission is already granted, no dialog is shown and the camera opens at once.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            showCamera()
        } else {
            cameraPermissionRequest.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Must be called before verifyPermissions, because showCamera may run synchronously and read
     * this value.
     */
    fun setDocumentType(documentType: Int) {
        selectedDocumentType = documentType
    }

    fun getDocumentType(): Int = selectedDocumentType

    companion object {
        private const val CAMERA_PERMISSION_DENIED =
            "Permita o acesso à câmera para tirar a foto."
    }
}
