/*
 * Receives the service and unauthorized handler by injection but defines no methods and makes no
 * requests.
 */
package br.com.garderia.repository

import br.com.garderia.service.GardeRiaService
import javax.inject.Inject

class ContributionFundRepository @Inject constructor(
    private val gardeRiaService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository) {

}
