/*
 * Loads and saves Facta reregistration data through GardeRiaService with asynchronous Retrofit
 * calls, and reports results through success and failure lambdas supplied by the caller. Reads
 * first check the process-wide FactaDataResponse holder and only go to the network while it is
 * null. Every handler routes the same way: 2xx goes to success, 401 goes only to
 * UnauthorizedRepository, and other statuses or transport errors go to failure as text.
 */
package br.com.garderia.repository.reregistration

import br.com.garderia.repository.UnauthorizedRepository
import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Resource
import br.com.garderia.vo.reregistration.FactaData

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReregistrationFactaRepository @Inject constructor(
    private val recadService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {

    fun getFactaData(
        idfrg: Long,
        success: (Resource<FactaData>) -> Unit,
        failure: (String) -> Unit
    ) {
        // When the holder already has a value, success runs at once on the calling thread and no
        // request is made.
        if (FactaDataResponse.factaDataResponse == null) {
            fetchFactaData(idfrg, success, failure)
        } else {
            success(Resource.success(FactaDataResponse.factaDataResponse))
        }
    }

    private fun fetchFactaData(
        idfrg: Long,
        success: (Resource<FactaData>) -> Unit,
        failure: (String) -> Unit
    ) {
        recadService.fetchFactaData(idfrg).enqueue(object : Callback<FactaData> {
            override fun onResponse(call: Call<FactaData>, response: Response<FactaData>) {
                if (response.isSuccessful) {
                    // A 2xx response must carry a body here, since !! throws on a null one.
                    success(Resource.success(response.body()!!))
                    return
                }

                if (response.code() != 401)
                    failure(response.errorBody()!!.string())
                else
                    unauthorizedRepository.unauthorized()
            }

            override fun onFailure(call: Call<FactaData>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

        })
    }

    fun saveFactaData(factaDataRequest: FactaData, success: (Resource<Boolean>) -> Unit, failure: (String) -> Unit) {
        recadService.saveFactaData(factaDataRequest).enqueue(object : Callback<Boolean> {
            override fun onFailure(call: Call<Boolean>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

            override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
                if (response.isSuccessful) {
                    // Unlike the fetch, the body is passed without !!, so an empty 2xx body
                    // reaches success as a null payload.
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

    /**
     * It is an object, so the cached value is shared by every repository instance for the life of
     * the process.
     */
    object FactaDataResponse {
        var factaDataResponse: FactaData? = null
    }

}
