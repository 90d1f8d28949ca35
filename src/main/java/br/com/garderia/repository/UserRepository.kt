/*
 * Wraps two asynchronous GardeRiaService calls, loading the user profile and uploading a user
 * photo, and turns each result into one of three outcomes. A 2xx response goes to success wrapped
 * in Resource.success. A 401 goes only to UnauthorizedRepository, and neither callback is called.
 * Any other status, or a transport error, reaches failure as a string. Both methods use the same
 * error-message extraction, and the class holds no state beyond its two injected dependencies.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Resource
import br.com.garderia.vo.UserPhotoResponse
import br.com.garderia.vo.UserResponse
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class UserRepository @Inject constructor(
    private val gardeRiaService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {
    fun fetchUserInfo(success: (Resource<UserResponse>) -> Unit, failure: (String) -> Unit) {
        gardeRiaService.userProfileInfo().enqueue(object : Callback<UserResponse> {
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()))
                } else if (response.code() == 401) {
                    unauthorizedRepository.unauthorized()
                } else {
                    // Takes the text of the "message" field out of the JSON error body
                    val unformatErrorMessage = response.errorBody()!!.string().split("{\"message\":\"".trim()).getOrElse(1) { response.message() }.split("\"}")[0]
                    failure(unformatErrorMessage.trim())
                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                // If the exception has no message, its toString is used, so failure always gets a
                // non-null string.
                failure(t.message ?: t.toString())
            }
        })
    }

    fun uploadUserPhoto(request: MultipartBody.Part, success: (Resource<UserPhotoResponse>) -> Unit, failure: (String) -> Unit) {
        gardeRiaService.uploadUserPhoto(request).enqueue(object : Callback<UserPhotoResponse> {
            override fun onResponse(call: Call<UserPhotoResponse>, response: Response<UserPhotoResponse>) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()))
                } else if (response.code() == 401) {
                    unauthorizedRepository.unauthorized()
                } else {
                    // Takes the text of the "message" field out of the JSON error body
                    val unformatErrorMessage = response.errorBody()!!.string().split("{\"message\":\"".trim()).getOrElse(1) { response.message() }.split("\"}")[0]
                    failure(unformatErrorMessage.trim())
                }
            }

            override fun onFailure(call: Call<UserPhotoResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }
}
