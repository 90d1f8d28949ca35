/*
 * Handles a person's re-registration personal data and the lookup lists used to fill that form,
 * such as civil status, nationality, ethnicity and scholarity, all through the injected
 * GardeRiaService. Every method enqueues an asynchronous Retrofit call and returns at once, so
 * results reach the caller only through the success or failure lambdas. getPersonalData sits in
 * front of fetchPersonalData and answers from the process-wide PersonalDataResponse holder when it
 * is set. This class only reads that holder and never assigns it.
 */
package br.com.garderia.repository.reregistration

import br.com.garderia.repository.UnauthorizedRepository
import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Resource
import br.com.garderia.vo.reregistration.CivilStatusResponse
import br.com.garderia.vo.reregistration.EthnicityResponse
import br.com.garderia.vo.reregistration.NacionalityResponse
import br.com.garderia.vo.reregistration.NaturalnessResponse
import br.com.garderia.vo.reregistration.PersonalData
import br.com.garderia.vo.reregistration.ScholarityResponse
import br.com.garderia.vo.reregistration.UfResponse

import java.util.ArrayList

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each method wraps one GardeRiaService call and routes the result the same way: a 2xx
 * response goes to success, a 401 goes to unauthorizedRepository, and anything else goes to
 * failure.
 */
class ReregistrationPersonalDataRepository @Inject constructor(
    private val recadService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
){
    /**
     * Delivers personal data with two timings: on a cache hit, success runs before this method
     * returns; otherwise it runs later from the network. Callers must handle both timings.
     */
    fun getPersonalData(
        idfrg: Long,
        idfrgEdicao: Long,
        success: (Resource<PersonalData>) -> Unit,
        failure: (String) -> Unit
    ) {
        // A non-null holder skips the request, so the ids are ignored here: a record cached for
        // one idfrg/idfrgEdicao pair is handed back for any pair passed in.
        if (PersonalDataResponse.personalDataResponse == null) {
            fetchPersonalData(idfrg, idfrgEdicao, success, failure)
        } else {
            success(Resource.success(PersonalDataResponse.personalDataResponse))
        }
    }

    /**
     * Always asks the server, bypassing the cache, and does not store the record it receives.
     * Callers that need a fresh copy call this directly instead of getPersonalData.
     */
    fun fetchPersonalData(
        idfrg: Long,
        idfrgEdicao: Long,
        success: (Resource<PersonalData>) -> Unit,
        failure: (String) -> Unit
    ) {
        // enqueue runs the request off the calling thread. On Android, Retrofit delivers
        // onResponse and onFailure on the main thread, so the lambdas may update UI.
        recadService.fetchPersonalData(idfrg, idfrgEdicao).enqueue(
            object : Callback<PersonalData> {
                override fun onResponse(
                    call: Call<PersonalData>,
                    response: Response<PersonalData>
                ) {
                    if (response.isSuccessful) {
                        // A 2xx reply with no body, such as a 204, makes body() null, and the !!
                        // then throws NullPointerException inside the callback. The endpoint must
                        // therefore always send a PersonalData payload.
                        success(Resource.success(response.body()!!))
                    } else {
                        // On a 401, neither success nor failure is called. Any loading state the
                        // caller set stays as it is unless unauthorizedRepository.unauthorized()
                        // handles it.
                        if (response.code() == 401) {  //UNAUTHORIZED
                            unauthorizedRepository.unauthorized()
                        } else {
                            // string() reads the whole error stream and closes it, so failure
                            // receives the raw server text, for example a JSON or HTML page from a
                            // 500. That stream cannot be read a second time.
                            failure(response.errorBody()!!.string())
                        }
                    }
                }

                override fun onFailure(call: Call<PersonalData>, t: Throwable) {
                    // Reached when no HTTP response is obtained, such as no connection or a
                    // timeout, or when the body cannot be converted. A Throwable without a message
                    // falls back to toString, which gives at least its class name.
                    failure(t.message ?: t.toString())
                }

            }
        )
    }

    /**
     * Posts the whole edited record. The Boolean the server returns is passed on without being
     * inspected, so a false result still arrives through success.
     */
    fun savePersonalData(
        personalDataRequest: PersonalData,
        success: (Resource<Boolean>) -> Unit,
        failure: (String) -> Unit
    ) {
        recadService.savePersonalData(personalDataRequest).enqueue(
            object : Callback<Boolean> {
                override fun onResponse(
                    call: Call<Boolean>,
                    response: Response<Boolean>
                ) {
                    if (response.isSuccessful) {
                        // Unlike the other methods, body() is passed without !!. An empty 2xx
                        // reply therefore produces a success Resource holding null instead of
                        // throwing.
                        success(Resource.success(response.body()))
                    } else {
                        if (response.code() == 401) {  //UNAUTHORIZED
                            unauthorizedRepository.unauthorized()
                        } else {
                            failure(response.errorBody()!!.string())
                        }
                    }
                }

                override fun onFailure(call: Call<Boolean>, t: Throwable) {
                    failure(t.message ?: t.toString())
                }

            }
        )
    }

    /**
     * Loads the civil status choices with the same routing as fetchPersonalData, including the
     * requirement that a 2xx reply carry a body.
     */
    fun fetchCivilStatus(
        success: (Resource<ArrayList<CivilStatusResponse>>) -> Unit,
        failure: (String) -> Unit
    ) {
        recadService.fetchCivilStatus().enqueue(object : Callback<ArrayList<CivilStatusResponse>> {
            override fun onResponse(
                call: Call<ArrayList<CivilStatusResponse>>,
                response: Response<ArrayList<CivilStatusResponse>>
            ) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()!!))
                } else {
                    if (response.code() == 401) {  //UNAUTHORIZED
                        unauthorizedRepository.unauthorized()
                    } else {
                        failure(response.errorBody()!!.string())
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<CivilStatusResponse>>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

        })
    }

    /**
     * Loads the NacionalityResponse list through the service's fetchNacionality. An empty list
     * from the server still counts as success.
     */
    fun fetchNationality(
        success: (Resource<ArrayList<NacionalityResponse>>) -> Unit,
        failure: (String) -> Unit
    ) {
        recadService.fetchNacionality().enqueue(object : Callback<ArrayList<NacionalityResponse>> {
            override fun onResponse(
                call: Call<ArrayList<NacionalityResponse>>,
                response: Response<ArrayList<NacionalityResponse>>
            ) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()!!))
                } else {
                    if (response.code() == 401) {  //UNAUTHORIZED
                        unauthorizedRepository.unauthorized()
                    } else {
                        failure(response.errorBody()!!.string())
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<NacionalityResponse>>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

        })
    }

    /**
     * Loads the UfResponse list with the same routing. Its result is not cached, so each call
     * makes a new request.
     */
    fun fetchUf(
        success: (Resource<ArrayList<UfResponse>>) -> Unit,
        failure: (String) -> Unit
    ) {
        recadService.fetchUf().enqueue(object : Callback<ArrayList<UfResponse>> {
            override fun onResponse(
                call: Call<ArrayList<UfResponse>>,
                response: Response<ArrayList<UfResponse>>
            ) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()!!))
                } else {
                    if (response.code() == 401) {  //UNAUTHORIZED
                        unauthorizedRepository.unauthorized()
                    } else {
                        failure(response.errorBody()!!.string())
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<UfResponse>>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

        })
    }

    /**
     * uf is forwarded unchanged, so the server does any filtering by it. An empty or unknown uf
     * yields whatever list or error the server returns for it.
     */
    fun fetchNaturalness(
        uf: String,
        success: (Resource<ArrayList<NaturalnessResponse>>) -> Unit,
        failure: (String) -> Unit
    ) {
        recadService.fetchNaturalness(uf).enqueue(object : Callback<ArrayList<NaturalnessResponse>> {
            override fun onResponse(
                call: Call<ArrayList<NaturalnessResponse>>,
                response: Response<ArrayList<NaturalnessResponse>>
            ) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()!!))
                } else {
                    if (response.code() == 401) {  //UNAUTHORIZED
                        unauthorizedRepository.unauthorized()
                    } else {
                        failure(response.errorBody()!!.string())
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<NaturalnessResponse>>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

        })
    }

    /**
     * Loads the EthnicityResponse list through the service method spelled fechtEthnicity, with the
     * same routing and non-null body requirement.
     */
    fun fetchEthnicity(
        success: (Resource<ArrayList<EthnicityResponse>>) -> Unit,
        failure: (String) -> Unit
    ) {
        recadService.fechtEthnicity().enqueue(object : Callback<ArrayList<EthnicityResponse>> {
            override fun onResponse(
                call: Call<ArrayList<EthnicityResponse>>,
                response: Response<ArrayList<EthnicityResponse>>
            ) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()!!))
                } else {
                    if (response.code() == 401) {  //UNAUTHORIZED
                        unauthorizedRepository.unauthorized()
                    } else {
                        failure(response.errorBody()!!.string())
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<EthnicityResponse>>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

        })
    }

    /**
     * Loads the ScholarityResponse list through fechtScholarity. Like the other list loaders, a
     * 2xx reply without a body throws at the !!.
     */
    fun fetchScholarity(
        success: (Resource<ArrayList<ScholarityResponse>>) -> Unit,
        failure: (String) -> Unit
    ) {
        recadService.fechtScholarity().enqueue(object : Callback<ArrayList<ScholarityResponse>> {
            override fun onResponse(
                call: Call<ArrayList<ScholarityResponse>>,
                response: Response<ArrayList<ScholarityResponse>>
            ) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()!!))
                } else {
                    if (response.code() == 401) {  //UNAUTHORIZED
                        unauthorizedRepository.unauthorized()
                    } else {
                        failure(response.errorBody()!!.string())
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<ScholarityResponse>>, t: Throwable) {
                failure(t.message ?: t.toString())
            }

        })
    }

    /**
     * A Kotlin object is created once per process, so this holder is shared by every instance of
     * the repository. A null value means nothing is cached, which sends getPersonalData to the
     * network.
     */
    object PersonalDataResponse {
        var personalDataResponse: PersonalData? = null
    }
}
