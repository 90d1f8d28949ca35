/*
 * Plain id pair, without the Gson annotations or Serializable of its neighbours.
 */
package br.com.garderia.vo

data class Photo(val id: Int, val photoResourceId: Int)
