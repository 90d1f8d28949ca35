/*
 * Fetches two history lists from the service: profitability history and quota history. Both
 * methods follow the same steps. A successful response wraps its body, without a null check, in
 * Resource.success. A 401 goes to unathorizedRepository and calls no callback. Any other code has
 * its error body searched for a JSON message. A network failure passes the Throwable's message or
 * description.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.CompleteHistoryQuota
import br.com.garderia.vo.ProfitabilityHistory
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes UnathorizedSimulatorRepository, not the UnauthorizedRepository the other repositories use,
 * so 401s here reach that handler's unathorized method.
 */
class CompleteHistoryRepository @Inject constructor(
    private val gardeRiaService: GardeRiaService,
    val unathorizedRepository: UnathorizedSimulatorRepository) {

    /**
     * Exactly one callback runs, except on 401, where none runs.
     */
    fun fetchCompleteHistoryList(
        success: (Resource<ProfitabilityHistory>) -> Unit,
        failure: (String) -> Unit) {

        gardeRiaService.profitabilityHistory().enqueue(object : Callback<ProfitabilityHistory> {
            override fun onResponse(call: Call<ProfitabilityHistory>, response: Response<ProfitabilityHistory>) {
                if (response.isSuccessful) {
                   // response.body() can be null here, and it is passed into Resource.success as
                   // it is.
                   success(Resource.success(response.body()))
                } else {
                    when (response.code()) {
                        401 -> unathorizedRepository.unathorized()
                        else -> {
                            // Extract the "message" field from the JSON error body, if present
                            val error = response.errorBody()!!.string()
                            // For {"message":"Falha"} the parts are an empty string and Falha"};
                            // splitting part 1 on "} leaves Falha. The trim applies to the prefix
                            // literal, not to the body.
                            val splitedError = error.split("{\"message\":\"".trim())
                            // When the prefix is missing, failure gets the raw error body.
                            if(splitedError.size > 1)failure(splitedError[1].split("\"}")[0].trim())
                            else failure(error)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ProfitabilityHistory>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }


    /**
     * Same error handling as fetchCompleteHistoryList, including the raw body fallback for bodies
     * with no "message" field.
     */
    fun fetchCompleteHistoryQuotaList(
        success: (Resource<List<CompleteHistoryQuota>>) -> Unit,
        failure: (String) -> Unit) {

        // The steps match fetchCompleteHistoryList, but the body is a list of quotas.
        gardeRiaService.profibilityQuotaHistory().enqueue(object : Callback<List<CompleteHistoryQuota>> {
            override fun onResponse(call: Call<List<CompleteHistoryQuota>>, response: Response<List<CompleteHistoryQuota>>) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()))
                } else {
                    when (response.code()) {
                        401 -> unathorizedRepository.unathorized()
                        else -> {
                            // Extract the "message" field from the JSON error body, if present
                            val error = response.errorBody()!!.string()
                            val splitedError = error.split("{\"message\":\"".trim())
                            // A single part means the prefix was absent, so failure gets the raw
                            // body text.
                            if(splitedError.size > 1)failure(splitedError[1].split("\"}")[0].trim())
                            else failure(error)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<List<CompleteHistoryQuota>>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }



}
