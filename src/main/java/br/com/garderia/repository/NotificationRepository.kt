/*
 * Loads the notification list and marks notifications read for a given umbraId, both through
 * asynchronous GardeRiaService calls that return at once and report later from Retrofit callbacks.
 * Each outcome takes exactly one path. A 2xx response goes to success wrapped in Resource.success.
 * A 401 goes to unauthorizedRepository.unauthorized() and calls neither callback. Any other
 * status, or a transport error, reaches failure as a string.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Notification
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationRepository @Inject constructor(private val gardeRiaService: GardeRiaService, val unauthorizedRepository: UnauthorizedRepository) {

    fun fetchNotificationList(
        success: (Resource<List<Notification>>) -> Unit,
        failure: (String) -> Unit
    ) {

        gardeRiaService.notifications().enqueue(object : Callback<List<Notification>> {
            override fun onResponse(
                call: Call<List<Notification>>,
                response: Response<List<Notification>>
            ) {
                // The body can be null even on success and is passed on unchanged. For an error
                // body such as {"message":"Sem acesso"}, substringAfter drops everything up to the
                // key, and substringBefore cuts at the closing quote-brace, which leaves Sem
                // acesso. If either marker is missing, the text on that side is kept whole.
                if(response.isSuccessful)
                    success(Resource.success(response.body()))
                else
                    if(response.code() == 401)
                        unauthorizedRepository.unauthorized()
                        else
                    failure((response.errorBody()!!.string()).substringAfter("{\"message\":\"".trim()).substringBefore(
                        "\"}"
                    ).trim())
            }

            // Falls back to the throwable's description if it has no message.
            override fun onFailure(call: Call<List<Notification>>, t: Throwable) =
                failure(t.message ?: t.toString())

        })

    }

    fun saveReadNotifications(
        umbraId: Int,
        success: (Resource<Boolean>) -> Unit,
        failure: (String) -> Unit
    ) {

        gardeRiaService.saveReadNotifications(umbraId).enqueue(object : Callback<Void> {
            override fun onResponse(
                call: Call<Void>,
                response: Response<Void>
            ) {
                if(response.isSuccessful)
                    // The endpoint returns no body, so success only reports completion with true.
                    success(Resource.success(true))
                else
                    if(response.code() == 401)
                        unauthorizedRepository.unauthorized()
                    else
                        failure((response.errorBody()!!.string()).substringAfter("{\"message\":\"".trim()).substringBefore(
                            "\"}"
                        ).trim())
            }

            override fun onFailure(call: Call<Void>, t: Throwable) =
                failure(t.message ?: t.toString())

        })
    }
}
