/*
 * Fetches and saves PPE reregistration data through GardeRiaService with asynchronous Retrofit
 * calls, and reports results through success and failure lambdas. There is no cached holder here,
 * so every fetchPPEData call goes to the network.
 */
package br.com.garderia.repository.reregistration

import br.com.garderia.repository.UnauthorizedRepository
import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Resource
import br.com.garderia.vo.reregistration.PPEData

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReregistrationPPERepository @Inject constructor(
    private val recadService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {
    fun fetchPPEData(
        idfrg: Long,
        idfrgEdicao: Long,
        success: (Resource<PPEData>) -> Unit,
        failure: (String) -> Unit
    ) {
        recadService.fetchPPEData(idfrg, idfrgEdicao).enqueue(object : Callback<PPEData> {
            override fun onResponse(call: Call<PPEData>, response: Response<PPEData>) {
                if (response.isSuccessful) {
                    // The !! makes a body mandatory on 2xx; a null body throws instead of reaching
                    // either lambda.
                    success(Resource.success(response.body()!!))
                    return
                }

                if (response.code() != 401)
                    // A 401 goes only to UnauthorizedRepository, so the caller gets neither
                    // success nor failure.
                    failure(response.errorBody()!!.string())
                else
                    unauthorizedRepository.unauthorized()
            }

            override fun onFailure(call: Call<PPEData>, t: Throwable) {
                // failure always gets text: the throwable's message, or its toString when the
                // message is null.
                failure(t.message ?: t.toString())
            }

        })
    }

    fun savePPEData(ppeDataRequest: PPEData, success: (Resource<Boolean>) -> Unit, failure: (String) -> Unit) {
        recadService.savePPEData(ppeDataRequest).enqueue(object : Callback<Boolean> {
            override fun onFailure(call: Call<Boolean>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

            override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
                if (response.isSuccessful) {
                    // There is no !! here, so an empty 2xx body reaches success as null.
                    success(Resource.success(response.body()))
                    return
                }

                if (response.code() != 401)
                    failure(response.errorBody()!!.string())
                else
                    unauthorizedRepository.unauthorized()
            }
        })
    }
}
