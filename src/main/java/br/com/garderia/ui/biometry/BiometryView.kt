/*
 * An empty interface for the biometry screen that declares no members.
 */
package br.com.garderia.ui.biometry

interface BiometryView {
}
