/*
 * Requests coparticipation detail for a month and year, both passed as strings, and reports the
 * result through callbacks. A success wraps the body, unchecked for null, in Resource.success. A
 * 401 goes to unauthorizedRepository and runs no callback. Other codes send failure a message
 * parsed from the error body. Network failures send the Throwable's message.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.CoparticipationResponse
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoparticipationDetailRepository @Inject constructor(
    private val gardeRiaService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository) {

    fun fetchCoparticipationDetail(
        month: String,
        year: String,
        success: (Resource<CoparticipationResponse>) -> Unit,
        failure: (String) -> Unit) {

        // This is the same service call CoparticipationRepository makes; the two differ in how a
        // null success body is handled.
        gardeRiaService.coparticipation(month, year).enqueue(object : Callback<CoparticipationResponse> {
            override fun onResponse(call: Call<CoparticipationResponse>, response: Response<CoparticipationResponse>) {
              if (response.isSuccessful)
              {
                  success(Resource.success(response.body()))
              }
                else
              {
                  when (response.code())
                  {
                        // A 401 runs neither success nor failure, so the caller gets no callback
                        // for it.
                        401 -> unauthorizedRepository.unauthorized()
                        else -> {
                            // Extract the "message" field from the JSON error body
                            val error = response.errorBody()!!.string()
                            // Takes the text between {"message":" and the next "}; a body without
                            // that prefix falls back to the whole body text.
                            failure((error.split("{\"message\":\"".trim()).getOrNull(1) ?: error).split("\"}")[0].trim())
                        }
                  }
              }
            }

            override fun onFailure(call: Call<CoparticipationResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

        })
    }

}
