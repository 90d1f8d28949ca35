/*
 * Pairs a user name with a password as one value.
 */
package br.com.garderia.vo

data class BiometricLogin(
        val userName: String,
        val password: String
)
