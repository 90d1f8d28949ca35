/*
 * Drives the login screen: it validates the typed credentials, calls the repository, and on
 * success stores the credentials and session fields in shared preferences before telling the view
 * to go home and post device info. The view must be attached with attachView first, and
 * sharedPreferencesService must be injected before any method that reads it. Every view call is
 * skipped while no view is attached. start fills the user field from stored biometric data and may
 * open the biometric prompt.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.LoginRepository
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.ui.login.LoginView

import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val repository: LoginRepository
) : ViewModel() {

    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService
    var view: LoginView? = null

    fun attachView(view: LoginView) {
        this.view = view
    }

    fun login(username: String, password: String) {
        if (validateField(username, password)) {
            view?.showLoading()
            repository.login(
                username = username,
                password = password,
                success = {
                    sharedPreferencesService.setBiometricLogin(username, password)
                    it.data?.let { login ->
                        sharedPreferencesService.setTokenValue(login.token)
                        sharedPreferencesService.setUserName(login.name)
                        sharedPreferencesService.setProfile(login.profile)
                        // The username must be all digits here, because a non-numeric one makes
                        // toLong throw.
                        sharedPreferencesService.setIdFrg(username.toLong())
                    }
                    view?.hideLoading()
                    view?.callHome(it.data!!.thumbnail)
                    view?.postDeviceInfo()
                },
                failure = {
                    view?.hideLoading()
                    view?.showError(it)
                }
            )
        }
    }

    fun start() {
        // If no ID is stored, the field shows empty.
        view?.showIDFRG(sharedPreferencesService.getBiometricIDFRG() ?: "")
        setupBiometricPrompt()
    }

    fun setupBiometricPrompt() {
        // The prompt opens only when the enable flag is set and a login is also stored.
        if (sharedPreferencesService.hasBiometricEnable()
            && sharedPreferencesService.hasBiometricLogin()
        ) {
            view?.showBiometricPrompt(
                login = sharedPreferencesService.getBiometricIDFRG(),
                password = sharedPreferencesService.getBiometricPassword()
            )
        }
    }

    fun saveDeviceInfo(
        operationalSystem: String,
        firebaseId: String,
        romVersion: String,
        osVersion: String,
        appVersion: String,
        brand: String,
        model: String,
        appVersionCode: String
    ) {
        // Both outcomes only hide the loading indicator, and the response is not used any further.
        repository.postDeviceInfo(
            operationalSystem = operationalSystem,
            firebaseId = firebaseId,
            romVersion = romVersion,
            osVersion = osVersion,
            appVersion = appVersion,
            brand = brand,
            model = model,
            appVersionCode = appVersionCode,
            deviceInfoResponse = {
                view?.hideLoading()
            },
            failure = {
                view?.hideLoading()
            }
        )
    }

    /**
     * Validations
     * **/
    private fun validateField(
        username: String,
        password: String
    ): Boolean {
        // The username is checked first, so if both fields are empty only its message shows.
        // Returning false stops login before the loading indicator appears.
        return when {
            username.isEmpty() -> {
                view?.showError("Preencha o campo usuário!")
                return false
            }
            password.isEmpty() -> {
                view?.showError("Preencha o campo senha!")
                return false
            }
            else -> true
        }
    }
}
