/*
 * Holds the state of a multi-step refund flow in one process-wide object and turns it into a
 * NewRefundArmRequest. Step one stores the coupon date and value, step two stages a beneficiary
 * with its medicament options, and step three stages the chosen medicaments. Step four commits the
 * staged beneficiary into beneficiaryList and empties the staging fields. Image IDs are recorded
 * through addOrderImages and addReceiptImages, and setupNewRefoundRequest flattens everything into
 * the request. clear resets the collected fields but leaves the staging fields as they are.
 */
package br.com.garderia.ui.refundArm.manager

import android.net.Uri
import br.com.garderia.vo.Beneficiary
import br.com.garderia.vo.BeneficiaryResponse
import br.com.garderia.vo.Medicament
import br.com.garderia.vo.MedicamentResponse
import br.com.garderia.vo.NewRefundArmRequest
import br.com.garderia.vo.TaxCouponRequest
import br.com.garderia.vo.UploadDocument

object RefundArmManager {
    val refundType = 20

    var couponDate = ""
    var couponValue = ""

    var beneficiaryListTemp: ArrayList<BeneficiaryResponse>? = null
    var beneficiaryTemp: Beneficiary? = null
    var medicamentsTemp: ArrayList<MedicamentResponse>? = null
    var medicamentsSelectedTemp: ArrayList<Medicament>? = null

    var beneficiaryList: ArrayList<Beneficiary> = ArrayList()

    var orderImageID = 0
    var orderImage: Uri = Uri.EMPTY

    var receiptUploadDocuments: ArrayList<UploadDocument> = ArrayList()

    fun clear() {
        couponDate = ""
        couponValue = ""
        beneficiaryList.clear()
        orderImageID = 0
        orderImage = Uri.EMPTY
        receiptUploadDocuments = ArrayList()
    }

    fun setupStepOne(purchaseDate: String?, purchaseValue: String?) {
        // A null date throws here, and a null value throws on the next line after couponDate has
        // already changed.
        couponDate = purchaseDate!!
        couponValue = purchaseValue!!
    }

    fun setupStepTwo(arm: String?, authorizationKey: Int, name: String?, medicamentsTemp: ArrayList<MedicamentResponse>) {
        beneficiaryTemp = Beneficiary().apply {
            this.arm = arm!!
            this.name = name!!
            this.authorizationKey = authorizationKey
        }
        this.medicamentsTemp = medicamentsTemp
    }

    fun setupStepThree(medicamentSelected: ArrayList<Medicament>) {
        medicamentsSelectedTemp = medicamentSelected
    }

    // Test if some selected medicament has a receipt required
    fun setupStepFour(): Boolean {
        var showReceiptOptions = false

        medicamentsSelectedTemp?.let {
            // The loop does not break early, so the result is true if any selected medicament
            // needs a receipt.
            for (medicament in medicamentsSelectedTemp!!) {
                if (medicament.receiptRequired) {
                    showReceiptOptions = true
                }
            }
        }

        // Needs setupStepThree to have run since the last commit; a null selection throws here.
        beneficiaryTemp?.medicaments = medicamentsSelectedTemp!!
        beneficiaryTemp?.let { beneficiaryTemp ->
            // Replace any earlier entry for the same beneficiary
            beneficiaryList.removeAll { it.arm == beneficiaryTemp.arm }
            beneficiaryList.add(beneficiaryTemp)
        }
        // Emptying the staging fields lets the next beneficiary start from nothing.
        beneficiaryTemp = null
        medicamentsTemp = null
        medicamentsSelectedTemp = null

        return showReceiptOptions //Holds information for the show medicament option
    }

    fun addOrderImages(orderImageID: Int, orderImage: Uri) {
        this.orderImage = orderImage
        this.orderImageID = orderImageID
    }

    fun addReceiptImages(receiptImageID: Int, receiptImage: Uri) {
        receiptUploadDocuments.add(UploadDocument(documentId = receiptImageID, documentUri = receiptImage))
    }

    fun setupNewRefoundRequest(biometricIDFRG: String?): NewRefundArmRequest {

        val medicamentsList = ArrayList<Medicament>()

        for (beneficiary in beneficiaryList) {
            medicamentsList.addAll(beneficiary.medicaments)
        }

        // Both strings must parse as plain integers: for example, "1500" gives 1500, while "15,00"
        // throws NumberFormatException.
        val taxCouponRequest = TaxCouponRequest(
            biometricIDFRG!!.toInt(), couponDate, couponValue.toInt(), medicamentsList, orderImageID
        )

        // Only the receipt IDs go into the request; the stored URIs are dropped.
        val receiptUploadDocumentsID =  arrayListOf<Int>()
        for (uploadDocument in receiptUploadDocuments) {
            receiptUploadDocumentsID.add(uploadDocument.documentId)
        }

        return NewRefundArmRequest(
            refundType, taxCouponRequest, receiptUploadDocumentsID
        )
    }
}
