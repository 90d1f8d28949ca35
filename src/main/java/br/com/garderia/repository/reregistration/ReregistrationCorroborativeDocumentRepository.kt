/*
 * Loads and uploads the documents of the corroborative-document step, and every call uses the same
 * asynchronous callback pattern. A 2xx reply goes to success, a 401 goes only to
 * UnauthorizedRepository, and other codes or transport errors go to failure as text. One method
 * reads the stored document list for a pair of ids. Two methods upload a file part along with type
 * and id fields: one takes them as RequestBody parts, the other as plain String and Int values.
 */
package br.com.garderia.repository.reregistration

import br.com.garderia.repository.UnauthorizedRepository
import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Resource
import br.com.garderia.vo.reregistration.CorroborativeDocumentData
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both dependencies are injected, and unauthorizedRepository is used only for 401 replies.
 */
class ReregistrationCorroborativeDocumentRepository @Inject constructor(
    private val recadService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {
    
    /**
     * The two Long ids are forwarded unchanged, and the success lambda gets the whole list at
     * once.
     */
    fun fetchCorroborativeDocumentData(
        idfrg: Long,
        idfrgEdicao: Long,
        success: (Resource<ArrayList<CorroborativeDocumentData>>) -> Unit,
        failure: (String) -> Unit
    ) {
        recadService.fetchCorroborativeDocumentData(idfrg, idfrgEdicao)
            .enqueue(object : Callback<ArrayList<CorroborativeDocumentData>> {
            override fun onResponse(
                call: Call<ArrayList<CorroborativeDocumentData>>,
                response: Response<ArrayList<CorroborativeDocumentData>>
            ) {
                // The 2xx body is asserted non-null with !!, so an empty result has to arrive as
                // an empty JSON array rather than as no content.
                if (response.isSuccessful) {
                    success.invoke(Resource.success(response.body()!!))
                    return
                } else if (response.code() != 401) {
                    // The error body text is read once and passed on verbatim as the failure
                    // message.
                    val errorBody = response.errorBody()!!
                    val msg = errorBody.string()
                    failure.invoke(msg)
                } else {
                    unauthorizedRepository.unauthorized()
                }
            }
            
            override fun onFailure(
                call: Call<ArrayList<CorroborativeDocumentData>>,
                t: Throwable
            ) {
                // A throwable with a null message is reported through its description.
                failure.invoke(t.message ?: t.toString())
            }
        })
    }
    
    /**
     * The caller has already encoded every argument as a RequestBody or MultipartBody.Part. They
     * are handed to the service in the same order: tipoDocumentoId, tipoFoto, tipo, file, id.
     */
    fun saveCorroborativeDocumentData(
        tipoDocumentoId: RequestBody,
        tipoFoto: RequestBody,
        tipo: RequestBody,
        file: MultipartBody.Part,
        id: RequestBody,
        success: (Resource<Void>) -> Unit,
        failure: (String) -> Unit
    ){
        recadService.saveCorroborativeDocumentData(
                tipoDocumentoId, tipoFoto, tipo, file, id
        )
            .enqueue(object : Callback<Void> {
                override fun onResponse(
                    call: Call<Void>,
                    response: Response<Void>
                ) {
                    if (response.isSuccessful) {
                        // A Void response type has no body content, so success receives a Resource
                        // wrapping null, and only the status code separates success from failure.
                        success.invoke(Resource.success(response.body()))
                        return
                    } else if (response.code() != 401) {
                        val errorBody = response.errorBody()!!
                        val msg = errorBody.string()
                        failure.invoke(msg)
                    } else {
                        unauthorizedRepository.unauthorized()
                    }
                }
                
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    failure.invoke(t.message ?: t.toString())
                }
            })
    }
    
    /**
     * Same flow as saveCorroborativeDocumentData, except that only the file stays a multipart
     * part. The other values are a plain String and Int, and the service declaration decides how
     * they are placed in the request.
     */
    fun saveCorroborativeDocumentDataQuery(
        tipoDocumentoId: String,
        tipoFoto: String,
        tipo: Int,
        file: MultipartBody.Part,
        id: String,
        success: (Resource<Void>) -> Unit,
        failure: (String) -> Unit
    ){
        recadService.saveCorroborativeDocumentDataQuery(
            tipoDocumentoId, tipoFoto, tipo, file, id
        )
            .enqueue(object : Callback<Void> {
                override fun onResponse(
                    call: Call<Void>,
                    response: Response<Void>
                ) {
                    if (response.isSuccessful) {
                        success.invoke(Resource.success(response.body()))
                        return
                    } else if (response.code() != 401) {
                        val errorBody = response.errorBody()!!
                        val msg = errorBody.string()
                        failure.invoke(msg)
                    } else {
                        // As in the other callbacks, a 401 leaves both lambdas uncalled and only
                        // notifies UnauthorizedRepository.
                        unauthorizedRepository.unauthorized()
                    }
                }
                
                // Transport and conversion errors report the throwable's message, falling back to
                // its description when the message is null.
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    failure.invoke(t.message ?: t.toString())
                }
            })
    }
    
    
    
}
