/*
 * Holds a refund type, a tax coupon and receipt image ids.
 */
package br.com.garderia.vo

import java.util.ArrayList

data class NewRefundArmRequest(
    val refundType: Int,
    val taxCoupon: TaxCouponRequest,
    val receiptImageIdentifiers: ArrayList<Int>
)
