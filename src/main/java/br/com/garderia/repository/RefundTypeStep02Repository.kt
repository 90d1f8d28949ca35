/*
 * Loads the list of refund types from GardeRiaService and reports the result through the caller's
 * success and failure lambdas once the queued call completes. A successful body, possibly null, is
 * wrapped in a Resource. HTTP 401 is handed to UnauthorizedRepository. Other errors are reduced to
 * the text of a {"message":"..."} body.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.RefundType
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RefundTypeStep02Repository @Inject constructor (
    private val gardeRiaService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {

    fun fetchRefundTypeList(success: (Resource<List<RefundType>>) -> Unit,
                                    failure: (String) -> Unit){

        gardeRiaService.refundTypes().enqueue(object: Callback<List<RefundType>> {

            override fun onResponse(call: Call<List<RefundType>>, response: Response<List<RefundType>>) {

                if (response.isSuccessful) {
                    success.invoke(Resource.success(response.body()))
                } else {
                    if(response.code() == 401){
                        unauthorizedRepository.unauthorized()
                    }else{
                        // The error body is read as a string only once, since it is a stream that
                        // the second string() call would find consumed.
                        val errorBody = response.errorBody()!!.string()
                        // Pulls the message text out of a {"message":"..."} error body; any other
                        // error shape is passed to failure as it is.
                        failure.invoke(errorBody.substringAfter("{\"message\":\"".trim()).substringBefore("\"}").trim())
                    }
                }
            }

            override fun onFailure(call: Call<List<RefundType>>, t: Throwable) {
                // A network-level failure reports the throwable's message, or its description when
                // that is null.
                failure.invoke(t.message ?: t.toString())
            }
        })
    }

}
