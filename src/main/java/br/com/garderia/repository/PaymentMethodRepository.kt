/*
 * Sends a CalculateIrRequest to the calculateIR endpoint asynchronously and delivers the
 * CalculatedIrResponse body to success on a 2xx response. A 401 goes to
 * unauthorizedRepository.unauthorized() and calls neither callback. Any other status passes only
 * the HTTP reason phrase to failure, without parsing the error body.
 */
package br.com.garderia.repository

import android.util.Log
import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.CalculateIrRequest
import br.com.garderia.vo.CalculatedIrResponse
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentMethodRepository @Inject constructor(private val simulatorService: GardeRiaService, val unauthorizedRepository: UnauthorizedRepository) {

    fun calculateIR(
        request: CalculateIrRequest,
        success: (Resource<CalculatedIrResponse>) -> Unit,
        failure: (String) -> Unit
    ) {

        simulatorService.calculateIR(request)
            .enqueue(object : Callback<CalculatedIrResponse> {
                override fun onResponse(
                    call: Call<CalculatedIrResponse>,
                    response: Response<CalculatedIrResponse>
                ) {
                    if (response.isSuccessful)
                        success(Resource.success(response.body()))
                else
                    if(response.code() == 401)
                        unauthorizedRepository.unauthorized()
                    else {
                        // response.message() is the status line's reason phrase, which can be
                        // empty.
                        failure(response.message())
                        // The reason phrase serves as the log tag, and the error body is logged in
                        // its object string form rather than read.
                        Log.d(response.message(), "${response.errorBody()}")
                    }
                }

                // A throwable without a message is reported through its description.
                override fun onFailure(call: Call<CalculatedIrResponse>, t: Throwable) =
                    failure(t.message ?: t.toString())

            })

    }
}
