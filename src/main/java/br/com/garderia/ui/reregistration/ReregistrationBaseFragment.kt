/*
 * Base for the reregistration fragments. It injects dependencies on attach and inflates the layout
 * a subclass names, then on view creation caches the host activity and analytics before calling
 * the subclass's initView. It also offers shared feedback helpers (toasts, alert dialogs, a
 * loading dialog built on first use) and back handlers that either navigate or finish the host
 * activity. Subclasses rely on the order onAttach, onCreateView, onViewCreated, initView, so
 * injected fields and reregistrationActivity are ready when initView runs.
 */
package br.com.garderia.ui.reregistration

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.vo.reregistration.ValidationResponse

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_reregistration.*

abstract class ReregistrationBaseFragment : Fragment() {

    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService

    // Created by the first showLoading and reused afterward; hideLoading assumes that call has
    // happened, since reading an uninitialized lateinit property throws.
    lateinit var alertDialog: AlertDialog
    // Stays null until onViewCreated assigns it.
    var mFirebaseAnalytics: FirebaseAnalytics? = null

    lateinit var reregistrationActivity: ReregistrationActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(getLayouteResID(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any subclass must be hosted by ReregistrationActivity, or this cast throws
        // ClassCastException.
        reregistrationActivity = activity as ReregistrationActivity
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        initView()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super, so the @Inject fields here and in subclasses are set before
        // any later lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @LayoutRes
    abstract fun getLayouteResID(): Int

    abstract fun initView()

    open fun showError(message: String) {
        val toast = Toast.makeText(activity, message, Toast.LENGTH_LONG).apply {
            view?.setBackgroundResource(R.drawable.toast_message_background)
        }

        toast.show()
    }

    fun showError(@StringRes stringId: Int) {
        val toast = Toast.makeText(activity, getString(stringId), Toast.LENGTH_LONG)
            .apply { view?.setBackgroundResource(R.drawable.toast_message_background) }

        toast.show()
    }

    fun showMessage(@StringRes title: Int, @StringRes message: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(title))
            .setMessage(getString(message))
            .setPositiveButton(R.string.dialog_positive_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    open fun showLoading() {
        if (!::alertDialog.isInitialized) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setView(layoutInflater.inflate(R.layout.dialog_loading, null))
            alertDialog = builder.create()
        }
        alertDialog.show()
    }

    open fun hideLoading() {
        alertDialog.hide()
    }

    // Appends each message followed by a blank line, e.g. items "A" and "B" give "A\n\nB\n\n". An
    // empty list still shows the dialog, with an empty body.
    fun showValidation(data: ArrayList<ValidationResponse>) {
        var messages = ""
        data.forEach {
            messages += it.mensagem + "\n\n"
        }

        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.reregistration_important))
            .setMessage(messages)
            .setPositiveButton(R.string.dialog_positive_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    open fun configureOnBackPressed(actionResourceId: Int) {
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                findNavController().navigate(actionResourceId)
            }
        }
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    open fun configureOnBackPressed() {
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                reregistrationActivity.finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    open fun configureProgressBar(progress: Int) {
        reregistrationActivity.pb_reregistration.progress = progress
    }


}
