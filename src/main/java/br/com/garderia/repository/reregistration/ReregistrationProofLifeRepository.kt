/*
 * Repository for the proof-of-life steps of a reregistration: fetching its data, sending person
 * and document photos to be rated, and finishing the step. Each public method builds one call on
 * the injected GardeRiaService, enqueues it, and turns the outcome into the caller's success or
 * failure lambda, or hands a 401 to UnauthorizedRepository. The class keeps no state of its own
 * beyond its two injected dependencies. Any order between fetching, rating and finishing is left
 * to the caller. Each method returns at once, and its result arrives later through the lambdas.
 */
package br.com.garderia.repository.reregistration

import br.com.garderia.repository.UnauthorizedRepository
import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Resource
import br.com.garderia.vo.reregistration.ProofLifeFinishRequest
import br.com.garderia.vo.reregistration.ProofLifeResponse
import br.com.garderia.vo.reregistration.RatePhotoResponse
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each method wraps one GardeRiaService call in an asynchronous enqueue and routes the outcome
 * three ways: success with the body, failure with a message, or unauthorized on 401. Callbacks run
 * on the thread Retrofit delivers them on, not necessarily the caller's.
 */
class ReregistrationProofLifeRepository @Inject constructor(private val recadService: GardeRiaService,
                                                            private val unauthorizedRepository: UnauthorizedRepository) {

    /**
     * Loads the proof-of-life data for one reregistration id; the id is passed to the service
     * unchanged.
     */
    fun fetchProofLifeData (

        reregistrationId: String,
        success: (Resource<ProofLifeResponse>) -> Unit,
        failure: (String) -> Unit
    ) {
        // enqueue returns immediately, so the caller must not expect success or failure to have
        // run when this method returns.
        recadService.fetchProofLifeData(reregistrationId).enqueue(object : Callback<ProofLifeResponse> {
            override fun onResponse(call: Call<ProofLifeResponse>, response: Response<ProofLifeResponse>) {
                if (response.isSuccessful) {
                    // Assumes every successful response carries a body, and wraps it in
                    // Resource.success before handing it over.
                    success(Resource.success(response.body()!!))
                } else if (response.code() != 401) {
                    // Any non-2xx code other than 401, such as 403 or 500, reaches the caller as
                    // the raw error-body text. string() reads the whole body, and OkHttp closes it
                    // after reading, so it can be read only once.
                    failure(response.errorBody()!!.string())
                } else {
                    // On 401 neither success nor failure is called, so a caller waiting on either
                    // lambda gets no callback at all.
                    unauthorizedRepository.unauthorized()
                }
            }

            override fun onFailure(call: Call<ProofLifeResponse>, t: Throwable) {
                // onFailure covers transport errors and exceptions thrown while building the call,
                // whose message can be null; the throwable's description is reported then.
                failure(t.message ?: t.toString())
            }
        })
    }

    /**
     * Sends one multipart photo of the person, with tipoFoto and id already wrapped as RequestBody
     * parts by the caller.
     */
    fun ratePersonPhoto(

        file: MultipartBody.Part,
        tipoFoto: RequestBody,
        id: RequestBody,
        success: (Resource<RatePhotoResponse>) -> Unit,
        failure: (String) -> Unit
    ) {
        // Same routing as fetchProofLifeData: 2xx goes to success, 401 goes to unauthorized, and
        // anything else goes to failure with the error body.
        recadService.ratePersonPhoto(file,tipoFoto,id).enqueue(object : Callback<RatePhotoResponse> {
            override fun onResponse(call: Call<RatePhotoResponse>, response: Response<RatePhotoResponse>) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()!!))
                } else if (response.code() != 401) {
                    failure(response.errorBody()!!.string())
                } else {
                    unauthorizedRepository.unauthorized()
                }
            }

            override fun onFailure(call: Call<RatePhotoResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }

    /**
     * Works like ratePersonPhoto, except that tipoFoto and id are plain Strings. How they are sent
     * depends on how GardeRiaService declares ratePersonPhotoQuery.
     */
    fun ratePersonPhotoQuery(

        file: MultipartBody.Part,
        tipoFoto: String,
        id: String,
        success: (Resource<RatePhotoResponse>) -> Unit,
        failure: (String) -> Unit
    ) {
        // Same routing as the other rating methods; only the service method differs.
        recadService.ratePersonPhotoQuery(file,tipoFoto,id).enqueue(object : Callback<RatePhotoResponse> {
            override fun onResponse(call: Call<RatePhotoResponse>, response: Response<RatePhotoResponse>) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()!!))
                } else if (response.code() != 401) {
                    failure(response.errorBody()!!.string())
                } else {
                    unauthorizedRepository.unauthorized()
                }
            }

            override fun onFailure(call: Call<RatePhotoResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }

    /**
     * Sends a document photo rather than a person photo, with the same multipart arguments and the
     * same outcome handling as ratePersonPhoto.
     */
    fun rateDocumentPhoto(

        file: MultipartBody.Part,
        tipoFoto: RequestBody,
        id: RequestBody,
        success: (Resource<RatePhotoResponse>) -> Unit,
        failure: (String) -> Unit
    ) {
        recadService.rateDocumentPhoto(file,tipoFoto,id).enqueue(object : Callback<RatePhotoResponse> {
            override fun onResponse(call: Call<RatePhotoResponse>, response: Response<RatePhotoResponse>) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()!!))
                } else if (response.code() != 401) {
                    failure(response.errorBody()!!.string())
                } else {
                    unauthorizedRepository.unauthorized()
                }
            }

            override fun onFailure(call: Call<RatePhotoResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }

    /**
     * The String-argument counterpart of rateDocumentPhoto.
     */
    fun rateDocumentPhotoQuery(

        file: MultipartBody.Part,
        tipoFoto: String,
        id: String,
        success: (Resource<RatePhotoResponse>) -> Unit,
        failure: (String) -> Unit
    ) {
        recadService.rateDocumentPhotoQuery(file,tipoFoto,id).enqueue(object : Callback<RatePhotoResponse> {
            override fun onResponse(call: Call<RatePhotoResponse>, response: Response<RatePhotoResponse>) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()!!))
                } else if (response.code() != 401) {
                    failure(response.errorBody()!!.string())
                } else {
                    unauthorizedRepository.unauthorized()
                }
            }

            override fun onFailure(call: Call<RatePhotoResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }

    /**
     * Targets the service's ratePersonPhotoDocument call, with the same RequestBody arguments as
     * the other rating methods.
     */
    fun ratePersonPhotoDocument(

        file: MultipartBody.Part,
        tipoFoto: RequestBody,
        id: RequestBody,
        success: (Resource<RatePhotoResponse>) -> Unit,
        failure: (String) -> Unit
    ) {
        recadService.ratePersonPhotoDocument(file,tipoFoto,id).enqueue(object : Callback<RatePhotoResponse> {
            override fun onResponse(call: Call<RatePhotoResponse>, response: Response<RatePhotoResponse>) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()!!))
                } else if (response.code() != 401) {
                    failure(response.errorBody()!!.string())
                } else {
                    unauthorizedRepository.unauthorized()
                }
            }

            override fun onFailure(call: Call<RatePhotoResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }

    /**
     * The String-argument counterpart of ratePersonPhotoDocument.
     */
    fun ratePersonPhotoDocumentQuery(

        file: MultipartBody.Part,
        tipoFoto: String,
        id: String,
        success: (Resource<RatePhotoResponse>) -> Unit,
        failure: (String) -> Unit
    ) {
        recadService.ratePersonPhotoDocumentQuery(file,tipoFoto,id).enqueue(object : Callback<RatePhotoResponse> {
            override fun onResponse(call: Call<RatePhotoResponse>, response: Response<RatePhotoResponse>) {
                if (response.isSuccessful) {
                    success(Resource.success(response.body()!!))
                } else if (response.code() != 401) {
                    failure(response.errorBody()!!.string())
                } else {
                    unauthorizedRepository.unauthorized()
                }
            }

            override fun onFailure(call: Call<RatePhotoResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }

    /**
     * Completes the proof of life by sending the request object as is. success takes no arguments
     * because the response has no body to pass on.
     */
    fun finishProofLife (

        proofLifeFinishRequest: ProofLifeFinishRequest,
        success: () -> Unit,
        failure: (String) -> Unit
    ) {
        // Typed as Callback<Void>, so no success body is read and no null check on body() is
        // needed here.
        recadService.finishProofLife(proofLifeFinishRequest).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // Any 2xx code counts as done, for example 200 or 204.
                if (response.isSuccessful) {
                    success()
                } else if (response.code() != 401) {
                    // Error responses are still read through errorBody(), so the failure message
                    // has the same form as in the other methods.
                    failure(response.errorBody()!!.string())
                } else {
                    unauthorizedRepository.unauthorized()
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                // As in the other methods, a null exception message falls back to the throwable's
                // toString(), so failure always receives a non-null String.
                failure(t.message ?: t.toString())
            }
        })
    }

}
