/*
 * Callback ArmDetailViewModel uses to push medicaments and header texts to the screen.
 */
package br.com.garderia.ui.refund.armDetail

import br.com.garderia.vo.MedicamentArm

interface ArmDetailView {
    fun createList(list: List<MedicamentArm>, name: String, arm: String, date: String)
}
