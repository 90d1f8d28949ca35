/*
 * Shows the user's bank deposit slips as a vertical list and lets them copy or share each barcode.
 * onCreate inflates the layout, swaps the action bar for a custom toolbar title, wires the back
 * arrow and then sets up the list and view model. The activity hands itself to the view model as a
 * SegundaViaBoletosView, and those callbacks switch between the list, the empty card, the progress
 * bar and toasts. Row taps come back from the adapter: copy goes to the clipboard, pay opens a
 * share chooser.
 */
package br.com.garderia.ui.viaBoletos

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast.LENGTH_SHORT
import android.widget.Toast.makeText

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.SegundaViaBoletosViewModel
import br.com.garderia.vo.BankDepositSlip

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_segunda_via_boletos.*

import javax.inject.Inject

class SegundaViaBoletosActivity : DaggerAppCompatActivity(), SegundaViaBoletosView {

  /**
   * Assigned in onCreate; onResume dereferences it with !!, which holds because onCreate runs
   * before onResume.
   */
  private var firebaseAnalytics: FirebaseAnalytics? = null

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var segundaViaBoletosViewModel: SegundaViaBoletosViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_segunda_via_boletos)

    firebaseAnalytics = FirebaseAnalytics.getInstance(this)

    configureToolbar()
    onPreviousScreen()
    initView()
  }

  override fun onResume() {
    super.onResume()
    // Logs a screen view named "Boleto" with this class's simple name every time the screen comes
    // back to the foreground.
    FirebaseAnalyticsUtil.logScreenView(firebaseAnalytics!!, "Boleto", this::class.simpleName!!)
  }

  fun configureToolbar() {
    supportActionBar?.hide()
    tvToolbarTitle.text = getString(R.string.segunda_via_boletos_title)
  }

  fun onPreviousScreen() {
    imgvBackArrowTransparent.setOnClickListener { onBackPressed() }
  }

  fun initView() {
    rvSegundaViaBoletos.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    rvSegundaViaBoletos.setHasFixedSize(true)

    // Replaces the injected instance with one from the provider built on viewModelFactory, so the
    // view model is scoped to this activity.
    segundaViaBoletosViewModel =
      ViewModelProviders.of(this, viewModelFactory)[SegundaViaBoletosViewModel::class.java]
    // attachView comes before fetchBoletos so this activity is registered before the fetch starts.
    segundaViaBoletosViewModel.attachView(this)
    segundaViaBoletosViewModel.fetchBoletos()
  }

  /**
   * Builds a new adapter for every list delivered and makes the RecyclerView visible; the lambda
   * sends copy taps to copyBarCode.
   */
  override fun fetchBoletosList(boletos: List<BankDepositSlip>) {
    val adapter = SegundaViaBoletosAdapter(this, boletos) {
      copyBarCode(it)
    }
    rvSegundaViaBoletos.apply {
      this.adapter = adapter
      visibility = View.VISIBLE
    }
  }

  /**
   * Called by the adapter's pay button; sends the barcode as plain text through a chooser titled
   * PROMPT_SHARE, so the user picks the receiving app.
   */
  fun payDocument(barCode: String) {
    val sendIntent: Intent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, barCode)
      type = MIME_TYPE_TEXT_PLAIN
    }

    val shareIntent = Intent.createChooser(sendIntent, PROMPT_SHARE)
    startActivity(shareIntent)
  }

  /**
   * An empty barcode shows a warning toast and leaves the clipboard untouched; otherwise the
   * barcode is copied with BARCODE_COPED as the clip label.
   */
  private fun copyBarCode(barCode: String) {
    if (barCode.isNotEmpty()) {
      val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      val clip = ClipData.newPlainText(BARCODE_COPED, barCode)
      clipboardManager.setPrimaryClip(clip)
      val message = makeText(this, "Copiado para área de transferência.", LENGTH_SHORT)
      // The ?. skips the custom background when the toast returns no view.
      message.view?.setBackgroundResource(R.drawable.toast_message_background)
      message.show()
    } else {
      with(makeText(this, "Código de barras vazio!", LENGTH_SHORT)) {
        this.view?.setBackgroundResource(R.drawable.toast_message_background)
        this.show()
      }
    }
  }

  /**
   * Hides the list and shows the empty card; the progress bar is left as it is.
   */
  override fun showEmptyLayout() {
    rvSegundaViaBoletos.visibility = View.GONE
    cvEmptyBoletosLayout.visibility = View.VISIBLE
  }

  override fun showError(message: String) {
    with(makeText(this, message, LENGTH_SHORT)) {
      this.view?.setBackgroundResource(R.drawable.toast_message_background)
      this.show()
    }
  }

  override fun showLoading() {
    progress2ViaBoletos.visibility = View.VISIBLE
  }

  override fun hideLoading() {
    progress2ViaBoletos.visibility = View.GONE
  }

  companion object {
    /**
     * Used as the clipboard label; it has the same text as the copy toast.
     */
    const val BARCODE_COPED = "Copiado para área de transferência."
    const val PROMPT_SHARE = "Enviar para"
    const val MIME_TYPE_TEXT_PLAIN = "text/plain"
  }
}
