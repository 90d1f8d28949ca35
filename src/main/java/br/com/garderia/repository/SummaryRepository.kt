/*
 * Declares an injectable singleton whose only method, fetchPersonalInfo, does nothing.
 */
package br.com.garderia.repository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SummaryRepository @Inject constructor (

) {

    fun fetchPersonalInfo() {}
}
