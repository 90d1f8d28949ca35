/*
 * Callback the active plan screen implements to show an error message.
 */
package br.com.garderia.ui.planDetails

interface PlanDetailsActiveView {
  fun showError(message: String)
}
