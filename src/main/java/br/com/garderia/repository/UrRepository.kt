/*
 * Fetches the UR response from GardeRiaService and reports it through the caller's lambdas when
 * the queued call completes. The success type is Resource<UrResponse?> because a successful
 * response may carry no body. HTTP 500 gets a fixed simulator-server message. HTTP 401 sends the
 * user to login and calls neither lambda. Other codes pass the HTTP reason phrase to failure.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Resource
import br.com.garderia.vo.UrResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class UrRepository @Inject constructor (
        private val simulatorService: GardeRiaService,
        val unauthorizedRepository: UnauthorizedRepository
){

    fun fetchUr(success: (Resource<UrResponse?>) -> Unit,
                     failure: (String) -> Unit) {

        simulatorService.fetchUr().enqueue(object: Callback<UrResponse> {
            override fun onResponse(call: Call<UrResponse>, response: Response<UrResponse>) {

                if (response.isSuccessful) {
                    // The nullable body is passed on unchanged, so callers must handle a success
                    // holding null.
                    success.invoke(Resource.success(response.body()))
                    return
                } else {
                    // For example, a 503 falls into else and failure gets the reason phrase, which
                    // is not necessarily user-facing text.
                    when(response.code()){
                        500 -> failure.invoke("Erro no servidor do Simulador de Benefícios.\n" +
                                "Tente novamente mais tarde.")
                        401 -> unauthorizedRepository.unauthorized()
                        else -> failure.invoke(response.message())
                    }
                }
            }

            override fun onFailure(call: Call<UrResponse>, t: Throwable) {
                // Network failures report the throwable's message, or its toString when the
                // message is null.
                failure.invoke(t.message ?: t.toString())
            }
        })
    }
}
