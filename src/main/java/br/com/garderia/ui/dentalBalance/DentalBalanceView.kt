/*
 * Declares a view contract for the dental balance screen that has no methods.
 */
package br.com.garderia.ui.dentalBalance

interface DentalBalanceView {

}
