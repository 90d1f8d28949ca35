/*
 * Binds a list of notifications to list rows. Each row shows the header, the summary, a formatted
 * date and an unread marker. Tapping a row passes its umbraId to onClick and hides the marker at
 * once. The list must not be null, because item count and binding both read it with !!.
 */
package br.com.garderia.ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.DateAndHourFormat
import br.com.garderia.R
import br.com.garderia.formatServerDate
import br.com.garderia.vo.Notification

import kotlinx.android.synthetic.main.notification_list_item.view.*

class NotificationAdapter(
    val notifications: List<Notification>?,
    val onClick: (Int) -> Unit
) : RecyclerView.Adapter<NotificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.notification_list_item, parent, false)
        return NotificationViewHolder(inflatedView)
    }

    override fun getItemCount(): Int = notifications!!.size

    override fun onBindViewHolder(viewHolder: NotificationViewHolder, position: Int) {
        val notification = notifications!![position]
        with(viewHolder.itemView) {
            notificationTitle.text = notification.headerText
            notificationMessageBody.text = notification.summary
            notificationReceivedTime.text = configureDate(notification.notificationDate)
            // The click only hides this row's marker. Recording the read state is left to the
            // onClick handler.
            clNotificationListItem.setOnClickListener {
                onClick(notification.umbraId)
                isNotificationRead.visibility = ImageView.GONE
            }

            // Both branches set the visibility because a recycled row keeps the marker state of
            // its previous item.
            if (notification.isRead) isNotificationRead.visibility = ImageView.GONE
            else isNotificationRead.visibility = ImageView.VISIBLE
        }
    }

    // Converts the server's long date string to the display date pattern, using the patterns held
    // in DateAndHourFormat.
    private fun configureDate(receivedTime: String): String {
        return formatServerDate(
            DateAndHourFormat.serverFormatLong,
            DateAndHourFormat.dateFormat,
            receivedTime
        )
    }
}
