/*
 * Keeps the accredited-network search choices in one process-wide singleton that screens share.
 * For example, the specialty screen writes specialty before it opens the general filter.
 */
package br.com.garderia.ui.accreditedNetwork.manager

import br.com.garderia.vo.ClinicResponse
import br.com.garderia.vo.QualificationResponse

object AccreditedNetworkManager {

    var state: String = "RIO DE JANEIRO"

    var city: String = "RIO DE JANEIRO"

    var neighborhood: MutableList<String> = arrayListOf()

    var healthInsurance: String? = null

    var accreditedType: String? = null

    var qualification: QualificationResponse? = null

    var specialty: String? = null

    var clinicSelected: ClinicResponse? = null

    /**
     * Resets the other filters but leaves state, city and specialty as they are.
     */
    fun clear(){
        neighborhood = arrayListOf()
        healthInsurance = null
        accreditedType = null
        qualification = null
        clinicSelected = null
    }
}
