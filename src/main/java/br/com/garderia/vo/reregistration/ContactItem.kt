/*
 * Describes one checkable list entry; only isChecked can change afterwards.
 */
package br.com.garderia.vo.reregistration

data class ContactItem(
    val index: Int,
    val description: String,
    var isChecked: Boolean,
    val isNew: Boolean
)
