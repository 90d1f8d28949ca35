/*
 * Wraps the service's re-registration endpoints in callback-style methods, each of which enqueues
 * an asynchronous Retrofit call and sends the outcome to the caller's lambdas. A successful
 * response is wrapped in Resource.success and passed to success. A 401 goes to the injected
 * UnauthorizedRepository, and neither callback runs. Any other HTTP error passes the error body
 * text to failure, and transport errors pass the throwable's message. getReregistration reads a
 * shared cache keyed by idFrg, which only fetchReregistration fills in this class.
 */
package br.com.garderia.repository.reregistration

import br.com.garderia.repository.UnauthorizedRepository
import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Resource
import br.com.garderia.vo.reregistration.FinishReregistrationPersonRequest
import br.com.garderia.vo.reregistration.FinishReregistrationResponse
import br.com.garderia.vo.reregistration.Person
import br.com.garderia.vo.reregistration.PersonIdfrgResponse
import br.com.garderia.vo.reregistration.ProcuratorResponse
import br.com.garderia.vo.reregistration.ValidationRequest
import br.com.garderia.vo.reregistration.ValidationResponse

import java.util.ArrayList

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no per-instance state beyond its two injected collaborators, so separately injected
 * instances share one cache through the nested object.
 */
class ReregistrationRepository @Inject constructor(private val recadService: GardeRiaService, private val unauthorizedRepository: UnauthorizedRepository) {

    /**
     * Process-wide cache shared by every instance of this repository. Only a successful
     * fetchReregistration writes it, together with the idFrg it was fetched for.
     */
    object ReregistrationData {
        var personIdfrg: PersonIdfrgResponse? = null
        /**
         * fetchReregistration writes this together with personIdfrg, and getReregistration
         * compares it against the requested idFrg.
         */
        var idFrg: Long? = null
    }

    // Serves the cached response when one is available for this idFrg
    fun getReregistration(idFrg: Long, success: (Resource<PersonIdfrgResponse>) -> Unit, failure: (String) -> Unit) {
        // A response cached for another idFrg is not served; that idFrg's data is fetched instead.
        if(ReregistrationData.personIdfrg == null || ReregistrationData.idFrg != idFrg) {
            // Example: with data cached for idFrg 10, a call for 10 is answered from the cache,
            // while a call for 11 fetches and, on success, replaces the cache with 11's data.
            fetchReregistration(idFrg, success, failure)
        }else{
            // The check above ensures personIdfrg is non-null here, so the caller gets the same
            // success shape as a fresh fetch.
            success(Resource.success(ReregistrationData.personIdfrg))
        }
    }

    /**
     * Always goes to the network, even when a cached entry exists, and a successful result
     * overwrites whatever was cached.
     */
    fun fetchReregistration(idFrg: Long, success: (Resource<PersonIdfrgResponse>) -> Unit, failure: (String) -> Unit) {
        recadService.fetchReregistration(idFrg).enqueue(object : Callback<PersonIdfrgResponse> {
            override fun onResponse(call: Call<PersonIdfrgResponse>, response: Response<PersonIdfrgResponse>) {
                if (response.isSuccessful) {
                    // The cache is written before success runs, so the callback and any later
                    // getReregistration for the same idFrg see the same body.
                    ReregistrationData.personIdfrg = response.body()!!
                    ReregistrationData.idFrg = idFrg
                    success(Resource.success(response.body()!!))
                } else {
                    // On 401 neither success nor failure is invoked, so a caller waiting on one of
                    // them gets no callback here.
                    if (response.code() == 401)
                        unauthorizedRepository.unauthorized()
                    else
                        failure(response.errorBody()!!.string())
                }
            }

            override fun onFailure(call: Call<PersonIdfrgResponse>, t: Throwable) {
                // Retrofit's onFailure covers network and conversion errors; a Throwable with a
                // null message is reported through its toString().
                failure(t.message ?: t.toString())
            }
        })
    }

    /**
     * Fetches through fetchReregistration rather than getReregistration, so it never reads the
     * cache but refreshes it as a side effect of a successful call.
     */
    fun getReregistrationPerson(idFrg: Long, idFrgPerson: Long, success: (Person?) -> Unit, failure: (String) -> Unit) {
        fetchReregistration(idFrg, { resource ->
            val personSearch: Person? = resource.data?.pessoas?.find {
                // The first match wins. Example: for pessoas with idFrg 5 and 7, idFrgPerson 7
                // selects the second, while 9 gives null.
                it.idFrg.toLong() == idFrgPerson
            }

            // A missing person, missing data or missing pessoas list is reported as success(null),
            // not through failure.
            success.invoke(personSearch)
        }, failure)
    }

    /**
     * Looks up procuration data for the pair of idFrg and idfrgEdicao with no caching, so each
     * call makes a request.
     */
    fun fetchProcuration(idFrg: Long, idfrgEdicao: Long, success: (Resource<ProcuratorResponse>) -> Unit, failure: (String) -> Unit) {
        recadService.fetchProcuration(idFrg, idfrgEdicao).enqueue(object : Callback<ProcuratorResponse> {
            override fun onResponse(call: Call<ProcuratorResponse>, response: Response<ProcuratorResponse>) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()!!))
                } else {
                    // Same 401 routing as the other endpoints: session handling is delegated and
                    // the caller's lambdas stay silent.
                    if (response.code() == 401)
                        unauthorizedRepository.unauthorized()
                    else
                        failure(response.errorBody()!!.string())
                }

            }

            override fun onFailure(call: Call<ProcuratorResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }

    /**
     * The whole returned list goes to success, so an empty list still counts as a successful
     * validation result.
     */
    fun fetchValidation(validationRequest: ValidationRequest, success: (Resource<ArrayList<ValidationResponse>>) -> Unit, failure: (String) -> Unit) {
        recadService.fetchValidation(validationRequest).enqueue(object : Callback<ArrayList<ValidationResponse>> {
            override fun onResponse(call: Call<ArrayList<ValidationResponse>>, response: Response<ArrayList<ValidationResponse>>) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()!!))
                } else {
                    if (response.code() == 401)
                        unauthorizedRepository.unauthorized()
                    else
                        failure(response.errorBody()!!.string())
                }
            }

            override fun onFailure(call: Call<ArrayList<ValidationResponse>>, t: Throwable) {

                failure(t.message ?: t.toString())
            }
        })
    }

    /**
     * Submits one person's completion request. The cache in ReregistrationData is left as it is,
     * so later getReregistration calls can return data from before this call.
     */
    fun finishReregistrationPerson(finishReregistrationPersonRequest: FinishReregistrationPersonRequest, success: (Resource<FinishReregistrationResponse>) -> Unit, failure: (String) -> Unit) {
        recadService.finishReregistrationPerson(finishReregistrationPersonRequest).enqueue(object : Callback<FinishReregistrationResponse> {
            override fun onResponse(call: Call<FinishReregistrationResponse>, reregistrationResponse: Response<FinishReregistrationResponse>) {
                if (reregistrationResponse.isSuccessful) {
                    success(Resource.success(reregistrationResponse.body()!!))
                } else {
                    if (reregistrationResponse.code() == 401)
                        unauthorizedRepository.unauthorized()
                    else
                        failure(reregistrationResponse.errorBody()!!.string())
                }
            }

            override fun onFailure(call: Call<FinishReregistrationResponse>, t: Throwable) {

                failure(t.message ?: t.toString())
            }
        })
    }

    /**
     * Completes re-registration for a whole idFrg and, like the per-person variant, does not touch
     * the cached response.
     */
    fun finishReregistration(idFrg: Long, success: (Resource<FinishReregistrationResponse>) -> Unit, failure: (String) -> Unit) {
        recadService.finishReregistration(idFrg).enqueue(object : Callback<FinishReregistrationResponse> {
            override fun onResponse(call: Call<FinishReregistrationResponse>, reregistrationResponse: Response<FinishReregistrationResponse>) {
                if (reregistrationResponse.isSuccessful) {
                    success(Resource.success(reregistrationResponse.body()!!))
                } else {
                    // A 401 here also stops both callbacks, while other error codes return the
                    // server's error body text through failure.
                    if (reregistrationResponse.code() == 401)
                        unauthorizedRepository.unauthorized()
                    else
                        failure(reregistrationResponse.errorBody()!!.string())
                }
            }

            override fun onFailure(call: Call<FinishReregistrationResponse>, t: Throwable) {

                // Network or conversion errors reach the caller as a message string, falling back
                // to the throwable's toString when the message is null.
                failure(t.message ?: t.toString())
            }
        })
    }

}
