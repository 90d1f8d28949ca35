/*
 * Submits a NewRefundRequest through GardeRiaService and reports the result through caller
 * lambdas. A 2xx response must carry a RefundResponse body, which is wrapped by Resource.success.
 * A 401 is routed to UnauthorizedRepository alone. Other statuses yield the message text pulled
 * from the error body, and transport failures yield the throwable's message.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.NewRefundRequest
import br.com.garderia.vo.RefundResponse
import br.com.garderia.vo.Resource
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RefundConfirmationRepository @Inject constructor(
    val gardeRiaService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {

    /**
     * Sends one request for each call and returns once it is queued.
     */
    fun postNewRefundRequest(
        newRefundRequest: NewRefundRequest,
        success: (response: Resource<RefundResponse>) -> Unit,
        failure: (error: String) -> Unit
    ) {
        gardeRiaService.newRefundRequest(newRefundRequest)
            .enqueue(object : Callback<RefundResponse> {
                override fun onResponse(
                    call: Call<RefundResponse>,
                    response: Response<RefundResponse>
                ) {
                    if (response.isSuccessful)
                        // The non-null assertion means an empty 2xx body throws here instead of
                        // reaching either lambda.
                        success.invoke(Resource.success(response.body()!!))
                    else
                        when (response.code()) {
                            // On 401 the caller's lambdas are not invoked.
                            HttpURLConnection.HTTP_UNAUTHORIZED -> unauthorizedRepository.unauthorized()
                            else -> {
                                val responseErrorBody = response.errorBody()!!
                                // Reading the error body consumes it, so rawResult holds the only
                                // copy.
                                val rawResult = responseErrorBody.string()
                                // Error body is expected as {"message":"..."}; keep only the message text
                                val startText = "{\"message\":\"".trim()
                                // Example: {"message":"Invalid"} gives "Invalid"; a body lacking
                                // the prefix falls back to the whole body.
                                val cleanText =
                                    rawResult.split(startText).getOrElse(1) { rawResult }.split("\"}")[0].trim()

                                failure.invoke(cleanText)
                            }
                        }
                }

                override fun onFailure(call: Call<RefundResponse>, t: Throwable) {
                    // The description is used when the failure has no message.
                    failure.invoke(t.message ?: t.toString())
                }

            })
    }
}
