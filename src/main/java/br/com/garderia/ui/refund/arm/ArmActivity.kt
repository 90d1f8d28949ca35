/*
 * Screen that lists ARM entries. It hides the default action bar, sets up the custom toolbar and
 * back arrow, then gets ArmViewModel from the injected factory, attaches itself as the ArmView and
 * starts it. The view model then drives the screen through the ArmView callbacks. createList puts
 * a ready adapter on the listMedicaments RecyclerView. callDetail opens ArmDetailActivity with the
 * chosen entry, and showEmptyState swaps the list for the empty-state layout.
 */
package br.com.garderia.ui.refund.arm

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.ui.refund.armDetail.ArmDetailActivity
import br.com.garderia.viewmodel.ArmViewModel
import br.com.garderia.vo.ArmResponse

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

class ArmActivity : DaggerAppCompatActivity(), ArmView {
    @Inject
    lateinit var armViewModel: ArmViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_arm)
        configureToolbar()
        onPreviousScreen()
        initView()
        armViewModel.start()
    }

    private fun configureToolbar() {
        supportActionBar?.hide()
        findViewById<TextView>(R.id.tvToolbarTitle).textSize = 20f
        findViewById<TextView>(R.id.tvToolbarTitle).text = "Consulta ARM"
        findViewById<ImageView>(R.id.icSearchRefundProtocol).setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.imgvIconBell).setVisibility(View.INVISIBLE)
        findViewById<ImageView>(R.id.icMenuPlusConfigs).setVisibility(View.INVISIBLE)
    }

    private fun onPreviousScreen() {
        findViewById<ImageView>(R.id.imgvBackArrowTransparent).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
    }

    private fun initView() {
        // Replaces the injected instance with the one scoped to this activity, so attachView and
        // start both act on the object that the provider keeps across configuration changes.
        armViewModel = ViewModelProviders.of(this, viewModelFactory)[ArmViewModel::class.java]
        armViewModel.attachView(this)
        armViewModel.start()
    }

    /**
     * The adapter arrives fully built, with its data and click callback, so this only attaches it
     * to the list.
     */
    override fun createList(adapter: ArmAdapter) {
        findViewById<RecyclerView>(R.id.listMedicaments).adapter = adapter
    }

    override fun callDetail(arm: ArmResponse) {
        val intent = Intent(this, ArmDetailActivity::class.java)
        // ArmDetailActivity reads this key back with getSerializableExtra and casts it to
        // ArmResponse, so the key must match there.
        intent.putExtra("param_arm", arm)
        startActivity(intent)
    }

    /**
     * Once shown, the list stays hidden: no callback here makes it visible again.
     */
    override fun showEmptyState() {
        findViewById<ConstraintLayout>(R.id.clEmptyState).setVisibility(View.VISIBLE)
        findViewById<RecyclerView>(R.id.listMedicaments).setVisibility(View.GONE)
    }
}
