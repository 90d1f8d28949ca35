/*
 * First step of a new prescription request: the user picks or captures a photo, which is previewed
 * in the placeholder and uploaded through PrescriptionStep01ViewModel. onCreate styles the
 * toolbar, obtains the view model and attaches this activity as its view, then wires the clicks.
 * The view model reports back through showLoading, hideLoading, showError and
 * displaySuccessMessage, and success reveals the next-step button. That button forwards the view
 * model's imageHash to PrescriptionStep02Activity under the "ImageHash" key, while permission and
 * picker results are routed through CameraUtils.
 */
package br.com.garderia.ui.prescriptionPhotoGalery

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import br.com.garderia.R
import br.com.garderia.util.CameraUtils
import br.com.garderia.util.ImageFilePath
import br.com.garderia.viewmodel.PrescriptionStep01ViewModel
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_new_prescription_step01.*
import javax.inject.Inject

class PrescriptionStep01Activity : DaggerAppCompatActivity(), PrescriptionStep01View {

    /**
     * Factory that initView hands to ViewModelProviders to build the view model.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The injected instance is overwritten in initView, so the one from ViewModelProviders is the
     * instance actually used.
     */
    @Inject
    lateinit var step01ViewModel: PrescriptionStep01ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_prescription_step01)

        configureToolbar()
        initView()
        configureClicks()
        selectImage()
    }

    private fun configureToolbar() {
        supportActionBar?.hide()

        tvToolbarTitle.textSize = 20f
        tvToolbarTitle.text = getString(R.string.new_prescription_request)
    }

    private fun initView() {
        // ViewModelProviders returns the same instance for this activity across configuration
        // changes; attachView must follow so callbacks reach the current activity.
        step01ViewModel = ViewModelProviders.of(this, factory).get(PrescriptionStep01ViewModel::class.java)
        step01ViewModel.attachView(this)
    }

    private fun selectImage() {
        icNewImagePlaceHolder.setOnClickListener {
            CameraUtils.pickImage(this)
        }
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The message itself is not shown; success only makes the next-step button visible.
     */
    override fun displaySuccessMessage(message: String) {
        btnNextStep.visibility = View.VISIBLE
    }

    override fun showLoading() {
        // INVISIBLE keeps the placeholder's space so the layout does not shift while the progress
        // bar shows.
        progressBarAttachNewFile.visibility = View.VISIBLE
        icNewImagePlaceHolder.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        progressBarAttachNewFile.visibility = View.GONE
        icNewImagePlaceHolder.visibility = View.VISIBLE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Reads two grant results by index; a missing entry, such as from a cancelled request,
        // counts as denied.
        CameraUtils.onRequestPermissionResult(this, requestCode,
            grantResults.getOrElse(0) { PackageManager.PERMISSION_DENIED },
            grantResults.getOrElse(1) { PackageManager.PERMISSION_DENIED })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for the pick request is handled here; any other result is
        // ignored unless its request code is 2.
        if (resultCode == RESULT_OK && requestCode == CameraUtils.PICK_IMAGE_REQUEST) {
            val fullPhotoUri: Uri? = data?.data
            if (fullPhotoUri != null) {
                // The content URI is turned into a file path; nothing is shown or uploaded if the
                // path cannot be resolved.
                val path = ImageFilePath.getPath(this, fullPhotoUri)
                if (path != null) {
                    CameraUtils.setPicUri(fullPhotoUri, path, icNewImagePlaceHolder)

                    // The upload starts only after the preview has been set from the same path.
                    step01ViewModel.uploadImage(this, path)
                }
            } else {
                // No content URI returned: the image came from the camera capture file
                val photoPath = CameraUtils.getCurrentPhotoPath()
                CameraUtils.setPicFile(photoPath, icNewImagePlaceHolder)

                // The upload reads the current photo path from CameraUtils again rather than
                // reusing photoPath.
                step01ViewModel.uploadImage(this, CameraUtils.getCurrentPhotoPath())
            }

        } else if (requestCode == 2) {
            // A result for request code 2 restarts image picking whatever its resultCode.
            CameraUtils.pickImage(this)
        }

        // super is called on every path so the base activity still receives the result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun configureClicks() {
        imgvBackArrowWhite.setOnClickListener {
            onBackPressed()
        }

        btnNextStep.setOnClickListener {
            val intent = Intent(this, PrescriptionStep02Activity::class.java)
            // imageHash is read when the button is tapped; the button only becomes visible after
            // displaySuccessMessage.
            intent.putExtra("ImageHash", step01ViewModel.imageHash)
            startActivity(intent)
        }
    }
}
