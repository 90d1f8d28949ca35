/*
 * Fetches the user's bank deposit slips from GardeRiaService and reports them through the caller's
 * lambdas once the queued call completes. A successful body, which may be null, is wrapped in a
 * Resource. HTTP 401 triggers the login redirect, and other errors send failure the message text
 * from the body.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.BankDepositSlip
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SegundaViaBoletosRepository @Inject constructor (
        val gardeRiaService: GardeRiaService,
        private val unauthorizedRepository: UnauthorizedRepository
) {

    fun fetchBoletos(success: (Resource<List<BankDepositSlip>>) -> Unit,
            failure: (String) -> Unit) {

        gardeRiaService.getBoletos().enqueue(object: Callback<List<BankDepositSlip>> {
            override fun onResponse(call: Call<List<BankDepositSlip>>, response: Response<List<BankDepositSlip>>) {

                if(response.isSuccessful){
                    success.invoke(
                            Resource.success(
                                    response.body()
                            )
                    )
                }else{
                    if(response.code() == 401){
                        unauthorizedRepository.unauthorized()
                    }else{
                        // The body is cut at the first "} even when the prefix is absent, so
                        // {"error":"x"} reaches failure as {"error":"x.
                        val errorBody = response.errorBody()!!.string()
                        // The message is cut out of a {"message":"..."} error body; if the prefix
                        // is missing, the whole body is passed on.
                        failure.invoke(errorBody.split("{\"message\":\"".trim()).getOrElse(1) { errorBody }.split("\"}")[0].trim())
                    }
                }
            }

            override fun onFailure(call: Call<List<BankDepositSlip>>, t: Throwable) {
                // Connection-level failures report the throwable's message, falling back to its
                // toString.
                failure.invoke(t.message ?: t.toString())
            }
        })
    }
}
