/*
 * Loads plan details through the same getPlanInfo(profile) call as PlanDetailsActiveRepository and
 * differs only in how a failed response becomes text. A 2xx response goes to success with the
 * body. A 401 goes to unathorizedRepository.unauthorized() and calls neither callback. Transport
 * errors send failure the throwable's text.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.PlanDetails
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlanDetailsRetiredRepository @Inject constructor(
    private val gardeRiaService: GardeRiaService,
    private val unathorizedRepository: UnauthorizedRepository) {

    fun fetchPlanDetailsRetired(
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
                    // For other statuses, {"message":"Falha"} yields Falha. A body without the
                    // key, such as oops, has only one split part, which getOrElse keeps, so it is
                    // reported whole as oops, cut at any quote-brace.
                    if (response.isSuccessful)
                        success(Resource.success(response.body()))
                    else
                    if(response.code() == 401)
                        unathorizedRepository.unauthorized()
                    else
                    failure((response.errorBody()!!.string()).split("{\"message\":\"".trim()).let { parts -> parts.getOrElse(1) { parts[0] } }.split("\"}")[0].trim())
                }

                override fun onFailure(call: Call<ArrayList<PlanDetails>>, t: Throwable) {
                    failure(t.message ?: t.toString())
                }
            })
    }
}
