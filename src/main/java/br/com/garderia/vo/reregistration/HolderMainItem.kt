/*
 * Mutable status flag plus two Int ids, with no Gson key mapping.
 */
package br.com.garderia.vo.reregistration

data class HolderMainItem (
    var status: Boolean,
    var nameId: Int,
    var actionId: Int
)
