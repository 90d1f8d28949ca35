/*
 * Pairs an integer image id with a name for one shortcut card, with no JSON key mapping.
 */
package br.com.garderia.vo

data class ShortcutCardsHome(
	val imageId: Int, val name: String
)
