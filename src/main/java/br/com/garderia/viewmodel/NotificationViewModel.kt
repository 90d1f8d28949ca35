/*
 * Fetches the notification list and passes umbraId to the repository to save read notifications.
 * Both requests sit between showLoading and hideLoading on the attached view, and each failure
 * goes to showError.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.NotificationRepository
import br.com.garderia.ui.notifications.NotificationView

import javax.inject.Inject

class NotificationViewModel @Inject constructor(
    private val repository: NotificationRepository
) : ViewModel() {

    var notificationView: NotificationView? = null

    fun attachView(view: NotificationView) {
        this.notificationView = view
    }

    fun fetchNotificationList() {
        notificationView?.showLoading()
        repository.fetchNotificationList(
            {
                notificationView?.hideLoading()
                // A successful response must carry data, or this assertion throws.
                notificationView?.buildNotificationList(it.data!!)
            },
            {
                notificationView?.hideLoading()
                notificationView?.showError(it)
            }
        )
    }

    /**
     * On success only the loading indicator is hidden, and the list is not fetched again.
     */
    fun saveReadNotifications(umbraId : Int) {
        notificationView?.showLoading()
        repository.saveReadNotifications(
            umbraId,
            {
                notificationView?.hideLoading()
            },
            {
                notificationView?.hideLoading()
                notificationView?.showError(it)
            }
        )
    }
}
