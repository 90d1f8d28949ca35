/*
 * Shows the refund details of a Protocol passed in the launching Intent. onCreate sets the layout
 * and toolbar, then reads the Protocol stored under REFUND_DETAIL. It lists protocol.refundDetails
 * in a vertical RecyclerView through RefundDetailAdapter, and the back arrow returns to the
 * previous screen.
 */
package br.com.garderia.ui.refund

import android.os.Bundle
import android.view.View.INVISIBLE
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.Protocol

import dagger.android.support.DaggerAppCompatActivity

import java.io.Serializable

class RefundDetailActivity : DaggerAppCompatActivity(), Serializable {

    companion object {
        /**
         * Extra key equal to the class's simple name; the caller must store the Protocol under
         * this same key.
         */
        val REFUND_DETAIL: String = RefundDetailActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_detail)
        configureToolbar()
        // The non-null cast throws if the extra is missing or not a Protocol, so every launch must
        // include it.
        val protocol = intent.getSerializableExtra(REFUND_DETAIL) as Protocol
        configureRefundDetail(protocol)
        onPreviousScreen()
    }

    private fun configureToolbar() {
        supportActionBar?.hide()
        findViewById<TextView>(R.id.tvToolbarTitle).textSize = 20f
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.reembolso_label)

        // INVISIBLE hides the bell and menu icons but keeps their space in the toolbar layout.
        findViewById<ImageView>(R.id.imgvIconBell).visibility = INVISIBLE
        findViewById<ImageView>(R.id.icMenuPlusConfigs).visibility = INVISIBLE
    }

    private fun configureRefundDetail(protocol: Protocol) {
        val refundDetailAdapter = RefundDetailAdapter(protocol.refundDetails)
        // Vertical, non-reversed layout, so details appear in the order of refundDetails.
        findViewById<RecyclerView>(R.id.reclyclerViewRefundDetail).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.reclyclerViewRefundDetail).adapter = refundDetailAdapter
    }

    /**
     * Short toast with the custom background; the safe call skips styling when the toast has no
     * view.
     */
    fun showError(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }

    private fun onPreviousScreen() {
        findViewById<ImageView>(R.id.imgvBackArrowTransparent).setOnClickListener {
            this.onBackPressed()
        }
    }
}
