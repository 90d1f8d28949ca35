/*
 * Pairs each reregistration stage with an integer id and a display label.
 */
package br.com.garderia.vo.reregistration

enum class ReregistrationStatus(val id: Int, val status: String) {
    PENDING(0, "Pendente"),
    IN_PROGRESS(1, "Em Andamento"),
    CONCLUDED(2, "Concluído");

    companion object {
        /**
         * Matches the id against each entry, so 1 yields "Em Andamento"; any unmatched id yields
         * an empty string.
         */
        fun getStatus(id: Int): String {
            return when (id) {
                PENDING.id -> PENDING.status
                IN_PROGRESS.id -> IN_PROGRESS.status
                CONCLUDED.id -> CONCLUDED.status
                else -> ""
            }
        }
    }
}
