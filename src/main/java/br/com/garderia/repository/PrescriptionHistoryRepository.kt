/*
 * Fetches the prescription history list from GardeRiaService asynchronously and reports the result
 * through two caller lambdas. A 2xx response is wrapped by Resource.success and passed to success.
 * A 401 goes only to UnauthorizedRepository and reaches neither lambda. Any other error status,
 * and any transport failure, reaches failure as a plain message string.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Resource
import br.com.garderia.vo.SpecialtiesCategoriesResponse
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrescriptionHistoryRepository @Inject constructor(
    private val gardeRiaService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {

    /**
     * Returns as soon as the call is queued; the outcome arrives later in the enqueued callback.
     */
    fun fetchMedicalPrescriptionHistory(
        success: (response: Resource<SpecialtiesCategoriesResponse>) -> Unit,
        failure: (error: String) -> Unit
    ) {
        gardeRiaService.fetchPrescriptionHistoryList()
            .enqueue(object : Callback<SpecialtiesCategoriesResponse> {
                override fun onResponse(
                    call: Call<SpecialtiesCategoriesResponse>,
                    response: Response<SpecialtiesCategoriesResponse>
                ) {
                    // isSuccessful covers codes 200 to 299; the body may be null, as Retrofit
                    // gives for a 204, and is passed on unchanged.
                    if (response.isSuccessful)
                        success.invoke(Resource.success(response.body()))
                    else {
                        when (response.code()) {
                            HttpURLConnection.HTTP_UNAUTHORIZED -> unauthorizedRepository.unauthorized()
                            else -> {
                                val responseErrorBody = response.errorBody()!!
                                // string() reads the whole error body and closes it, so it can be
                                // read only once and must come before the parsing below.
                                val rawResult = responseErrorBody.string()
                                // Error body is expected as {"message":"..."}; keep only the message text
                                val startText = "{\"message\":\"".trim()
                                // Example: {"message":"Expired"} splits into an empty string and
                                // Expired"}, and splitting that at "} leaves Expired.
                                val cleanText =
                                    rawResult.split(startText).getOrElse(1) { rawResult }.split("\"}")[0].trim()

                                failure.invoke(cleanText)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<SpecialtiesCategoriesResponse>, t: Throwable) {
                    // Throwable.message is nullable, so the description is used when the network
                    // error carries no message.
                    failure.invoke(t.message ?: t.toString())
                }
            })
    }
}
