/*
 * Loads plan details for a profile string asynchronously and sends the outcome down one path. A
 * 2xx response goes to success with the list body. A 401 goes to
 * unathorizedRepository.unauthorized() and calls neither callback. A 404 sends a fixed Portuguese
 * message. Other statuses send failure the message extracted from the error body.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.PlanDetails
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlanDetailsActiveRepository @Inject constructor(private val gardeRiaService: GardeRiaService, private val unathorizedRepository: UnauthorizedRepository) {

    fun fetchPlanDetailsActive(
        profile: String,
        success: (Resource<ArrayList<PlanDetails>>) -> Unit,
        failure: (String) -> Unit
    ) {

        gardeRiaService.getPlanInfo(profile)
            .enqueue(object : Callback<ArrayList<PlanDetails>> {
                override fun onResponse(
                    call: Call<ArrayList<PlanDetails>>,
                    response: Response<ArrayList<PlanDetails>>
                ) {
                    if (response.isSuccessful)
                        success(Resource.success(response.body()))
                    else

                        when (response.code()) {
                            401 -> unathorizedRepository.unauthorized()
                            // A 404 never reads the error body. For other statuses, splitting
                            // {"message":"Falha"} on the key gives an empty first part and Falha"}
                            // as the second, and cutting that at the quote-brace leaves Falha. A
                            // body without the key has no second part, so the text falls back to
                            // ERRO plus the code, e.g. ERRO 500.
                            404 -> failure("ERRO 404 : Serviço não encontrado!")
                            else -> failure((response.errorBody()!!.string()).split("{\"message\":\"".trim()).getOrNull(1)?.split(
                                "\"}"
                            )?.get(0)?.trim() ?: "ERRO ${response.code()}")

                        }

                }

                override fun onFailure(call: Call<ArrayList<PlanDetails>>, t: Throwable) {
                    failure(t.message ?: t.toString())

                }
            })
    }

}
