/*
 * Declares the callbacks that drive the fifth personal-data step: loading and errors, filling the
 * scholarity, ethnicity and has-fields pickers, selecting entries, showing saved data and
 * validation results, and signalling success.
 */
package br.com.garderia.ui.reregistration.personalData

import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.vo.reregistration.EthnicityResponse
import br.com.garderia.vo.reregistration.PersonalData
import br.com.garderia.vo.reregistration.ScholarityResponse
import br.com.garderia.vo.reregistration.ValidationResponse

interface PersonalData05View {

    fun showLoading()

    fun hideLoading()

    fun showError(strindId: Int)

    fun showError(error: String)

    fun setupScholarity(scholarityList: ArrayList<ScholarityResponse>)

    /**
     * Selects by numeric code rather than by list position, which matches how
     * ScholarityAdapter.getPosition looks entries up.
     */
    fun setScholarity(code: Int)

    fun setupEthnicity(ethnicityList: ArrayList<EthnicityResponse>)

    fun setEthnicity(code: Int)

    fun setUserPersonalData(response: PersonalData)

    fun showSuccess()

    fun setupHasFields(list: ArrayList<ItemAdapter>)

    fun showValidation(data: ArrayList<ValidationResponse>)
}
