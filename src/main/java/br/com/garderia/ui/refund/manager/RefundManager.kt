/*
 * Singleton that keeps the refund form's data between screens. addRefundType stores the type,
 * completedForm sets the five form fields together, and addImages rebuilds the image lists. Every
 * field is global mutable state, so any reader sees whatever the last caller wrote.
 */
package br.com.garderia.ui.refund.manager

import android.net.Uri

import br.com.garderia.vo.BeneficiaryReceipt
import br.com.garderia.vo.RefundType

object RefundManager {

    var refundType: RefundType? = null
    var beneficiary: BeneficiaryReceipt? = null
    var cpfCnpj: String? = null
    var date: String? = null
    var value: Int = 0
    var amount: Int = 0
    var idsImages: ArrayList<Int> = arrayListOf()
    var images: ArrayList<Uri> = arrayListOf()

    fun addRefundType(refundType: RefundType) {
        this.refundType = refundType
    }

    fun completedForm(
        beneficiaryReceipt: BeneficiaryReceipt,
        cpfCnpj: String,
        date: String,
        amount: Int,
        value: Int
    ) {
        this.beneficiary = beneficiaryReceipt
        this.cpfCnpj = cpfCnpj
        this.date = date
        this.amount = amount
        this.value = value
    }

    fun addImages(
        orderImageID: Int?,
        secondOrderImageID: Int?,
        receiptImageID: Int,
        orderImage: Uri?,
        secondOrderImage: Uri?,
        receiptImage: Uri
    ) {
        // Clearing both lists first makes each call replace the previous selection instead of
        // adding to it.
        idsImages.clear()
        images.clear()
        // The receipt always goes first, followed by the order image and then the second order
        // image when they are given.
        idsImages.add(receiptImageID)
        images.add(receiptImage)
        // A Uri is added only when its ID is also non-null, so with orderImageID 5 and orderImage
        // null, idsImages ends as [receipt, 5] while images holds only the receipt Uri.
        orderImageID?.let {
            idsImages.add(it)
            orderImage?.let { uri -> images.add(uri) }
        }
        secondOrderImageID?.let {
            idsImages.add(it)
            secondOrderImage?.let { uri -> images.add(uri) }
        }
    }
}
