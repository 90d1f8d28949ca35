/*
 * Fetches benefit data for an idFrg through the service's consultaDados call. On success it stores
 * the body in BenefitDataRepository before calling success, so the shared flags are already set
 * when success runs. Other status codes go to failure with a message chosen by code. A 401 goes to
 * unauthorizedRepository and calls neither callback.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.ConsultaDadosResponse
import br.com.garderia.vo.Resource
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class BenefitSimulatorRepository @Inject constructor(
    private val simulatorService: GardeRiaService,
    val unauthorizedRepository: UnauthorizedRepository
) {
    fun fetchBenefitData(
        idFrg: Long,
        success: (Resource<ConsultaDadosResponse>) -> Unit,
        failure: (String) -> Unit
    ) {
        simulatorService.consultaDados(idFrg).enqueue(object : Callback<ConsultaDadosResponse> {
            override fun onResponse(call: Call<ConsultaDadosResponse>, response: Response<ConsultaDadosResponse>) {
                if (response.isSuccessful) {
                    // A successful response with no body stores null here, which clears any
                    // earlier data.
                    BenefitDataRepository.benefitData = response.body()
                    success(Resource.success(response.body()))
                } else {
                    when (response.code()) {
                        401 -> {
                            unauthorizedRepository.unauthorized()
                        }
                        // Status 500 gets a fixed user-facing text; any other non-401 code passes
                        // the HTTP status message.
                        500 -> failure("Erro no servidor do Simulador de Benefícios.\nTente novamente mais tarde.")
                        else -> failure(response.message())
                    }
                }
            }

            override fun onFailure(call: Call<ConsultaDadosResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }

}
