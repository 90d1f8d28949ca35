/*
 * Holds UR data in one process-wide object: the fetched response, a numeric value and an optional
 * percent.
 */
package br.com.garderia.repository

import br.com.garderia.vo.UrResponse
import javax.inject.Singleton

@Singleton
object UrDataRepository {

    var ur: UrResponse? = null

    fun isUrAvailable(): Boolean {
        return ur != null
    }

    var urValue: Double = 0.0

    var urPercent: Double ?= null

    /**
     * Reads from ur, not urPercent, and throws if ur is null, so check isUrAvailable first.
     */
    fun getPercent(): Double = ur!!.percentual

    fun setPercent(value: Double) {
        urPercent = value
    }
}
