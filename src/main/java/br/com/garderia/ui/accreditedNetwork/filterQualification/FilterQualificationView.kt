/*
 * The contract the view model uses to push a list and an optional selection to the screen.
 */
package br.com.garderia.ui.accreditedNetwork.filterQualification

import br.com.garderia.vo.QualificationResponse

interface FilterQualificationView {
    fun buildList(qualifications: List<QualificationResponse>, qualificationSelected: QualificationResponse?)
}
