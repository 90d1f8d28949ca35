/*
 * Loads and saves the "others" reregistration data and fetches the DegreeDependenceResponse list
 * through GardeRiaService. Each is an asynchronous Retrofit call answered through success and
 * failure lambdas. getOthersData returns the value in the process-wide OthersDataResponse object
 * when it is non-null, and otherwise queries with both ids. All handlers route the same way: 2xx
 * goes to success, 401 goes only to UnauthorizedRepository, and other statuses and transport
 * errors go to failure as text.
 */
package br.com.garderia.repository.reregistration

import br.com.garderia.repository.UnauthorizedRepository
import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Resource
import br.com.garderia.vo.reregistration.DegreeDependenceResponse
import br.com.garderia.vo.reregistration.OthersData

import java.util.ArrayList

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReregistrationOthersRepository @Inject constructor(
    private val recadService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {

    fun getOthersData(
        idfrg: Long,
        idfrgEdicao: Long,
        success: (Resource<OthersData>) -> Unit,
        failure: (String) -> Unit
    ) {
        // A non-null holder skips the request, and idfrg and idfrgEdicao are then ignored, so the
        // cached value is not checked against the ids asked for.
        if (OthersDataResponse.othresDataResponse == null) {
            fetchOthersData(idfrg, idfrgEdicao, success, failure)
        } else {
            success(Resource.success(OthersDataResponse.othresDataResponse))
        }
    }

    private fun fetchOthersData(
        idfrg: Long,
        idfrgEdicao: Long,
        success: (Resource<OthersData>) -> Unit,
        failure: (String) -> Unit
    ) {
        recadService.fetchOthersData(idfrg, idfrgEdicao).enqueue(object : Callback<OthersData> {
            override fun onResponse(call: Call<OthersData>, response: Response<OthersData>) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()!!))
                    return
                }

                if (response.code() != 401)
                    // Any error status other than 401, such as 400 or 500, hands the error body
                    // text to failure. The !! assumes an error body is present on every
                    // unsuccessful response.
                    failure(response.errorBody()!!.string())
                else
                    unauthorizedRepository.unauthorized()
            }

            override fun onFailure(call: Call<OthersData>, t: Throwable) {
                // When the throwable has no message, this falls back to toString, so failure never
                // receives null.
                failure(t.message ?: t.toString())
            }

        })
    }

    fun saveOthersData(othersDataRequest: OthersData, success: (Resource<Boolean>) -> Unit, failure: (String) -> Unit) {
        recadService.saveOthersData(othersDataRequest).enqueue(object : Callback<Boolean> {
            override fun onFailure(call: Call<Boolean>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

            override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
                if (response.isSuccessful) {
                    // The body is passed without !!, so a 2xx with no body reaches success as a
                    // null payload.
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

    fun fetchDegreeDependence(success: (Resource<ArrayList<DegreeDependenceResponse>>) -> Unit, failure: (String) -> Unit) {

        recadService.fetchDegreeDependence().enqueue(object : Callback<ArrayList<DegreeDependenceResponse>> {
            override fun onResponse(call: Call<ArrayList<DegreeDependenceResponse>>, response: Response<ArrayList<DegreeDependenceResponse>>) {
                // This has the same routing as the if-chains above, written as a when: success
                // first, then 401 to unauthorized only, then failure with the error body text.
                when {
                    response.isSuccessful -> success(Resource.success(response.body()!!))
                    response.code() == 401 -> unauthorizedRepository.unauthorized()
                    else -> failure(response.errorBody()!!.string())
                }
            }

            override fun onFailure(call: Call<ArrayList<DegreeDependenceResponse>>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })

    }

    /**
     * Because this is an object, whatever assigns it decides what every later getOthersData call
     * returns, across all instances.
     */
    object OthersDataResponse {
        var othresDataResponse: br.com.garderia.vo.reregistration.OthersData? = null
    }
}
