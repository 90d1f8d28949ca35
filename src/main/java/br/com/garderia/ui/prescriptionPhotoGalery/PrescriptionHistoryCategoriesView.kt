package br.com.garderia.ui.prescriptionPhotoGalery

import br.com.garderia.vo.SpecialtiesCategoriesResponse
import br.com.garderia.vo.Specialty

/**
 * PrescriptionHistoryCategoriesView.kt
 * This prescription history view is responsible to be a generic interface
 * to be used by any type of activities in order to make actions according
 * to the result of each step, such as: loading, empty, error, etc.
 *
 */
interface PrescriptionHistoryCategoriesView {

    /**
     * This function "buildList" is responsible to build the history list page
     *
     * @param [categories] The list with categories to be showed
     */
    fun buildList(categories: SpecialtiesCategoriesResponse)


    /**
     * This function "buildSearchList" is responsible to build the search result page
     *
     * @param [list] The result list while searching
     */
    fun buildSearchList(list: List<Specialty>)


    /**
     * Function to make screen visible when it's empty
     */
    fun showEmptyLayout()

    /**
     * Function to make screen visible when it's loading
     */
    fun showLoading()

    /**
     * Function to make screen does not visible when it's loading
     */
    fun hideLoading()

    /**
     * This function "showError" is responsible to build the error message
     *
     * @param [message] The message of error to be explained to the user
     */
    fun showError(message: String)
}
