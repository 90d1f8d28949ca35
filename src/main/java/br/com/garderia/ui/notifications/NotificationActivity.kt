/*
 * Shows the user's notification list and marks tapped notifications as read. onCreate sets the
 * layout, gets the analytics instance, hides the action bar for the custom toolbar, wires the back
 * arrow and then calls initView. initView sets up the list, gets the view model from the factory,
 * registers this activity with it through attachView and asks it for the notifications. The
 * activity implements NotificationView, so the view model can drive the spinner, error toasts and
 * list building. onResume logs a screen view with the analytics instance created in onCreate.
 */
package br.com.garderia.ui.notifications

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.garderia.R
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.NotificationViewModel
import br.com.garderia.vo.Notification

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_notifications.*

import javax.inject.Inject

class NotificationActivity : DaggerAppCompatActivity(), NotificationView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * initView overwrites this injected instance with one from ViewModelProviders, so after
     * onCreate the field holds the activity-scoped view model.
     */
    @Inject
    lateinit var notificationViewModel: NotificationViewModel
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        // onResume dereferences this with !!, which works because onCreate always runs before
        // onResume.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        configureToolbar()
        onPreviousScreen()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Logs a fixed screen name together with this class's simple name, "NotificationActivity".
        FirebaseAnalyticsUtil.logScreenView(
            mFirebaseAnalytics!!,
            "Notificação",
            this::class.simpleName!!
        )
    }

    private fun configureToolbar() {
        supportActionBar?.hide()
        tvToolbarTitle.textSize = 20f
        tvToolbarTitle.text = getString(R.string.toolbar_notifications_title)
    }

    private fun onPreviousScreen() {
        imgvBackArrowWhite.setOnClickListener { onBackPressed() }
    }

    private fun initView() {
        recyclerViewNotificationList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerViewNotificationList.setHasFixedSize(true)
        // ViewModelProviders keeps the view model tied to this activity, so it survives
        // configuration changes.
        notificationViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(NotificationViewModel::class.java)
        // attachView runs before the fetch so this view is registered before any results arrive.
        notificationViewModel.attachView(this)
        notificationViewModel.fetchNotificationList()
    }

    // Notification View methods

    override fun buildNotificationList(notifications: List<Notification>) {
        // Each call replaces the adapter with a new one, and a tap forwards that item's umbraId to
        // saveReadNotifications.
        recyclerViewNotificationList.adapter = NotificationAdapter(notifications) { umbraId ->
            notificationViewModel.saveReadNotifications(umbraId)
        }
    }

    override fun showError(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        // toast.view can be null on newer Android versions, so the custom background is applied
        // only when a view is returned.
        val toastMessage = toast.view

        toastMessage?.setBackgroundResource(R.drawable.toast_message_background)

        toast.show()
    }

    override fun showLoading() {
        progressBardNotifications.visibility = ProgressBar.VISIBLE
    }

    override fun hideLoading() {
        progressBardNotifications.visibility = ProgressBar.GONE
    }
}
