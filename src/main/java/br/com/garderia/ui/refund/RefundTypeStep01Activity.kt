/*
 * Shows the first step of a new refund request as two cards: the medicament card opens
 * RefundArmFormActivity, and the health services card opens RefundTypeStep02Activity. The
 * medicament card is shown only when FeatureRepository reports its feature flag as enabled.
 * onCreate inflates the layout first, since every later step looks up views in it by id. It then
 * sets the toolbar, the card visibility and the click listeners.
 */
package br.com.garderia.ui.refund

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import br.com.garderia.R
import br.com.garderia.repository.FeatureRepository
import br.com.garderia.ui.refundArm.form.RefundArmFormActivity

import dagger.android.support.DaggerAppCompatActivity

import java.io.Serializable

class RefundTypeStep01Activity : DaggerAppCompatActivity(), Serializable {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_type_step01)

        configureToolbar()

        initView()

        onPreviousScreen()

        openMedicamentsRefund()

        openHealthServicesRefund()
    }

    private fun initView() {
        // The else branch uses GONE rather than INVISIBLE, so a disabled card takes no space in
        // the layout.
        if (FeatureRepository.isFeatureEnable("Solicita\u00e7\u00e3o de Reembolso de Medicamentos")) {
            findViewById<CardView>(R.id.cvMedicamentRefundType).visibility = View.VISIBLE
        } else {
            findViewById<CardView>(R.id.cvMedicamentRefundType).visibility = View.GONE
        }
    }

    private fun configureToolbar() {
        supportActionBar?.hide()

        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.nova_solicitacao_label)
        findViewById<TextView>(R.id.tvToolbarTitle).textSize = 20f
    }

    private fun onPreviousScreen() {
        findViewById<ImageView>(R.id.imgvBackArrowWhite).setOnClickListener {
            onBackPressed()
        }
    }

    private fun openMedicamentsRefund() {
        findViewById<CardView>(R.id.cvMedicamentRefundType).setOnClickListener {
            val intent = Intent(this, RefundArmFormActivity::class.java)

            startActivity(intent)
            // Finishing here removes this screen from the back stack, so going back from the form
            // skips it, while the health services path keeps it.
            finish()
        }
    }

    private fun openHealthServicesRefund() {
        findViewById<CardView>(R.id.cvHealthServicesRefundType).setOnClickListener {
            val intent = Intent(this, RefundTypeStep02Activity::class.java)

            startActivity(intent)
        }
    }

}
