/*
 * Singleton holding a category title and one Receipt; each add call replaces the stored value.
 */
package br.com.garderia.ui.prescriptionPhotoGalery.manager

import br.com.garderia.vo.Receipt

import java.io.Serializable

object PrescriptionDetailManager : Serializable {

    var categoryTitle: String = ""
        private set
    private var receiptDetail: Receipt? = null

    fun addCategoryTitle(category: String) {
        this.categoryTitle = category
    }

    fun addReceipt(receipt: Receipt) {
        this.receiptDetail = receipt
    }

    /**
     * Returns null until addReceipt has been called.
     */
    fun getPrescriptions() = receiptDetail
}
