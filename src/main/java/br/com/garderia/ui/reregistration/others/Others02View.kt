/*
 * Contract through which Others02ViewModel, after attachView, drives the second others step. It
 * covers error and loading feedback, list and selection setters for the two spinners, prefilled
 * dependent data, one setter per checkbox that also reveals it, validation results and a success
 * callback.
 */
package br.com.garderia.ui.reregistration.others

import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.vo.reregistration.DegreeDependenceResponse
import br.com.garderia.vo.reregistration.OthersData
import br.com.garderia.vo.reregistration.ValidationResponse

interface Others02View {
    fun showError(error: Int)
    fun showError(error: String)
    fun setupRelationship(list: ArrayList<DegreeDependenceResponse>)
    fun setupDependentSituation(list: ArrayList<ItemAdapter>)
    fun setRelationship(code: Int)
    fun setDependentSituacion(code: Int)
    fun setUserOthersData(othersDataResponse: OthersData, name: String?)
    fun setupDeletePension(checked: Boolean)
    fun setupBeneficiary(checked: Boolean)
    fun setupBeneficiaryIndicated(checked: Boolean)
    fun setupIRDependent(checked: Boolean)
    fun setupHealthPlanDependent(checked: Boolean)
    fun showLoading()
    fun hideLoading()
    fun showValidation(data: ArrayList<ValidationResponse>)
    fun showSuccess()
}
