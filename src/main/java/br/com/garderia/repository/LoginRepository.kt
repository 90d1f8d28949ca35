/*
 * Sends login and device-registration calls through GardeRiaService and turns each asynchronous
 * Retrofit reply into a call of the caller's lambdas. Each public method builds its request with a
 * private helper, then enqueues it and returns at once, so results arrive only through the
 * lambdas. Error bodies are decoded by string splitting, not by a JSON parser. The two methods
 * treat 401 differently: login reports bad credentials, while postDeviceInfo hands it to
 * UnauthorizedRepository and calls no lambda.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.DeviceInfoRequest
import br.com.garderia.vo.LoginRequest
import br.com.garderia.vo.LoginResponse
import br.com.garderia.vo.Resource
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class LoginRepository @Inject constructor(
        private val gardeRiaService: GardeRiaService,
        private val unauthorizedRepository: UnauthorizedRepository
) {

    fun login(username: String, password: String, success: (Resource<LoginResponse>) -> Unit, failure: (String) -> Unit) {
        val request = createLoginRequest(username, password)
        gardeRiaService.login(request).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                if (response.isSuccessful) {
                    // body() is nullable even on a 2xx reply, and it is wrapped here without a
                    // check.
                    success(Resource.success(response.body()))
                } else {
                    // Here 401 means rejected credentials, so it goes to failure with a fixed
                    // message rather than to UnauthorizedRepository.
                    if (response.code() == 401) {
                        failure("Usuário ou senha inválidos")
                    } else {
                        var errorMessage = response.errorBody()!!.string()
                        // Takes the text after the first {"message":" marker. A body without that
                        // marker gives a one-element list, and the generic message is used instead.
                        errorMessage = errorMessage.split("{\"message\":\"".trim())
                                .getOrElse(1) { "Erro não identificado.\nPor favor, tente novamente mais tarde." }
                        // Cuts at the closing quote and brace: for {"message":"Conta bloqueada"}
                        // the step above leaves Conta bloqueada"} and this step leaves Conta
                        // bloqueada. The generic fallback has no "} and passes through unchanged.
                        errorMessage = errorMessage.split("\"}")[0]
                        failure(errorMessage.trim())
                    }
                }
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                // A failed DNS lookup is reported as a connectivity problem. The match ignores
                // case, and a throwable with a null message does not match.
                if (t.message?.contains("Unable to resolve host".trim(), true) == true) {
                    failure("Verifique sua conexão com a internet.")
                } else {
                    failure("Erro não identificado.\nPor favor, tente novamente mais tarde.")
                }
            }
        })
    }

    private fun createLoginRequest(username: String, password: String): LoginRequest {
        return LoginRequest(username, password)
    }

    private fun createDeviceRequest(operationalSystem: String, firebaseId: String, romVersion: String,
                                    osVersion: String, appVersion: String, brand: String, model: String,
                                    appVersionCode: String): DeviceInfoRequest {
        // The arguments are positional and all Strings, so their order must match
        // DeviceInfoRequest's parameters, or fields get swapped without a compile error.
        return DeviceInfoRequest(
                operationalSystem,
                firebaseId,
                romVersion,
                osVersion,
                appVersion,
                brand,
                model,
                appVersionCode
        )
    }

    fun postDeviceInfo(operationalSystem: String, firebaseId: String, romVersion: String, osVersion: String,
                       appVersion: String, brand: String, model: String, appVersionCode: String,
                       deviceInfoResponse: (Boolean) -> Unit, failure: (String) -> Unit) {
        val request = createDeviceRequest(operationalSystem, firebaseId, romVersion, osVersion, appVersion, brand,
                model, appVersionCode)
        gardeRiaService.postDeviceInfo(request).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    // The call is typed Void, so only the status counts, and deviceInfoResponse is
                    // only ever called with true.
                    deviceInfoResponse(true)
                } else {
                    if (response.code() == 401) {
                        unauthorizedRepository.unauthorized()
                    } else {
                        // The error body can only be read once
                        val errorBody = response.errorBody()!!.string()
                        // Matches a JSON object sent as a quoted string with escaped quotes: for
                        // "{\"message\":\"Falha\"}" the split below keeps Falha\"}" and the next
                        // split leaves Falha.
                        if (errorBody.contains("\"{\\\"message\\\":\\\"\"", true)) {
                            var errorMessage = errorBody
                            errorMessage = errorMessage.split("{\\\"message\\\":\\\"".trim())[1]
                            errorMessage = errorMessage.split("\\\"}")[0]
                            failure(errorMessage.trim())
                        } else {
                            // Any other error body is passed on whole, only trimmed.
                            failure(errorBody.trim())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                if (t.message?.contains("Unable to resolve host".trim(), true) == true) {
                    failure("Verifique sua conexão com a internet.")
                } else {
                    // Unlike login's generic fallback, this text names the device-information
                    // step.
                    failure("Não foi possível acessar às informações do aparelho do usário.")
                }
            }
        })
    }
}
