/*
 * Callbacks a notification screen provides: receive the list, show an error message, and show or
 * hide loading.
 */
package br.com.garderia.ui.notifications

import br.com.garderia.vo.Notification

interface NotificationView {

    fun buildNotificationList(notifications: List<Notification>)
    fun showError(message: String)
    fun showLoading()
    fun hideLoading()
}
