package br.com.garderia.vo

/**
 * Constants are plain identifiers; renaming one changes its name() and any code matching on it.
 */
enum class MenuType {
    DEBIT_CONSULTATION, // consultar débito
    REFUND, // reembolsos
    ACCREDITED_NETWORK, // rede credenciada
    MEDICAL_PRESCRIPTION_HISTORY // histórico de receita
}
