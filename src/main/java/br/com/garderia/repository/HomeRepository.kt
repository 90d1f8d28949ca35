/*
 * Fetches contribution balance, user features and paycheck data from GardeRiaService through
 * asynchronous Retrofit calls, reporting results through success and failure callbacks supplied by
 * the caller. Each method follows the same pattern. A 2xx response wraps the body in
 * Resource.success. A 401 is handed to UnauthorizedRepository without calling either callback.
 * Other HTTP errors pass a message cut out of the error body to failure, and transport errors pass
 * the Throwable's message. The feature list is also stored in FeatureRepository.features before
 * success runs.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.vo.ContributionBalanceResponse
import br.com.garderia.vo.PaycheckResponse
import br.com.garderia.vo.Resource
import br.com.garderia.vo.UserFeature

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeRepository @Inject constructor(
        private val gardeRiaService: GardeRiaService,
        private val sharedPreferencesService: SharedPreferencesService,
        private val unauthorizedRepository: UnauthorizedRepository
) {

    /**
     * Returns before the response arrives; at most one callback runs per call, and on 401 neither
     * does.
     */
    fun fetchContributionBalance(
            success: (Resource<ContributionBalanceResponse?>) -> Unit,
            failure: (String) -> Unit)
    {
        gardeRiaService.contributionBalance().enqueue(object: Callback<ContributionBalanceResponse> {
            override fun onResponse(call: Call<ContributionBalanceResponse>, response: Response<ContributionBalanceResponse>) {
                // response.run lets isSuccessful, code(), body() and errorBody() be used without a
                // qualifier.
                response.run {
                    when {
                        // isSuccessful covers codes 200–299 and is checked first, so the later
                        // branches only see failed responses; body() may still be null, which the
                        // Resource type's nullable parameter allows.
                        isSuccessful -> success(Resource.success(body()))
                        // Other codes have their error body cut between {"message":" and "}, so
                        // {"message":"Sem saldo"} yields Sem saldo; if either marker is missing,
                        // substringAfter and substringBefore keep the whole text, so an unexpected
                        // body is passed on trimmed.
                        code() == 401 -> unauthorizedRepository.unauthorized()
                        // pulls the "message" value out of the JSON error body
                        else -> failure(errorBody()!!.string().substringAfter("{\"message\":\"").substringBefore("\"}").trim())
                    }
                }
            }

            // Retrofit calls this for network errors or when the request or response cannot be
            // processed, not for HTTP error codes.
            override fun onFailure(call: Call<ContributionBalanceResponse>, t: Throwable) {
                // Falls back to the Throwable's description if it carries no message.
                failure(t.message ?: t.toString())
            }
        })
    }

    fun fetchUserFeatures(
            success: (Resource<List<UserFeature>>) -> Unit,
            failure: (String) -> Unit)
    {
        // The profile is read from SharedPreferencesService at call time, not when the repository
        // is built.
        gardeRiaService.userFeatures(sharedPreferencesService.getProfile(), 2).enqueue(object: Callback<List<UserFeature>> {
            override fun onResponse(call: Call<List<UserFeature>>, response: Response<List<UserFeature>>) {
                response.run {
                    when {
                        isSuccessful -> {
                            // Stored before success is called, so code run by the callback already
                            // sees the new list; a null body is stored as null.
                            FeatureRepository.features = response.body()
                            success(Resource.success(body()))
                        }
                        // Same 401 and error-body handling as fetchContributionBalance; on 401 or
                        // any failure, FeatureRepository.features keeps its previous value.
                        code() == 401 -> unauthorizedRepository.unauthorized()
                        // pulls the "message" value out of the JSON error body
                        else -> failure(errorBody()!!.string().substringAfter("{\"message\":\"").substringBefore("\"}").trim())
                    }
                }
            }

            override fun onFailure(call: Call<List<UserFeature>>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }

    fun fetchPaycheck(
            success: (Resource<PaycheckResponse?>) -> Unit,
            failure: (String) -> Unit)
    {
        // Same callback contract and error handling as fetchContributionBalance, with a
        // PaycheckResponse body.
        gardeRiaService.paycheck().enqueue(object: Callback<PaycheckResponse> {
            override fun onResponse(call: Call<PaycheckResponse>, response: Response<PaycheckResponse>) {
                response.run {
                    when {
                        isSuccessful -> success(Resource.success(body()))
                        code() == 401 -> unauthorizedRepository.unauthorized()
                        // pulls the "message" value out of the JSON error body
                        else -> failure(errorBody()!!.string().substringAfter("{\"message\":\"").substringBefore("\"}").trim())
                    }
                }
            }

            override fun onFailure(call: Call<PaycheckResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }

}
