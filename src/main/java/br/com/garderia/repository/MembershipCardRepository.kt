/*
 * Loads the list of membership cards through GardeRiaService and reports the asynchronous outcome
 * to the caller's success or failure lambda. A 401 is handed to UnauthorizedRepository, and other
 * error statuses yield text cut from the error body.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.MembershipCard
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MembershipCardRepository @Inject constructor(
        private val gardeRiaService: GardeRiaService,
        private val unauthorizedRepository: UnauthorizedRepository
) {

    fun fetchMembershipCards(success: (Resource<List<MembershipCard>>) -> Unit, failure: (String) -> Unit) {
        gardeRiaService.membershipCards().enqueue(object : Callback<List<MembershipCard>> {
            override fun onResponse(call: Call<List<MembershipCard>>, response: Response<List<MembershipCard>>) {
                // The list from a 2xx reply is wrapped in Resource.success with no null or empty
                // check, so an empty list reaches the caller as a success.
                if (response.isSuccessful) {
                    success(Resource.success(response.body()))
                } else {
                    if (response.code() == 401) {
                        // No lambda runs on 401, so a caller waiting for a result gets neither
                        // success nor failure.
                        unauthorizedRepository.unauthorized()
                    } else {
                        // The message is cut out of {"message":"..."}. A body without that marker
                        // is passed on whole.
                        var errorMessage = response.errorBody()!!.string()
                        errorMessage = errorMessage.split("{\"message\":\"".trim()).getOrElse(1) { errorMessage }
                        errorMessage = errorMessage.split("\"}")[0]
                        failure(errorMessage.trim())
                    }
                }
            }

            override fun onFailure(call: Call<List<MembershipCard>>, t: Throwable) {
                // The throwable message is passed as is, or its description if it is null.
                failure(t.message ?: t.toString())
            }
        })
    }
}
