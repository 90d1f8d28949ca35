/*
 * Callbacks that drive the login screen; LoginActivity implements them and attaches itself to
 * LoginViewModel.
 */
package br.com.garderia.ui.login

interface LoginView {

    fun showError(message: String)
    fun showLoading()
    fun hideLoading()
    fun postDeviceInfo()
    fun callHome(thumbnail: String?)
    fun showIDFRG(idFRG: String)
    fun showBiometricPrompt(login: String?, password: String?)

}
