/*
 * Detail screen for one ARM entry. It attaches itself to the ArmDetailViewModel obtained from the
 * injected factory, then reads the ArmResponse passed under "param_arm". It hands that entry to
 * start, which calls back createList to fill the medicament list and the header texts.
 */
package br.com.garderia.ui.refund.armDetail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.ArmResponse
import br.com.garderia.vo.MedicamentArm

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

class ArmDetailActivity : DaggerAppCompatActivity(), ArmDetailView {
    @Inject
    lateinit var armViewModel: ArmDetailViewModel
    var arm: ArmResponse? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_arm_detail)
        // Must run before start: ArmDetailViewModel.start calls the view only through a null-safe
        // call, so without attachView nothing is shown.
        initView()
        onPreviousScreen()
        // A plain as cast to a non-null type, so a missing extra or one of another type throws
        // here instead of reaching start.
        arm = intent.getSerializableExtra("param_arm") as ArmResponse
        armViewModel.start(arm!!)
    }

    private fun initView() {
        armViewModel = ViewModelProviders.of(this, viewModelFactory)[ArmDetailViewModel::class.java]
        armViewModel.attachView(this)
    }

    private fun onPreviousScreen() {
        findViewById<ImageView>(R.id.imgvBackArrowWhite).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
    }

    /**
     * The date gets an "Emissão: " prefix, while name and arm are shown unchanged.
     */
    override fun createList(list: List<MedicamentArm>, name: String, arm: String, date: String) {
        val adapter = ArmDetailAdapter(list)
        findViewById<RecyclerView>(R.id.listMedicaments).adapter = adapter

        findViewById<TextView>(R.id.txtName).text = name
        findViewById<TextView>(R.id.txtArm).text = arm
        findViewById<TextView>(R.id.txtDate).text = "Emissão: $date"
    }
}
