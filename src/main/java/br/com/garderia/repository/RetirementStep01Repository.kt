/*
 * Sends an account balance estimate request to GardeRiaService and reports the result through the
 * caller's lambdas when the queued call finishes. A successful body is wrapped in a Resource. The
 * error path maps status codes to outcomes instead of parsing the error body as the refund
 * repositories do.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.AccountBalanceEstimateRequest
import br.com.garderia.vo.AccountBalanceEstimateResponse
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetirementStep01Repository @Inject constructor (
        private val simulatorService: GardeRiaService,
        private val unauthorizedRepository: UnauthorizedRepository
) {

    fun calculateAccountBalanceEstimate(request: AccountBalanceEstimateRequest,
                                        success: (Resource<AccountBalanceEstimateResponse>) -> Unit,
                                        failure: (String) -> Unit){

        simulatorService.calculateAccountBalanceEstimate(request).enqueue(object: Callback<AccountBalanceEstimateResponse> {

            override fun onResponse(call: Call<AccountBalanceEstimateResponse>, response: Response<AccountBalanceEstimateResponse>) {

                if (response.isSuccessful) {
                    success.invoke(Resource.success(response.body()))
                    return
                } else {

                    // HTTP 500 gets a fixed simulator-server message and 401 goes to the login
                    // redirect with no callback. Any other code, for example 404, passes the HTTP
                    // reason phrase from response.message() to failure.
                    when(response.code()){
                        500 -> failure.invoke("Erro no servidor do Simulador de Benefícios.\n" +
                                "Tente novamente mais tarde.")
                        401 -> unauthorizedRepository.unauthorized()
                        else -> failure.invoke(response.message())
                    }
                }
            }

            override fun onFailure(call: Call<AccountBalanceEstimateResponse>, t: Throwable) {
                // The throwable's description is used if it has no message.
                failure.invoke(t.message ?: t.toString())
            }
        })
    }
}
