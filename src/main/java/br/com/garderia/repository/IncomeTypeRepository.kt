/*
 * Sends calculateIncomeType and calculateIR requests to GardeRiaService asynchronously and reports
 * the outcome through success and failure callbacks. A 2xx response wraps the body in
 * Resource.success. A 401 goes to UnauthorizedRepository with no callback. A 500 yields a fixed
 * Portuguese server-error message, and other HTTP errors pass the response's status message.
 * Transport errors pass the Throwable's message.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.CalculateIrRequest
import br.com.garderia.vo.CalculatedIrResponse
import br.com.garderia.vo.IncomeTypeRequest
import br.com.garderia.vo.IncomeTypeResponse
import br.com.garderia.vo.Resource

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * unauthorizedRepository is public, unlike the service, so code holding this repository can reach
 * it directly.
 */
class IncomeTypeRepository @Inject constructor(
        private val simulatorService: GardeRiaService,
        val unauthorizedRepository: UnauthorizedRepository
){

    /**
     * Returns at once; at most one callback runs later, and none on 401.
     */
    fun calculateMonthlyIncomeType(request: IncomeTypeRequest,
                                   success: (Resource<IncomeTypeResponse?>) -> Unit,
                                   failure: (String) -> Unit)
    {
        simulatorService.calculateIncomeType(request).enqueue(object: Callback<IncomeTypeResponse> {
            override fun onResponse(call: Call<IncomeTypeResponse>, response: Response<IncomeTypeResponse>) {
                response.run {
                    when {
                        isSuccessful -> success(Resource.success(body()))
                        code() == 401 -> unauthorizedRepository.unauthorized()
                        // A 500 always gives this fixed text, whatever the body says; any other
                        // failing code passes message(), the HTTP reason phrase such as "Not
                        // Found" for 404, which can be empty.
                        code() == 500 -> failure("Erro no servidor do Simulador de Benefícios.\nTente novamente mais tarde.")
                        else -> failure(message())
                    }
                }
            }

            override fun onFailure(call: Call<IncomeTypeResponse>, t: Throwable) {
                // Falls back to the Throwable's description if it has no message.
                failure(t.message ?: t.toString())
            }

        })

    }

    /**
     * Same status handling and callback contract as calculateMonthlyIncomeType, for a
     * CalculatedIrResponse.
     */
    fun calculateEstimatedTax(request: CalculateIrRequest,
                              success: (Resource<CalculatedIrResponse?>) -> Unit,
                              failure: (String) -> Unit)
    {
        simulatorService.calculateIR(request).enqueue(object: Callback<CalculatedIrResponse> {
            override fun onResponse(call: Call<CalculatedIrResponse>, response: Response<CalculatedIrResponse>) {
                response.run {
                    when {
                        isSuccessful -> success(Resource.success(body()))
                        code() == 401 -> unauthorizedRepository.unauthorized()
                        code() == 500 -> failure("Erro no servidor do Simulador de Benefícios.\nTente novamente mais tarde.")
                        else -> failure(message())
                    }
                }
            }

            // Reached for network or processing errors rather than HTTP error codes.
            override fun onFailure(call: Call<CalculatedIrResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

        })

    }

}
