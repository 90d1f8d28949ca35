/*
 * Uploads one multipart part through GardeRiaService and reports the result to caller lambdas. A
 * 2xx response passes its UploadDocument body, wrapped by Resource.success, to success. A 401 goes
 * only to UnauthorizedRepository. Other statuses reach failure with the message text pulled from
 * the error body, and transport errors reach failure with the throwable's message.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Resource
import br.com.garderia.vo.UploadDocument
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RefundAttachFilesRepository @Inject constructor(
    private val gardeRiaService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {
    /**
     * Each call sends the single part it is given and returns once the request is queued.
     */
    fun uploadDocument(
        request: MultipartBody.Part,
        success: (response: Resource<UploadDocument>) -> Unit,
        failure: (error: String) -> Unit
    ) {
        gardeRiaService.uploadDocument(request)
            .enqueue(object : Callback<UploadDocument> {
                override fun onResponse(
                    call: Call<UploadDocument>,
                    response: Response<UploadDocument>
                ) {
                    if (response.isSuccessful)
                        success.invoke(Resource.success(response.body()))
                    else
                        when (response.code()) {
                            // On 401 neither success nor failure runs, so a caller waiting on them
                            // gets no answer for this request.
                            HttpURLConnection.HTTP_UNAUTHORIZED -> unauthorizedRepository.unauthorized()
                            else -> {
                                // The error body is asserted non-null; Retrofit sets it on every
                                // non-2xx response.
                                val responseErrorBody = response.errorBody()!!
                                val rawResult = responseErrorBody.string()
                                // Error body is expected as {"message":"..."}; keep only the message text
                                val startText = "{\"message\":\"".trim()
                                // Index 1 exists only when the marker appears in the body; other
                                // error formats pass the whole body.
                                val cleanText =
                                    rawResult.split(startText).getOrElse(1) { rawResult }.split("\"}")[0].trim()
                                failure.invoke(cleanText)
                            }
                        }
                }

                override fun onFailure(call: Call<UploadDocument>, t: Throwable) {
                    // The description is used when the failure has no message text.
                    failure.invoke(t.message ?: t.toString())
                }
            })
    }
}
