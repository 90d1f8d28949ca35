/*
 * Fetches the dental balance for a given year from GardeRiaService and delivers it asynchronously.
 * The result goes to success via Resource.success, a 401 goes to UnauthorizedRepository without a
 * callback, and anything else gives failure a message.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.DentalBalanceResponse
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DentalBalanceRepository @Inject constructor(
    private val gardeRiaService: GardeRiaService
    , val unauthorizedRepository: UnauthorizedRepository
){
    /**
     * The year is forwarded unchanged as a string to dentalBalance; no format is checked here.
     */
    fun fetchDentalBalance(
        year: String,
        success: (Resource<DentalBalanceResponse>) -> Unit,
        failure: (String)-> Unit
    ){
        gardeRiaService.dentalBalance(year).enqueue(object: Callback<DentalBalanceResponse>{
            override fun onFailure(call: Call<DentalBalanceResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

            override fun onResponse(call: Call<DentalBalanceResponse>, response: Response<DentalBalanceResponse>) {
                if(response.isSuccessful){
                    success(Resource.success(response.body()))
                }
                else if(response.code() == 401) {
                    unauthorizedRepository.unauthorized()
                }
                else{
                    // Takes the text between {"message":" and "}. A body lacking that prefix, such
                    // as {"error":"x"}, falls back to the HTTP status message.
                    val errorMessage = response!!.errorBody()!!.string().split("{\"message\":\"".trim()).getOrNull(1)
                        ?.split("\"}")?.get(0) ?: response.message()
                    failure(errorMessage.trim())
                }
            }
        })
    }
}
