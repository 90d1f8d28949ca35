/*
 * Requests the user's debit list from GardeRiaService asynchronously and reports the outcome
 * through two caller callbacks. A successful response is wrapped in Resource.success. A 401 status
 * is handed to UnauthorizedRepository without calling either callback. Any other status, or a
 * transport failure, becomes a message string passed to failure.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Debit
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomServiceRepository @Inject constructor(
    private val gardeRiaService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {

    fun fetchUserDebitsList(success: (Resource<List<Debit>>) -> Unit,
                            failure: (String)-> Unit){
        gardeRiaService.getUserDebts().enqueue(object: Callback<List<Debit>>{
            override fun onFailure(call: Call<List<Debit>>, t: Throwable) {
                // Uses the Throwable's description when it carries no message, so failure always
                // receives a string.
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
                    // Takes the text between {"message":" and "}; if the body lacks that prefix,
                    // the HTTP status message is used instead.
                    val errorMessage = response.errorBody()!!.string().split("{\"message\":\"".trim()).getOrNull(1)?.split("\"}")?.get(0) ?: response.message()
                    // For a body of {"message":" Card expired "} the extracted text is " Card
                    // expired ", which is trimmed to "Card expired".
                    failure(errorMessage.trim())
                }
            }
        })
    }
}
