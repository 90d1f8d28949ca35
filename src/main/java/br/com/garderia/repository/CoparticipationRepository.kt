/*
 * Requests coparticipation data for a month and year and reports the result through callbacks. A
 * 401 is handed to unauthorizedRepository instead of either callback. A success requires a
 * non-null body. Other error codes pass failure a message taken from the JSON error body.
 * Transport failures pass the Throwable's message or its description.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.CoparticipationResponse
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoparticipationRepository @Inject constructor(
    private val gardeRiaService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository) {

    fun fetchCoparticipation(
        month: String,
        year: String,
        success: (Resource<CoparticipationResponse>) -> Unit,
        failure: (String) -> Unit) {

        gardeRiaService.coparticipation(month, year).enqueue(object : Callback<CoparticipationResponse> {
            override fun onResponse(call: Call<CoparticipationResponse>, response: Response<CoparticipationResponse>) {
                when {
                    response.isSuccessful -> {
                        // The !! throws NullPointerException inside the callback if a successful
                        // response has no body, so success never receives null.
                        success(Resource.success(response.body()!!))
                    }
                    else -> {
                        // The status code is checked only on unsuccessful responses, so this
                        // branch covers codes outside 200 to 299.
                        when (response.code()) {
                            401 -> unauthorizedRepository.unauthorized()
                            else -> {
                                // Extract the "message" field from the JSON error body
                                val error = response.errorBody()!!.string()
                                // For {"message":"Erro"} failure gets Erro; other error formats
                                // pass the body text to failure.
                                failure(error.split("{\"message\":\"".trim()).getOrElse(1) { error }.split("\"}")[0].trim())
                            }
                        }
                    }
                }
            }

            // This runs when no HTTP response arrived, such as a lost connection or timeout, so
            // there is no status code or error body to parse.
            override fun onFailure(call: Call<CoparticipationResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }
}
