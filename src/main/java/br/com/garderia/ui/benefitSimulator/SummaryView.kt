/*
 * Declares the callbacks a simulation summary screen receives: personal data as preformatted
 * strings, benefit figures mostly as raw Doubles, and one of three payment-mode variants.
 */
package br.com.garderia.ui.benefitSimulator

interface SummaryView {
    /**
     * Every field arrives preformatted as text.
     */
    fun getPersonalInfoSummary(
        name: String,
        idFrg: String, retirementDate: String,
        basicContribPercent: String, voluntaryContribPercent: String,
        sporadicContribMonths: String, sporadicContribValue:String,
        portabilityValue : String
    )

    /**
     * Unlike the personal summary, numbers arrive here as Double, and taxRegime and
     * benefitDeadline may be null, so implementations must format and null-check them.
     */
    fun getBenefitSummary(
        participantContrib: Double, sponsorContrib: Double,
        futureBalance: Double, totalBalance: Double,
        taxRegime :  String?, referenceUnitValue: Double, installmentValue: Double,
        installmentTaxValue: Double, monthlyIncomeValue : Double, monthlyBenefitTaxValue :  Double,
        benefitDeadline : String?
    )

    /**
     * The three variants share their first three parameters and differ only in the last one, which
     * is a balance percentage, a deadline or an actuarial factor, each as a String.
     */
    fun getPaymentBalancePercentage(fullPayment : String, balancePaymentPercent :  Double, monthlyIncomeType : String,
                                    balancePercentage : String)
    fun getPaymentDeadline(fullPayment : String, balancePaymentPercent :  Double, monthlyIncomeType : String,
                                    deadline : String)
    fun getPaymentLifetime(fullPayment : String, balancePaymentPercent :  Double, monthlyIncomeType : String,
                                    actuarialFactor : String)

    fun fetchRecursosPortados(value : Double)

    /**
     * Lets a caller ask whether the screen is currently visible.
     */
    fun isFragmentVisible() : Boolean
    fun finishSimulation()
}
