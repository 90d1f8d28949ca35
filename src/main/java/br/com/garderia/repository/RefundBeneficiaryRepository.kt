/*
 * Wraps two GardeRiaService calls used in the refund flow: one loads a list of BeneficiaryResponse
 * items, and the other posts a NewRefundArmRequest and gets back a RefundResponse. Both queue
 * their call and turn the Retrofit callback into the caller's success and failure lambdas. They
 * share the same status handling: 2xx bodies go to success wrapped by Resource.success; 401 goes
 * to UnauthorizedRepository without calling either lambda; other statuses are reduced to the
 * message text of the error body; transport errors pass the throwable's message. The class holds
 * no state between calls, so the methods can be called in any order.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.BeneficiaryResponse
import br.com.garderia.vo.NewRefundArmRequest
import br.com.garderia.vo.RefundResponse
import br.com.garderia.vo.Resource
import java.net.HttpURLConnection
import java.util.ArrayList
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RefundBeneficiaryRepository @Inject constructor(
    private val gardeRiaService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {
    /**
     * Loads the list through getAuthorizedMedicaments, whose call yields
     * ArrayList<BeneficiaryResponse>. body() is not asserted here, so success may receive a null
     * list.
     */
    fun fetchRefundBeneficiaries(
        success: (response: Resource<ArrayList<BeneficiaryResponse>>) -> Unit,
        failure: (error: String) -> Unit
    ) {
        gardeRiaService.getAuthorizedMedicaments()
            .enqueue(object : Callback<ArrayList<BeneficiaryResponse>> {
                override fun onResponse(
                    call: Call<ArrayList<BeneficiaryResponse>>,
                    response: Response<ArrayList<BeneficiaryResponse>>
                ) {
                    if (response.isSuccessful)
                        success.invoke(Resource.success(response.body()))
                    else
                        when (response.code()) {
                            // Status 401 ends handling here, and neither lambda is invoked.
                            HttpURLConnection.HTTP_UNAUTHORIZED -> unauthorizedRepository.unauthorized()
                            else -> {
                                val responseErrorBody = response.errorBody()!!
                                // string() consumes the error body, so it is read once and kept in
                                // rawResult.
                                val rawResult = responseErrorBody.string()
                                // Error body is expected as {"message":"..."}; keep only the message text
                                val startText = "{\"message\":\"".trim()
                                // Example: {"message":"Erro"} yields "Erro"; a body without the
                                // {"message":" prefix falls back to the whole body.
                                val cleanText =
                                    rawResult.split(startText).getOrElse(1) { rawResult }.split("\"}")[0].trim()

                                failure.invoke(cleanText)
                            }
                        }
                }

                override fun onFailure(call: Call<ArrayList<BeneficiaryResponse>>, t: Throwable) {
                    // The description is used if the Throwable has no message.
                    failure.invoke(t.message ?: t.toString())
                }
            })
    }

    /**
     * Posts the request and returns at once; the response arrives later in the enqueued callback.
     */
    fun postNewRefundArmRequest(
        newRefundArmRequest: NewRefundArmRequest,
        success: (response: Resource<RefundResponse>) -> Unit,
        failure: (error: String) -> Unit
    ) {
        gardeRiaService.newRefundArmRequest(newRefundArmRequest)
            .enqueue(object : Callback<RefundResponse> {
                override fun onResponse(
                    call: Call<RefundResponse>,
                    response: Response<RefundResponse>
                ) {
                    if (response.isSuccessful)
                        // body()!! requires a body on every 2xx response, so success always gets a
                        // non-null RefundResponse, while an empty 2xx body throws
                        // NullPointerException inside the callback.
                        success.invoke(Resource.success(response.body()!!))
                    else
                        when (response.code()) {
                            HttpURLConnection.HTTP_UNAUTHORIZED -> unauthorizedRepository.unauthorized()
                            else -> {
                                val responseErrorBody = response.errorBody()!!
                                val rawResult = responseErrorBody.string()
                                // Error body is expected as {"message":"..."}; keep only the message text
                                val startText = "{\"message\":\"".trim()
                                val cleanText =
                                    rawResult.split(startText).getOrElse(1) { rawResult }.split("\"}")[0].trim()

                                // Example: a plain-text body such as Bad Gateway has no prefix, so
                                // getOrElse returns it whole, the "} split leaves it intact, and
                                // it arrives trimmed.
                                failure.invoke(cleanText)
                            }
                        }
                }

                override fun onFailure(call: Call<RefundResponse>, t: Throwable) {
                    // Retrofit calls this for I/O errors and for exceptions raised while building
                    // the request or converting the response.
                    failure.invoke(t.message ?: t.toString())
                }
            })
    }
}
