/*
 * Sends contribution-calculation and eligibility-check requests to GardeRiaService asynchronously
 * and reports each result through success and failure callbacks. A 2xx response wraps the body in
 * Resource.success. A 401 goes to UnauthorizedRepository without calling either callback. A 500
 * gets a fixed Portuguese server-error message, and other HTTP errors pass the status message.
 * Transport errors pass the Throwable's message.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.CalcContributionResponse
import br.com.garderia.vo.CalculateContributionRequest
import br.com.garderia.vo.CheckEligibilityRequest
import br.com.garderia.vo.CheckEligibilityResponse
import br.com.garderia.vo.Resource

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KeepContributingStep01Repository @Inject constructor(
        private val simulatorService: GardeRiaService,
        val unauthorizedRepository: UnauthorizedRepository
){

    /**
     * Returns before the response arrives; at most one callback runs, and none on 401.
     */
    fun calculateContribution(request: CalculateContributionRequest,
                              success: (Resource<CalcContributionResponse?>) -> Unit,
                              failure: (String) -> Unit)
    {
        simulatorService.calculateContribution(request).enqueue(object: Callback<CalcContributionResponse> {
            // The when branches are checked in order, so 401 and 500 are only tested on responses
            // outside 200–299.
            override fun onResponse(call: Call<CalcContributionResponse>, response: Response<CalcContributionResponse>) {
                response.run {
                    when {
                        isSuccessful -> success(Resource.success(body()))
                        code() == 401 -> unauthorizedRepository.unauthorized()
                        // The fixed message replaces anything the server sent for 500; other
                        // failing codes pass message(), the HTTP reason phrase, which may be
                        // empty.
                        code() == 500 -> failure("Erro no servidor do Simulador de Benefícios.\nTente novamente mais tarde.")
                        else -> failure(message())
                    }
                }
            }

            override fun onFailure(call: Call<CalcContributionResponse>, t: Throwable) {
                // Falls back to the Throwable's text if it has no message.
                failure(t.message ?: t.toString())
            }

        })

    }

    /**
     * Same status handling and callback contract as calculateContribution, for a
     * CheckEligibilityResponse.
     */
    fun checkEligibility(request: CheckEligibilityRequest,
                         success: (Resource<CheckEligibilityResponse?>) -> Unit,
                         failure: (String) -> Unit)
    {
        simulatorService.checkEligibility(request).enqueue(object: Callback<CheckEligibilityResponse> {
            override fun onResponse(call: Call<CheckEligibilityResponse>, response: Response<CheckEligibilityResponse>) {
                response.run {
                    when {
                        isSuccessful -> success(Resource.success(body()))
                        code() == 401 -> unauthorizedRepository.unauthorized()
                        code() == 500 -> failure("Erro no servidor do Simulador de Benefícios.\nTente novamente mais tarde.")
                        else -> failure(message())
                    }
                }
            }

            // Retrofit calls this for network or processing errors, not for HTTP error codes.
            override fun onFailure(call: Call<CheckEligibilityResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

        })

    }

}
