/*
 * Sends an account-balance estimate request to GardeRiaService asynchronously and reports the
 * result through success and failure callbacks. A 2xx body is wrapped in Resource.success. A 401
 * goes to UnauthorizedRepository with no callback. A 500 gets a fixed Portuguese message, other
 * codes pass the HTTP status message, and transport errors pass the Throwable's message.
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

class KeepContributingStep02Repository @Inject constructor(
        private val simulatorService: GardeRiaService,
        val unauthorizedRepository: UnauthorizedRepository
){

    /**
     * Returns at once; at most one callback runs later, and neither runs on 401.
     */
    fun calculateAccountBalanceEstimate(request: AccountBalanceEstimateRequest,
                                        success: (Resource<AccountBalanceEstimateResponse?>) -> Unit,
                                        failure: (String) -> Unit)
    {
        simulatorService.calculateAccountBalanceEstimate(request).enqueue(object: Callback<AccountBalanceEstimateResponse> {
            override fun onResponse(call: Call<AccountBalanceEstimateResponse>, response: Response<AccountBalanceEstimateResponse>) {
                response.run {
                    when {
                        isSuccessful -> success(Resource.success(body()))
                        code() == 401 -> unauthorizedRepository.unauthorized()
                        // A 500 always gives this fixed text; other failing codes pass message(),
                        // the HTTP reason phrase such as "Bad Request" for 400, which can be
                        // empty.
                        code() == 500 -> failure("Erro no servidor do Simulador de Benefícios.\nTente novamente mais tarde.")
                        else -> failure(message())
                    }
                }
            }

            override fun onFailure(call: Call<AccountBalanceEstimateResponse>, t: Throwable) {
                // Falls back to the Throwable's description if it carries no message.
                failure(t.message ?: t.toString())
            }

        })

    }
}
