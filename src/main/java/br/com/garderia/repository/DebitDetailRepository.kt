/*
 * Loads the user's debits from getUserDebts and hands the outcome to caller callbacks. The list
 * goes to success, a message goes to failure, and a 401 goes to UnauthorizedRepository.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Debit
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DebitDetailRepository @Inject constructor(
    private val gardeRiaService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {
    fun fetchDebitDetail(
        success: (Resource<List<Debit>>) -> Unit,
        failure: (String)-> Unit
    ){
        gardeRiaService.getUserDebts().enqueue(object: Callback<List<Debit>>{
            override fun onFailure(call: Call<List<Debit>>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

            override fun onResponse(call: Call<List<Debit>>, response: Response<List<Debit>>) {
                if(response.isSuccessful){
                    success(Resource.success(response.body()!!))
                }
                else if(response.code() == 401){
                    unauthorizedRepository.unauthorized()
                }
                else{
                    val errorBody = response.errorBody()!!.string()
                    // Splits out the value of a {"message":"..."} body, so {"message":"Not found"}
                    // gives "Not found". A body without that prefix, such as plain "Server error",
                    // is used whole rather than falling back to the HTTP status message.
                    val errorMessage = errorBody.split("{\"message\":\"".trim()).getOrNull(1)?.split("\"}")?.get(0) ?: errorBody
                    failure(errorMessage.trim())
                }
            }

        })
    }
}
