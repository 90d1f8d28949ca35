/*
 * Loads the beneficiary receipt list from GardeRiaService and delivers it to caller lambdas.
 * succcess gets the List<BeneficiaryReceipt> body wrapped by Resource.success, and that body may
 * be null. A 401 is sent only to UnauthorizedRepository. Other statuses give failure the text from
 * the error body's message field, and network errors give failure the throwable's message.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.BeneficiaryReceipt
import br.com.garderia.vo.Resource
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RefundFormRepository @Inject constructor(
    val gardeRiaService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository) {
    /**
     * Returns right after queueing the request; at most one of the lambdas runs later, and neither
     * runs on 401.
     */
    fun fetchBeneficiaries(
        succcess: (response: Resource<List<BeneficiaryReceipt>>) -> Unit,
        failure: (error: String) -> Unit
    ) {
        gardeRiaService.getBeneficiaries()
            .enqueue(object : Callback<List<BeneficiaryReceipt>> {
                override fun onResponse(
                    call: Call<List<BeneficiaryReceipt>>,
                    response: Response<List<BeneficiaryReceipt>>
                ) {
                    // A 2xx means 200 to 299; a 204 reaches succcess with a null body, because
                    // body() is not asserted here.
                    if (response.isSuccessful)
                        succcess.invoke(Resource.success(response.body()))
                    else when (response.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> unauthorizedRepository.unauthorized()
                        else -> {
                            val responseErrorBody = response.errorBody()!!
                            // string() reads and closes the error body, so it is read only once.
                            val rawResult = responseErrorBody.string()
                            // Error body is expected as {"message":"..."}; keep only the message text
                            val startText = "{\"message\":\"".trim()
                            // Splitting on the prefix and then on "} keeps only the message;
                            // missing prefix falls back to the whole body.
                            val cleanText =
                                rawResult.split(startText).getOrElse(1) { rawResult }.split("\"}")[0].trim()

                            failure.invoke(cleanText)
                        }
                    }
                }

                override fun onFailure(call: Call<List<BeneficiaryReceipt>>, t: Throwable) {
                    // The description is used when the failure carries no message.
                    failure.invoke(t.message ?: t.toString())
                }

            })
    }
}
