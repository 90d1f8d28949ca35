/*
 * Contract the reregistration view model uses to drive the second personal-data screen. It covers
 * error and loading display, filling the three lists, preselecting saved values, swapping the
 * birthplace input, validation feedback and moving to the next step.
 */
package br.com.garderia.ui.reregistration.personalData

import br.com.garderia.vo.reregistration.NacionalityResponse
import br.com.garderia.vo.reregistration.NaturalnessResponse
import br.com.garderia.vo.reregistration.UfResponse
import br.com.garderia.vo.reregistration.ValidationResponse

interface PersonalData02View {
    fun showError(strindId: Int)
    fun showError(error: String)
    fun showLoading()
    fun hideLoading()
    fun setupNacionality(nacionalityList: ArrayList<NacionalityResponse>)
    fun setUserNacionality(nacionality: String)
    fun setupNaturalnessUf(data: ArrayList<UfResponse> )
    fun setupNaturalness(data: ArrayList<NaturalnessResponse>)
    fun setUserNaturalnessUf(naturalnessUf: String)
    /**
     * This and configureNaturalnessToSpinner are opposite modes, so only one birthplace input is
     * shown at a time.
     */
    fun configureNaturalnessToTextView()
    fun configureNaturalnessToSpinner()
    fun setUserNaturalness(naturalness: String)
    fun setUserNaturalnessExternal(naturalnessExternal: String)
    fun showPersonalData03()
    fun showValidation(data: ArrayList<ValidationResponse>)
}
