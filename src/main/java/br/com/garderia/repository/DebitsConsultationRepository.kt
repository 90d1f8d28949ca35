/*
 * Fetches the user's debits from getUserDebts and routes the asynchronous outcome. Success gets
 * the list in Resource.success, and a 401 goes to UnauthorizedRepository with no callback called.
 * Other statuses and transport failures give failure a message string.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Debit
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both dependencies are public properties, so other code can reach the service and the
 * unauthorized handler through this instance.
 */
class DebitsConsultationRepository @Inject constructor(
    val gardeRiaService: GardeRiaService,
    val unauthorizedRepository: UnauthorizedRepository
){
    fun fetchDebits(success: (Resource<List<Debit>>) -> Unit,
                    failure: (String)-> Unit
    ){
        gardeRiaService.getUserDebts().enqueue(object: Callback<List<Debit>>{
            override fun onFailure(call: Call<List<Debit>>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

            override fun onResponse(call: Call<List<Debit>>, response: Response<List<Debit>>) {
                if(response.isSuccessful){
                    // The body is passed without a non-null assertion, so a successful response
                    // with no body reaches success as a Resource around null.
                    success(Resource.success(response.body()))
                }
                else if(response.code() == 401) {
                  unauthorizedRepository.unauthorized()
                }
                else{
                    // Extracts the message value from a {"message":"..."} body; another shape
                    // falls back to the HTTP status message.
                    val errorMessage = response!!.errorBody()!!.string().split("{\"message\":\"".trim()).getOrNull(1)
                        ?.split("\"}")?.get(0) ?: response.message()
                    failure(errorMessage.trim())
                }
            }

        })
    }
}
