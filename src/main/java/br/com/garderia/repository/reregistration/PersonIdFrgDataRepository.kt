/*
 * Keeps one process-wide PersonIdfrgResponse, and a participant counts as enabled only when it is
 * set and its codigoMensagem is 0.
 */
package br.com.garderia.repository.reregistration

import br.com.garderia.vo.reregistration.PersonIdfrgResponse

object PersonIdFrgDataRepository {
    var personIdFrg: PersonIdfrgResponse? = null

    fun isParticipantEnabled(): Boolean = personIdFrg != null && personIdFrg!!.codigoMensagem == 0

    /**
     * Callers must set personIdFrg first, or the !! throws.
     */
    fun showRightMessageToUser(): String = personIdFrg!!.mensagem
}
