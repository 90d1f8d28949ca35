/*
 * Asynchronously fetches the latest app version, the current database version and the accredited
 * data from GardeRiaService. All three methods follow one pattern: each enqueues its call and
 * wraps a successful body in Resource.success. A 401 goes to UnauthorizedRepository with no
 * callback invoked, and anything else passes a message string to failure. The callbacks run when
 * Retrofit delivers the response, after the method has already returned.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.AccreditedResponse
import br.com.garderia.vo.CurrentVersionResponse
import br.com.garderia.vo.LatestVersionResponse
import br.com.garderia.vo.Resource
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class DatabaseRepository @Inject constructor(
    private val gardeRiaService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {

    /**
     * Reports the latest app version; the response body reaches success without a null check.
     */
    fun fetchAppLatestVersion(success: (Resource<LatestVersionResponse>) -> Unit,
                              failure: (String)-> Unit){
        gardeRiaService.getAppLatestVersion().enqueue(object : Callback<LatestVersionResponse> {
            override fun onResponse(call: Call<LatestVersionResponse>,
                                    response: Response<LatestVersionResponse>) {
                if(response.isSuccessful){
                    success(Resource.success(response.body()))
                }
                else if(response.code() == 401){
                    unauthorizedRepository.unauthorized()
                }
                else{
                    // Unlike the debit repositories, this passes the whole error body to failure
                    // after trimming. A body such as {"message":"x"} therefore arrives with its
                    // JSON braces and quotes intact.
                    val errorMessage = response.errorBody()!!.string()
                    failure(errorMessage.trim())
                }
            }

            override fun onFailure(call: Call<LatestVersionResponse>, t: Throwable) {
                // Falls back to the Throwable's description if it has no message.
                failure(t.message ?: t.toString())
            }
        })
    }

    /**
     * Fetches via getCurrentVersionDatabase, with the same success, 401 and error routing as
     * fetchAppLatestVersion.
     */
    fun fetchDatabaseVersion(success: (Resource<CurrentVersionResponse>) -> Unit,
                             failure: (String)-> Unit){
        gardeRiaService.getCurrentVersionDatabase().enqueue(object : Callback<CurrentVersionResponse> {
            override fun onResponse(call: Call<CurrentVersionResponse>,
                                    response: Response<CurrentVersionResponse>) {
                if(response.isSuccessful){
                    success(Resource.success(response.body()))
                }
                else if(response.code() == 401){
                    unauthorizedRepository.unauthorized()
                }
                else{
                    val errorMessage = response.errorBody()!!.string()
                    failure(errorMessage.trim())
                }
            }

            override fun onFailure(call: Call<CurrentVersionResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }

    /**
     * Fetches via getDatabaseAccredited; a successful response with no body still goes to success,
     * wrapped as it is.
     */
    fun fetchDatabaseAccredited(success: (Resource<AccreditedResponse>) -> Unit,
                                failure: (String)-> Unit){
        gardeRiaService.getDatabaseAccredited().enqueue(object : Callback<AccreditedResponse> {
            override fun onResponse(call: Call<AccreditedResponse>,
                                    response: Response<AccreditedResponse>) {
                if(response.isSuccessful){
                    success(Resource.success(response.body()))
                }
                else if(response.code() == 401){
                    unauthorizedRepository.unauthorized()
                }
                else{
                    val errorMessage = response.errorBody()!!.string()
                    failure(errorMessage.trim())
                }
            }

            override fun onFailure(call: Call<AccreditedResponse>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }
}
