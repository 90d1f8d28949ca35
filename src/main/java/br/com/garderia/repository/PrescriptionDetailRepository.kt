/*
 * Deletes the prescription history entry for position asynchronously and takes one path per
 * outcome. A 2xx response calls success with the Void body wrapped in Resource.success. A 401
 * calls unauthorizedRepository.unauthorized() and neither callback. Other statuses pass the error
 * body's message field to failure, and transport errors pass the throwable's text.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrescriptionDetailRepository @Inject constructor(
    private val gardeRiaService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {

    fun deletePrescriptionHistory(position: Int, success: (Resource<Void>) -> Unit, failure: (String) -> Unit) {
        gardeRiaService.deletePrescriptionHistory(position)
            .enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    // A Void response carries no data, so success only signals that the deletion
                    // was accepted.
                    if (response.isSuccessful)
                        success(Resource.success(response.body()))
                    else
                        if(response.code() == 401)
                            unauthorizedRepository.unauthorized()
                        else
                        failure((response.errorBody()!!.string()).substringAfter("{\"message\":\"".trim()).substringBefore("\"}").trim())
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    failure(t.message ?: t.toString())
                }

            })
    }
}
