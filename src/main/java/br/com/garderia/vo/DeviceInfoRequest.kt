/*
 * Bundles device, operating system and app version details, all kept as strings, into one value
 * object.
 */
package br.com.garderia.vo

data class DeviceInfoRequest(
	val operationalSystem: String,
	val firebaseId: String,
	val romVersion: String,
	val osVersion: String,
	val appVersion: String,
	val brand: String,
	val model: String,
	val appVersionCode: String
)
