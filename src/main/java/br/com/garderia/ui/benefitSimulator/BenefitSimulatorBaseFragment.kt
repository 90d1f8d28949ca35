/*
 * Base class for simulator screens. onCreateView inflates the layout a subclass names, and
 * onViewCreated gets the FirebaseAnalytics instance before calling the subclass's initView, so
 * both the view and mFirebaseAnalytics are ready there. Dagger injection happens in onAttach,
 * before either of these runs. Shared helpers show a toast, an OK dialog, and a loading dialog
 * that is built once and then reused.
 */
package br.com.garderia.ui.benefitSimulator

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import br.com.garderia.R
import br.com.garderia.service.SharedPreferencesService

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

abstract class BenefitSimulatorBaseFragment : Fragment() {

    abstract fun initView()

    abstract fun getLayouteResID(): Int

    abstract fun isFragmentVisible(): Boolean

    var mFirebaseAnalytics: FirebaseAnalytics? = null

    lateinit var alertDialog: AlertDialog

    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayouteResID(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Obtain the FirebaseAnalytics instance
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        initView()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are set before the fragment's
        // own attach steps run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    fun showError(message: String) {
        val toast = Toast.makeText(activity, message, Toast.LENGTH_LONG)
        // The ?. skips the background when the toast has no view.
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }

    fun showMessage(@StringRes title: Int, @StringRes message: Int) {
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setTitle(getString(title))
                .setMessage(getString(message))
                .setPositiveButton(R.string.dialog_positive_ok
                ) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    open fun showLoading() {
        // The dialog is built on the first call and reused on later calls.
        if (!::alertDialog.isInitialized) {
            alertDialog = AlertDialog.Builder(requireContext(), R.style.WrapContentDialog)
                    .setView(layoutInflater.inflate(R.layout.dialog_loading, null))
                    .create()
        }
        alertDialog.show()
    }

    /**
     * showLoading must have run first because alertDialog is lateinit; hide keeps the dialog so
     * the next showLoading can reuse it.
     */
    open fun hideLoading() {
        alertDialog.hide()
    }

}
