/*
 * Shows the signed-in user's profile and lets them change the avatar photo. On creation it hides
 * the action bar, wires the back arrow and avatar click, gets a UserViewModel through the injected
 * factory, attaches itself as the UserView and asks for the user info. The view model then calls
 * back through the UserView methods: showLoading and hideLoading toggle shimmer placeholders,
 * getUserInfo fills the text fields and loads the avatar with Picasso, and messages appear as
 * styled toasts. Tapping the avatar hands off to CameraUtils, and the permission and activity
 * results come back here, where the image is shown in the avatar and passed to the view model for
 * upload.
 */
package br.com.garderia.ui.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import br.com.garderia.R
import br.com.garderia.util.CameraUtils
import br.com.garderia.util.CircleTransform
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.util.ImageFilePath
import br.com.garderia.viewmodel.UserViewModel

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

/**
 * The activity is the UserView the view model drives; every widget is looked up with findViewById
 * on each call, so no view references are held between callbacks.
 */
class UserProfileActivity : DaggerAppCompatActivity(), UserView {
    var isOKToPickImage : Boolean = false
    /**
     * Created in onCreate and read with !! in onResume, which relies on the lifecycle running
     * onCreate before the first onResume.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    @Inject
    lateinit var userViewModel: UserViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The layout must be set before any findViewById below, and initView must attach the view
     * before the fetch so the results have somewhere to land.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        configureToolbar()
        onPreviousScreen()
        initView()
        selectImage()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen name "Perfil" with the class simple name on every resume, so coming back
        // from the image picker logs the screen again.
        FirebaseAnalyticsUtil.logScreenView(mFirebaseAnalytics!!, "Perfil", this::class.simpleName!!)
    }

    /**
     * Hides the default action bar in favour of the layout's own back arrow, and hides the
     * favourites icon, which this screen does not use.
     */
    private fun configureToolbar() {
        val actionBar = supportActionBar
        actionBar?.hide()

        val ivArrowBack = findViewById<ImageView>(R.id.imgvBackArrowUserProfile)
        ivArrowBack.visibility = View.VISIBLE

        val ivFavorites = findViewById<ImageView>(R.id.imgvFavorites)
        ivFavorites.visibility = View.GONE
    }

    /**
     * The back arrow behaves exactly like the system back button.
     */
    private fun onPreviousScreen() {
        findViewById<ImageView>(R.id.imgvBackArrowUserProfile).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The view model comes from ViewModelProviders scoped to this activity, so it survives
     * configuration changes; attachView runs before fetchUserInfo so callbacks reach this screen.
     */
    private fun initView() {
        userViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserViewModel::class.java)
        userViewModel.apply {
            attachView(this@UserProfileActivity)
            fetchUserInfo()
        }
    }

    /**
     * Tapping the avatar starts CameraUtils' picking flow; its answers come back through
     * onRequestPermissionsResult and onActivityResult below.
     */
    private fun selectImage() {
        findViewById<ImageView>(R.id.userImageAvatarUserProfile).setOnClickListener {
            CameraUtils.pickImage(this)
        }
    }

    /**
     * Receives the fetched profile and writes each value straight into its TextView; a null value
     * is shown as empty text.
     */
    override fun getUserInfo(
        name: String,
        dataNascimento: String?,
        gender: String?,
        cpf: String,
        placeOfBirth: String?,
        address: String?,
        state: String?,
        celphone: String?,
        fatherName: String?,
        motherName: String?,
        profile: String?,
        email: String?,
        thumbnail: String?
    ) {
        val userFullName = findViewById<TextView>(R.id.tvUserFullName)
        userFullName.text = name

        val dataNasct = findViewById<TextView>(R.id.tvDataNascimento)
        dataNasct.text = dataNascimento

        val sexo = findViewById<TextView>(R.id.tvSexo)
        sexo.text = gender

        val tvCpf = findViewById<TextView>(R.id.tvCpf)
        tvCpf.text = cpf

        val tvNacionalidade = findViewById<TextView>(R.id.tvNacionalidade)
        tvNacionalidade.text = placeOfBirth

        val tvEndereco = findViewById<TextView>(R.id.tvEndereco)
        tvEndereco.text = address

        val tvEstado = findViewById<TextView>(R.id.tvEstado)
        tvEstado.text = state

        val tvTelefone = findViewById<TextView>(R.id.tvTelefone)
        tvTelefone.text = celphone

        val tvNomePai = findViewById<TextView>(R.id.tvNomePai)
        tvNomePai.text = fatherName

        val tvNomeMae = findViewById<TextView>(R.id.tvNomeMae)
        tvNomeMae.text = motherName

        val tvEmail = findViewById<TextView>(R.id.tvEmail)
        tvEmail.text = email

        //=== Profile Photo
        if (thumbnail.isNullOrEmpty()){
            // Taken when thumbnail is null or empty; both branches crop with CircleTransform and
            // show ic_user_avatar while loading and on error.
            Picasso.get()
                .load("user_profile_photo")
                .transform(CircleTransform())
                .placeholder(R.drawable.ic_user_avatar)
                .error(R.drawable.ic_user_avatar)
                .into(findViewById<ImageView>(R.id.userImageAvatarUserProfile))
        } else {
            // The thumbnail string is handed to Picasso as the image location.
            Picasso.get().load(thumbnail)
                .transform(CircleTransform())
                .placeholder(R.drawable.ic_user_avatar)
                .error(R.drawable.ic_user_avatar)
                .into(findViewById<ImageView>(R.id.userImageAvatarUserProfile))
        }
    }

    /**
     * Short toast with a custom background; view can be null, and then ?. skips the background and
     * the toast shows with its default look.
     */
    override fun displaySuccessMessage(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
            view?.setBackgroundResource(R.drawable.toast_message_background)
        }
        toast.show()
    }

    /**
     * Toggles only the avatar's ProgressBar; the shimmer placeholders for the text fields are
     * handled separately by showLoading and hideLoading.
     */
    override fun showProgressBar() {
        findViewById<ProgressBar>(R.id.progressBarUserAvatar).isVisible = true
    }

    /**
     * Makes the avatar INVISIBLE, so it keeps its space and the layout does not shift, and starts
     * and reveals one shimmer placeholder per profile field; hideLoading undoes these steps in the
     * same field order.
     */
    override fun showLoading() {
        findViewById<ImageView>(R.id.userImageAvatarUserProfile).visibility = View.INVISIBLE

        findViewById<ShimmerFrameLayout>(R.id.shimmerUserFullName).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerUserFullName).visibility = View.VISIBLE

        findViewById<ShimmerFrameLayout>(R.id.shimmerUserDataNasct).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerUserDataNasct).visibility = View.VISIBLE

        findViewById<ShimmerFrameLayout>(R.id.shimmerSexo).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerSexo).visibility = View.VISIBLE

        findViewById<ShimmerFrameLayout>(R.id.shimmerCpf).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerCpf).visibility = View.VISIBLE

        findViewById<ShimmerFrameLayout>(R.id.shimmerNacionalidade).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerNacionalidade).visibility = View.VISIBLE

        findViewById<ShimmerFrameLayout>(R.id.shimmerEndereco).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerEndereco).visibility = View.VISIBLE

        findViewById<ShimmerFrameLayout>(R.id.shimmerEstado).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerEstado).visibility = View.VISIBLE

        findViewById<ShimmerFrameLayout>(R.id.shimmerTelefone).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerTelefone).visibility = View.VISIBLE

        findViewById<ShimmerFrameLayout>(R.id.shimmerNomePai).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerNomePai).visibility = View.VISIBLE

        findViewById<ShimmerFrameLayout>(R.id.shimmerNomeMae).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerNomeMae).visibility = View.VISIBLE

        findViewById<ShimmerFrameLayout>(R.id.shimmerEmail).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerEmail).visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        findViewById<ProgressBar>(R.id.progressBarUserAvatar).isVisible = false
    }

    /**
     * Mirror of showLoading: the avatar becomes VISIBLE again, and each shimmer is stopped and set
     * to GONE so it no longer takes space.
     */
    override fun hideLoading() {
        findViewById<ImageView>(R.id.userImageAvatarUserProfile).visibility = View.VISIBLE

        findViewById<ShimmerFrameLayout>(R.id.shimmerUserFullName).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerUserFullName).visibility = View.GONE

        findViewById<ShimmerFrameLayout>(R.id.shimmerUserDataNasct).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerUserDataNasct).visibility = View.GONE

        findViewById<ShimmerFrameLayout>(R.id.shimmerSexo).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerSexo).visibility = View.GONE

        findViewById<ShimmerFrameLayout>(R.id.shimmerCpf).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerCpf).visibility = View.GONE

        findViewById<ShimmerFrameLayout>(R.id.shimmerNacionalidade).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerNacionalidade).visibility = View.GONE

        findViewById<ShimmerFrameLayout>(R.id.shimmerEndereco).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerEndereco).visibility = View.GONE

        findViewById<ShimmerFrameLayout>(R.id.shimmerEstado).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerEstado).visibility = View.GONE

        findViewById<ShimmerFrameLayout>(R.id.shimmerTelefone).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerTelefone).visibility = View.GONE

        findViewById<ShimmerFrameLayout>(R.id.shimmerNomePai).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerNomePai).visibility = View.GONE

        findViewById<ShimmerFrameLayout>(R.id.shimmerNomeMae).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerNomeMae).visibility = View.GONE

        findViewById<ShimmerFrameLayout>(R.id.shimmerEmail).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerEmail).visibility = View.GONE
    }

    /**
     * Same short, styled toast as displaySuccessMessage, used for failures.
     */
    override fun showError(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
            view?.setBackgroundResource(R.drawable.toast_message_background)
        }
        toast.show()
    }

    /**
     * Passes the request code and the first two grant results to CameraUtils together with the
     * activity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Reads two grant results; the request is expected to ask for exactly two permissions, and
        // fewer results (a dismissed or interrupted dialog) are ignored.
        if (grantResults.size < 2) return
        CameraUtils.onRequestPermissionResult(this, requestCode, grantResults[0], grantResults[1])
    }

    /**
     * Handles the picker only when the result is RESULT_OK for CameraUtils.PICK_IMAGE_REQUEST. A
     * result that carries a Uri is resolved to a file path, while a result without one uses the
     * path that CameraUtils keeps.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == CameraUtils.PICK_IMAGE_REQUEST) {
            val filePath: Uri? = data?.data
            val photoPath: String?
            if (filePath != null) {
                // Turns the content Uri into a file path for upload; nothing is shown or uploaded
                // when the path cannot be resolved.
                photoPath = ImageFilePath.getPath(this, filePath)
                if (photoPath != null) {
                    // The picked image is shown in the avatar before the upload starts, so the
                    // user sees it right away.
                    CameraUtils.setPicCircleUri(filePath, photoPath, findViewById<ImageView>(R.id.userImageAvatarUserProfile))

                    // The upload gets the resolved file path, not the content Uri.
                    userViewModel.uploadUserPhoto(this, photoPath)
                }
            } else {
                // No Uri came back, so the image is read from the path CameraUtils recorded.
                photoPath = CameraUtils.getCurrentPhotoPath()
                CameraUtils.setPicCircleFile(photoPath, findViewById<ImageView>(R.id.userImageAvatarUserProfile))

                userViewModel.uploadUserPhoto(this, CameraUtils.getCurrentPhotoPath())
            }
        } else if (requestCode == 2) {
            // For request code 2 the picker is started again whatever the result code, since this
            // branch does not check it.
            CameraUtils.pickImage(this)
        }
        // super is called for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
