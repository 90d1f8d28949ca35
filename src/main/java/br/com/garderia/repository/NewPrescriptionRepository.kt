/*
 * Handles receipt work against GardeRiaService: uploading a receipt image, submitting a new
 * receipt request and loading the specialty list. Each method enqueues one Retrofit call and
 * reports through success or failure lambdas, and none returns a value. All three share one error
 * scheme. A 401 goes to UnauthorizedRepository with no lambda called; other error statuses have
 * their text cut out of a {"message":"..."} body; and network failures pass on the throwable
 * message. The methods do not call each other, so any order between them, such as uploading before
 * inserting, is left to the caller.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.NewReceiptResponse
import br.com.garderia.vo.ReceiptRequest
import br.com.garderia.vo.SpecialtyIdList
import br.com.garderia.vo.UploadReceiptResponse
import javax.inject.Inject
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewPrescriptionRepository @Inject constructor(
        private val gardeRiaService: GardeRiaService,
        private val unauthorizedRepository: UnauthorizedRepository
) {

    /**
     * The multipart part is sent as the caller built it. success receives the parsed body
     * directly, not wrapped in Resource, and that body may be null.
     */
    fun uploadImage(request: MultipartBody.Part, success: (UploadReceiptResponse?) -> Unit, failure: (String) -> Unit) {
        gardeRiaService.uploadReceipt(request).enqueue(object : Callback<UploadReceiptResponse> {
            override fun onResponse(call: Call<UploadReceiptResponse>, response: Response<UploadReceiptResponse>) {
                if (response.isSuccessful) {
                    success(response.body())
                } else {
                    if (response.code() == 401) {
                        unauthorizedRepository.unauthorized()
                    } else {
                        // The error body is read once and parsed as {"message":"..."}. Any other
                        // shape is passed to failure as the raw body text.
                        var errorMessage = response.errorBody()!!.string()
                        errorMessage = errorMessage.split("{\"message\":\"".trim()).getOrElse(1) { errorMessage }
                        errorMessage = errorMessage.split("\"}")[0]
                        failure(errorMessage.trim())
                    }
                }
            }

            override fun onFailure(call: Call<UploadReceiptResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }

    fun insertNewRequest(newRequest: ReceiptRequest, success: (String?) -> Unit, failure: (String) -> Unit) {
        gardeRiaService.sendReceipt(newRequest).enqueue(object : Callback<NewReceiptResponse> {
            override fun onResponse(call: Call<NewReceiptResponse>, response: Response<NewReceiptResponse>) {
                if (response.isSuccessful) {
                    // Only the message field of the reply reaches success. It is null when either
                    // the body or that field is null.
                    success(response.body()?.message)
                } else {
                    if (response.code() == 401) {
                        unauthorizedRepository.unauthorized()
                    } else {
                        var errorMessage = response.errorBody()!!.string()
                        errorMessage = errorMessage.split("{\"message\":\"".trim()).getOrElse(1) { errorMessage }
                        // With the raw-body fallback above, a plain-text body such as Falha passes
                        // through unchanged, while a JSON body such as {"message":"Falha"} is
                        // reduced to Falha.
                        errorMessage = errorMessage.split("\"}")[0]
                        failure(errorMessage.trim())
                    }
                }
            }

            override fun onFailure(call: Call<NewReceiptResponse>, t: Throwable) {
                // Network failures pass the throwable message through. A null message is replaced
                // by the throwable's description.
                failure(t.message ?: t.toString())
            }
        })
    }

    fun fetchSpecialties(success: (List<SpecialtyIdList>?) -> Unit, failure: (String) -> Unit) {
        gardeRiaService.fetchSpecialties().enqueue(object : Callback<List<SpecialtyIdList>> {
            override fun onResponse(call: Call<List<SpecialtyIdList>>, response: Response<List<SpecialtyIdList>>) {
                if (response.isSuccessful) {
                    // success receives the list as parsed, possibly null and with no Resource
                    // wrapper, unlike the fetch methods of the medication-balance and
                    // membership-card repositories.
                    success(response.body())
                } else {
                    if (response.code() == 401) {
                        unauthorizedRepository.unauthorized()
                    } else {
                        // The same {"message":"..."} extraction is used here. A non-matching error
                        // body is passed to failure as the raw body text.
                        var errorMessage = response.errorBody()!!.string()
                        errorMessage = errorMessage.split("{\"message\":\"".trim()).getOrElse(1) { errorMessage }
                        errorMessage = errorMessage.split("\"}")[0]
                        failure(errorMessage.trim())
                    }
                }
            }

            override fun onFailure(call: Call<List<SpecialtyIdList>>, t: Throwable) {
                // The throwable message goes to failure unchanged, or its description when it is null.
                failure(t.message ?: t.toString())
            }
        })
    }
}
