/*
 * Declares an empty singleton object with no state or members.
 */
package br.com.garderia.repository

import javax.inject.Singleton

@Singleton
object SummaryDataRepository
