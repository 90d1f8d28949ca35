/*
 * Describes one notification that Gson can map and Java can serialize. Only summary is nullable.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * umbraId is read from the JSON key umbracoNotificationId, so the two names differ.
 */
data class Notification(
    @SerializedName("umbracoNotificationId")
    val umbraId: Int,
    @SerializedName("headerText")
    val headerText: String,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("notificationDate")
    val notificationDate: String,
    @SerializedName("isRead")
    val isRead: Boolean
): Serializable
