/*
 * Contract the user view model drives through attachView: it delivers the profile fields, toggles
 * the avatar spinner and shimmer loading states, and reports success or error messages.
 */
package br.com.garderia.ui.user

interface UserView {
    fun getUserInfo(name:String, dataNascimento: String?, gender: String?, cpf: String, placeOfBirth: String?, address: String?, state: String?, celphone: String?, fatherName: String?, motherName: String?, profile: String?, email: String?, thumbnail: String?)

    fun displaySuccessMessage(message: String)

    fun showProgressBar()
    fun showLoading()

    fun hideProgressBar()
    fun hideLoading()

    fun showError(message: String)
}
