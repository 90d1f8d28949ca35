/*
 * Wraps two asynchronous GardeRiaService calls: a refund search by code and a refund list for a
 * month and year. Each method enqueues its call and returns at once, and its callback later
 * reports the result through the caller's lambdas. A success goes to success wrapped in a
 * Resource. HTTP 401 goes to UnauthorizedRepository and reaches neither lambda. Other HTTP errors
 * go to failure with the text taken from a {"message":"..."} body.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Protocol
import br.com.garderia.vo.RefundDetails
import br.com.garderia.vo.RefundListResponse
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RefundRepository @Inject constructor (
        private val gardeRiaService: GardeRiaService,
        private val unauthorizedRepository: UnauthorizedRepository
) {

    fun searchRefundProtocol(code: String, success: (Resource<Protocol>) -> Unit,
                             failure: (String) -> Unit){

        gardeRiaService.searchRefund(code).enqueue(object: Callback<List<RefundDetails>> {

            override fun onResponse(call: Call<List<RefundDetails>>, response: Response<List<RefundDetails>>) {

                if (response.isSuccessful) {

                    val protocol = Protocol()
                    // The body is required here: a successful response without one throws at !!
                    // instead of reaching success.
                    protocol.refundDetails = response.body()!!
                    success.invoke(Resource.success(protocol))
                    // Returning early keeps a successful response out of the error handling below.
                    return
                }

                if(response.code() == 401){
                    // Neither success nor failure is called here, so the caller gets no callback
                    // and the user is sent to login instead.
                    unauthorizedRepository.unauthorized()
                }else{
                    val errorBody = response.errorBody()!!.string()
                    // Takes the text between {"message":" and the next "} from the error body,
                    // e.g. {"message":"Not found"} gives "Not found"; a body without that prefix
                    // is passed on trimmed as it is.
                    failure.invoke(errorBody.split("{\"message\":\"".trim()).getOrNull(1)?.split("\"}")?.get(0)?.trim() ?: errorBody.trim())
                }
            }

            override fun onFailure(call: Call<List<RefundDetails>>, t: Throwable) {
                // Transport errors, such as no connection or a timeout, report the throwable's
                // message, or its toString when there is no message.
                failure.invoke(t.message ?: t.toString())
            }
        })
    }
    
    fun fetchRefundList(month: String, year: String, 
                        success: (Resource<RefundListResponse>) -> Unit, 
                        failure: (String) -> Unit) {
        
        gardeRiaService.refundList(month, year).enqueue(object : Callback<RefundListResponse> {
            override fun onResponse(call: Call<RefundListResponse>, response: Response<RefundListResponse>) {

                if (response.isSuccessful) {
                    // Unlike the search, a null body is passed into Resource.success as it is.
                    success.invoke(Resource.success(response.body()))
                } else {
                    if(response.code() == 401){
                        unauthorizedRepository.unauthorized()
                    }else{
                        val errorBody = response.errorBody()!!.string()
                        failure.invoke(errorBody.split("{\"message\":\"".trim()).getOrNull(1)?.split("\"}")?.get(0)?.trim() ?: errorBody.trim())
                    }
                }
            }

            override fun onFailure(call: Call<RefundListResponse>, t: Throwable) {
                failure.invoke(t.message ?: t.toString())
            }
        })
    }
}
