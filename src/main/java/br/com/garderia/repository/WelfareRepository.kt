/*
 * Fetches the contribution balance through GardeRiaService and routes the outcome to the caller's
 * callbacks. A 2xx body goes to success, a 401 goes only to UnauthorizedRepository, and other
 * statuses or network errors reach failure as text.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.ContributionBalanceResponse
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WelfareRepository @Inject constructor(
    private val gardeRiaService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {

    fun fetchContributionBalance(success: (Resource<ContributionBalanceResponse>) -> Unit, failure: (String) -> Unit) {
        gardeRiaService.contributionBalance().enqueue(object : Callback<ContributionBalanceResponse> {
            override fun onResponse(call: Call<ContributionBalanceResponse>, response: Response<ContributionBalanceResponse>) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()))
                } else if (response.code() == 401) {
                    unauthorizedRepository.unauthorized()
                } else {
                    // Takes the text of the "message" field out of the JSON error body
                    val errorBody = response.errorBody()!!.string()
                    // Unlike UserRepository, when the prefix is missing, the whole raw error body
                    // becomes the message instead of the HTTP reason phrase.
                    val unformatErrorMessage = errorBody.split("{\"message\":\"".trim()).getOrElse(1) { errorBody }.split("\"}")[0]
                    failure(unformatErrorMessage.trim())
                }
            }

            override fun onFailure(call: Call<ContributionBalanceResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }
}
