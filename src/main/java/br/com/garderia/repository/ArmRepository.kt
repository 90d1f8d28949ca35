package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.ArmResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArmRepository @Inject constructor(
    val gardeRiaService: GardeRiaService,
    val unauthorizedRepository: UnauthorizedRepository
) {

    /**
     * Calls exactly one of success or failure, except on 401, where neither is called and only
     * unauthorized() runs.
     */
    fun getArm(
            success: (List<ArmResponse>) -> Unit,
            failure: (errorMessage: String) -> Unit) {

        gardeRiaService.getArm().enqueue(object : Callback<List<ArmResponse>> {
            override fun onResponse(call: Call<List<ArmResponse>>, response: Response<List<ArmResponse>>) {
                if (response.isSuccessful) {
                    success.invoke(response.body()!!)
                } else {
                    when (response.code()) {
                        401 -> unauthorizedRepository.unauthorized()
                        else -> {
                            // Extract the "message" field from the JSON error body
                            val error = response.errorBody()!!.string()
                            // For a body like {"message":"Erro"} this passes Erro; a body without
                            // that prefix is passed as it is.
                            failure.invoke(error.substringAfter("{\"message\":\"").substringBefore("\"}").trim())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<List<ArmResponse>>, t: Throwable) {
                // Falls back to the Throwable's description if it carries no message.
                failure.invoke(t.message ?: t.toString())
            }
        })
    }

}
