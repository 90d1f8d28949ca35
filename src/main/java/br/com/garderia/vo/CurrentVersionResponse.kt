/*
 * Wraps a single Int version with no SerializedName override.
 */
package br.com.garderia.vo

data class CurrentVersionResponse(val version: Int)
