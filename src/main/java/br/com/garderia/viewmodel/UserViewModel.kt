/*
 * Loads and updates the user profile. fetchUserInfo spreads the repository's user record across
 * the fields of UserView.getUserInfo. uploadUserPhoto compresses a local image into a multipart
 * part before sending it. Both methods toggle progress indicators around the request and pass
 * failures to showError. imageHash holds the hash returned by the latest successful upload and
 * stays null until then.
 */
package br.com.garderia.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import br.com.garderia.repository.UserRepository
import br.com.garderia.ui.user.UserView
import br.com.garderia.util.CameraUtils
import javax.inject.Inject
import okhttp3.MultipartBody

class UserViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {
    var userView: UserView? = null
    var imageHash: String? = null

    fun fetchUserInfo() {
        userView?.showLoading()
        userView?.showProgressBar()
        userRepository.fetchUserInfo(
            {
                userView?.hideLoading()
                userView?.hideProgressBar()
                userView?.hideLoading()
                userView?.hideProgressBar()
                // data is asserted non-null once, and the later fields read the same property. A
                // success without data throws NullPointerException after the indicators are
                // hidden.
                userView?.getUserInfo(
                    it.data!!.name,
                    it.data.birthDate,
                    it.data.gender,
                    it.data.cpf,
                    it.data.placeOfBirth,
                    it.data.address,
                    it.data.state,
                    it.data.celphone,
                    it.data.fatherName,
                    it.data.motherName,
                    it.data.profile,
                    it.data.email,
                    it.data.thumbnail
                )
            },
            {
                userView?.hideLoading()
                userView?.hideProgressBar()
                userView?.showError(it)
            }
        )
    }

    fun attachView (view: UserView) {
        userView = view
    }

    fun uploadUserPhoto (context: Context, path: String) {
        userView?.showProgressBar()

        // Compression runs synchronously on the calling thread. Any exception it throws leaves
        // uploadUserPhoto before the repository is called, skips the error callback and leaves the
        // progress bar shown.
        val multipartBody: MultipartBody.Part = CameraUtils.compress(context, path)

        userRepository.uploadUserPhoto(
            multipartBody,
            {
                userView?.hideProgressBar()
                userView?.displaySuccessMessage("Imagem incluída com sucesso.")
                // Both the response and its data are asserted here, so a missing payload throws
                // after the success message has already been displayed.
                imageHash = it?.data!!.imageHash
            },
            {
                userView?.hideProgressBar()
                userView?.showError(it)
            }
        )
    }
}
