/*
 * Holds one success message; its JSON key follows the property name.
 */
package br.com.garderia.vo

data class NewRefundRequestResponse(
    val successMessage: String
)
