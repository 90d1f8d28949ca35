/*
 * Fetches the paycheck asynchronously and sends the result down one path. A 2xx response goes to
 * success with the possibly null body. A 401 goes to unauthorizedRepository.unauthorized() and
 * calls neither callback. Other statuses send failure the message field cut out of the error body.
 * Transport errors send failure the throwable's text.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.PaycheckResponse
import br.com.garderia.vo.Resource
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class PaychekRepository @Inject constructor(private val gardeRiaService: GardeRiaService, val unauthorizedRepository: UnauthorizedRepository) {

    fun fetchPaycheck(
        success: (Resource<PaycheckResponse>) -> Unit,
        failure: (String) -> Unit
    ) {
        gardeRiaService.paycheck().enqueue(object : Callback<PaycheckResponse> {
            override fun onResponse(
                call: Call<PaycheckResponse>,
                response: Response<PaycheckResponse>
            ) {
                if(response.isSuccessful)
                    success(Resource.success(response.body()))
                else
                    if(response.code() == 401)
                        unauthorizedRepository.unauthorized()
                    else
                    failure((response.errorBody()!!.string()).substringAfter("{\"message\":\"".trim()).substringBefore("\"}").trim())
            }

            override fun onFailure(call: Call<PaycheckResponse>, t: Throwable) =
                failure(t.message ?: t.toString())

        })
    }
}
