/*
 * Contract for the retired plan screen: showing errors and empty-state placeholders.
 */
package br.com.garderia.ui.planDetails

interface PlanDetailsRetiredView {
  fun showError(message: String)
  fun showRetiredPlanEmptyLayout()
}
