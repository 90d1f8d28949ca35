/*
 * Fetches and saves the contact step of re-registration: stored contact data, the UF list, the
 * cities of a UF, an address looked up by CEP and the addresses for a recad id, plus saving edited
 * contact data. Every method passes its arguments to the matching GardeRiaService call. The
 * callback sorts each reply into one of three outcomes: success with the parsed body, failure with
 * the error body's text, or, for HTTP 401, a call to UnauthorizedRepository that invokes neither
 * lambda. The class keeps no state between calls, so the methods can be called in any order.
 */
package br.com.garderia.repository.reregistration

import br.com.garderia.repository.UnauthorizedRepository
import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Resource
import br.com.garderia.vo.reregistration.CepResponse
import br.com.garderia.vo.reregistration.CityResponse
import br.com.garderia.vo.reregistration.ContactData
import br.com.garderia.vo.reregistration.UfResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps GardeRiaService calls for the contact step; each method enqueues asynchronously and
 * reports through the success or failure lambdas instead of returning a value.
 */
class ReregistrationContactRepository @Inject constructor(
        private val recadService: GardeRiaService,
        private val unauthorizedRepository: UnauthorizedRepository
) {

    /**
     * Both ids are forwarded unchanged, and the success lambda receives the single ContactData
     * from the server wrapped in a Resource.
     */
    fun fetchContactData(idfrg: Long, idfrgEdicao:Long, success: (Resource<ContactData>) -> Unit, failure: (String) -> Unit) {
        recadService.fetchContactData(idfrg, idfrgEdicao).enqueue(object : Callback<ContactData> {
            override fun onResponse(
                    call: Call<ContactData>,
                    response: Response<ContactData>
            ) {
                // isSuccessful accepts any 2xx code, such as 200 or 201. The body is asserted
                // non-null with !!, so this branch relies on a 2xx reply carrying a parsed body.
                if (response.isSuccessful) {
                    success.invoke(Resource.success(response.body()!!))
                    return
                } else if(response.code() != 401){
                    // For a non-2xx code other than 401, the raw error body is read as text and
                    // passed on verbatim. For example, a 400 whose body is a server message shows
                    // that message. string() consumes the body, so it can be read only once.
                    val errorBody = response.errorBody()!!
                    val msg = errorBody.string()
                    failure.invoke(msg)
                } else {
                    // A 401 goes only to UnauthorizedRepository, and the caller's success and
                    // failure lambdas are never invoked, so a caller waiting on them gets no
                    // callback.
                    unauthorizedRepository.unauthorized()
                }
            }

            // Network or conversion errors land here; t.message can be null for some throwables,
            // and the throwable's description is reported then.
            override fun onFailure(call: Call<ContactData>, t: Throwable) {
                failure.invoke(t.message ?: t.toString())
            }
        })
    }

    /**
     * Takes no input. The UF list comes back as an ArrayList and goes through the same three-way
     * branching as fetchContactData.
     */
    fun fetchUf(success: (Resource<ArrayList<UfResponse>>) -> Unit, failure: (String) -> Unit){
        recadService.fetchUf().enqueue(object : Callback<ArrayList<UfResponse>> {
            override fun onResponse(
                    call: Call<ArrayList<UfResponse>>,
                    response: Response<ArrayList<UfResponse>>
            ) {
                if (response.isSuccessful) {
                    success.invoke(Resource.success(response.body()!!))
                    return
                } else if(response.code() != 401){
                    val errorBody = response.errorBody()!!
                    val msg = errorBody.string()
                    failure.invoke(msg)
                } else {
                    unauthorizedRepository.unauthorized()
                }
            }

            override fun onFailure(call: Call<ArrayList<UfResponse>>, t: Throwable) {
                failure.invoke(t.message ?: t.toString())
            }
        })
    }

    /**
     * The uf string is forwarded as is. An empty or unknown value is left to the server, and any
     * non-2xx error text it returns reaches failure.
     */
    fun fetchCity(uf: String, success: (Resource<ArrayList<CityResponse>>) -> Unit, failure: (String) -> Unit){
        recadService.fetchCity(uf).enqueue(object : Callback<ArrayList<CityResponse>> {
            override fun onResponse(
                    call: Call<ArrayList<CityResponse>>,
                    response: Response<ArrayList<CityResponse>>
            ) {
                if (response.isSuccessful) {
                    success.invoke(Resource.success(response.body()!!))
                    return
                } else if(response.code() != 401){
                    val errorBody = response.errorBody()!!
                    val msg = errorBody.string()
                    failure.invoke(msg)
                } else {
                    unauthorizedRepository.unauthorized()
                }
            }

            override fun onFailure(call: Call<ArrayList<CityResponse>>, t: Throwable) {
                failure.invoke(t.message ?: t.toString())
            }
        })
    }

    /**
     * Unlike the other methods, this one branches on the exact status code rather than on
     * isSuccessful, so only 200 yields success.
     */
    fun fetchAddressByCep(cep: String, success: (Resource<CepResponse>) -> Unit, failure: (String) -> Unit){
        recadService.fetchCep(cep).enqueue(object : Callback<CepResponse> {
            override fun onResponse(
                    call: Call<CepResponse>,
                    response: Response<CepResponse>
            ) {
                when (response.code()) {
                    200 -> {
                        success.invoke(Resource.success(response.body()!!))
                    }
                    // HTTP 204 means no content, so there is no body to parse. The not-found
                    // message is therefore built here instead of being read from the server.
                    204 -> {
                        failure.invoke("Este cep não foi encontrado")
                    }
                    401 -> {
                        unauthorizedRepository.unauthorized()
                    }
                    else -> {
                        // The remaining codes, for example 404 or 500, report the server's error
                        // text as the failure message.
                        val errorBody = response.errorBody()!!
                        val msg = errorBody.string()
                        failure.invoke(msg)
                    }
                }
                return
            }

            override fun onFailure(call: Call<CepResponse>, t: Throwable) {
                failure.invoke(t.message ?: t.toString())
            }
        })
    }


    /**
     * The ContactData object is sent as the request as given, and the server answers with a
     * Boolean.
     */
    fun saveContactData(contactDataRequest: ContactData, success: (Resource<Boolean>) -> Unit, failure: (String) -> Unit){
        recadService.saveContactData(contactDataRequest).enqueue(object : Callback<Boolean> {
            override fun onResponse(
                    call: Call<Boolean>,
                    response: Response<Boolean>
            ) {
                if (response.isSuccessful) {
                    // Unlike the fetch methods, body() is passed without !!, so an empty 2xx reply
                    // still reaches success with a null value inside the Resource.
                    success.invoke(Resource.success(response.body()))
                    return
                } else if(response.code() != 401) {
                    val errorBody = response.errorBody()!!
                    val msg = errorBody.string()
                    failure.invoke(msg)
                } else {
                    unauthorizedRepository.unauthorized()
                }
            }

            override fun onFailure(call: Call<Boolean>, t: Throwable) {
                failure.invoke(t.message ?: t.toString())
            }
        })
    }

    /**
     * recadId is a String here, whereas fetchContactData takes Long ids. The success lambda
     * receives the whole list, which may be empty.
     */
    fun fetchAddress(recadId: String, success: (Resource<ArrayList<ContactData>>) -> Unit, failure: (String) -> Unit){
        recadService.fetchAddress(recadId).enqueue(object : Callback<ArrayList<ContactData>> {
            override fun onResponse(
                    call: Call<ArrayList<ContactData>>,
                    response: Response<ArrayList<ContactData>>
            ) {
                if (response.isSuccessful) {
                    success.invoke(Resource.success(response.body()!!))
                    return
                } else if(response.code() != 401){
                    val errorBody = response.errorBody()!!
                    val msg = errorBody.string()
                    failure.invoke(msg)
                } else {
                    unauthorizedRepository.unauthorized()
                }
            }

            override fun onFailure(call: Call<ArrayList<ContactData>>, t: Throwable) {
                failure.invoke(t.message ?: t.toString())
            }
        })
    }



}
