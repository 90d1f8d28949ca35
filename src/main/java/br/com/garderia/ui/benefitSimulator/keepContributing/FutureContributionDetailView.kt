/*
 * Declares the callbacks for the future contribution detail screen: a fetch method carrying the
 * value and a hide method for each of seven fields, plus error and visibility hooks.
 */
package br.com.garderia.ui.benefitSimulator.keepContributing

interface FutureContributionDetailView {
    fun showError(message : String)

    /**
     * The date arrives as a String; every other field arrives as a Double.
     */
    fun fetchDate(date : String)
    fun hideDate()

    fun fetchParticipantContrib(value : Double)
    fun hideParticipantContrib()

    fun fetchSponsorContrib(value : Double)
    fun hideSponsorContrib()

    fun fetchProjectedQuota(value : Double)
    fun hideProjectedQuota()

    fun fetchSporadicContrib(value : Double)
    fun hideSporadicContrib()

    fun fetchEstimatedSalary(value : Double)
    fun hideEstimatedSalary()

    fun fetchPortability(value : Double)
    fun hidePortability()

    fun isFragmentVisible() : Boolean

}
