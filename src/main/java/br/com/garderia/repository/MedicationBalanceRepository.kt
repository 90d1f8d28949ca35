/*
 * Fetches the medication balance for one year through GardeRiaService and reports the asynchronous
 * outcome to the caller's success or failure lambda. A 401 goes to UnauthorizedRepository without
 * calling either lambda. Other error statuses yield text cut from the error body.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.MedicationBalanceResponse
import br.com.garderia.vo.Resource
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MedicationBalanceRepository @Inject constructor(
        private val gardeRiaService: GardeRiaService,
        private val unauthorizedRepository: UnauthorizedRepository
) {

    /**
     * The year is sent to the service as the given String. The method returns at once, and the
     * result arrives later through one of the lambdas.
     */
    fun fetchMedicationBalance(year: String, success: (Resource<MedicationBalanceResponse>) -> Unit, failure: (String) -> Unit) {
        gardeRiaService.medicationBalance(year).enqueue(object : Callback<MedicationBalanceResponse> {
            override fun onResponse(call: Call<MedicationBalanceResponse>, response: Response<MedicationBalanceResponse>) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()))
                } else {
                    if (response.code() == 401) {
                        unauthorizedRepository.unauthorized()
                    } else {
                        // Assumes a {"message":"..."} body. Any other shape is passed on
                        // as the raw body text.
                        var errorMessage = response.errorBody()!!.string()
                        errorMessage = errorMessage.split("{\"message\":\"".trim()).getOrElse(1) { errorMessage }
                        // Drops everything from the first "} on, so {"message":"Saldo
                        // indisponível"} becomes Saldo indisponível. A raw body with no "} is kept
                        // whole.
                        errorMessage = errorMessage.split("\"}")[0]
                        failure(errorMessage.trim())
                    }
                }
            }

            override fun onFailure(call: Call<MedicationBalanceResponse>, t: Throwable) {
                // The raw throwable message goes straight to the UI; a null message is replaced by
                // the throwable's description.
                failure(t.message ?: t.toString())
            }
        })
    }
}
