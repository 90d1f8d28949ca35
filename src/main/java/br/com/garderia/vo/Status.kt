/*
 * Two-valued outcome flag, either SUCCESS or ERROR, with no in-between or loading value.
 */
package br.com.garderia.vo

enum class Status {
	SUCCESS, ERROR
}
