/*
 * Groups a coupon date string, an integer value, a medicaments list and an image id.
 */
package br.com.garderia.vo

data class TaxCouponRequest(
	val idFrg: Int,
	val couponDate: String,
	val couponValue: Int,
	val medicaments: ArrayList<Medicament>,
	val taxCouponImageId: Int
)
