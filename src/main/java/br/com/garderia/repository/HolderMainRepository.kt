/*
 * Declares an injectable class with no members or dependencies.
 */
package br.com.garderia.repository

import javax.inject.Inject

class HolderMainRepository @Inject constructor()
