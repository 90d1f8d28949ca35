/*
 * Numbers each validation category with a fixed id from 0 to 7.
 */
package br.com.garderia.vo.reregistration

enum class TypeValidation(val id: Int) {
    PERSONAL_DATA(0),
    CONTACT(1),
    BANK_DATA(2),
    PPE(3),
    FATCA(4),
    CORROBORATIVE_DOCUMENT(5),
    DOCUMENTS(6),
    OTHERS(7)
}
