/*
 * Runs a screen where the user picks refund beneficiaries and then reviews them before finishing.
 * onCreate wires the toolbar, attaches this screen to the view model, starts the fetch and sets up
 * the conclude button. The view model answers through the RefundBeneficiaryView callbacks. Shared
 * state sits in RefundArmManager: beneficiaryListTemp holds the fetched list, and onResume
 * compares it by arm against beneficiaryList to mark beneficiaries ready. refundStep decides what
 * the conclude button and back press do.
 */
package br.com.garderia.ui.refundArm.beneficiary

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.ui.refund.RefundActivity
import br.com.garderia.ui.refundArm.manager.RefundArmManager
import br.com.garderia.ui.refundArm.medicament.MedicamentSelectActivity
import br.com.garderia.viewmodel.RefundBeneficiaryViewModel
import br.com.garderia.vo.BeneficiaryResponse

import dagger.android.support.DaggerAppCompatActivity

import java.util.ArrayList

import javax.inject.Inject

class RefundBeneficiaryActivity : DaggerAppCompatActivity(), RefundBeneficiaryView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // 1 = selecting beneficiaries, 2 = reviewing before finishing
    var refundStep: Int = 0

    @Inject
    lateinit var refundBeneficiaryViewModel: RefundBeneficiaryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_refund_beneficiary)

        configureToolbar()
        // Replaces the back-arrow listener set in configureToolbar, because it runs after it, so
        // the arrow goes through onBackPressed, which in step 1 shows the same cancel alert.
        onPreviousScreen()
        // Must run before configureRefundBeneficiariesList, since the fetch goes through this view
        // model and reports back to the view attached here.
        configureViewModel()
        configureRefundBeneficiariesList()
        configureClickButtons()
    }

    private fun configureToolbar() {
        supportActionBar?.hide()
        findViewById<TextView>(R.id.tvToolbarTitle).setTextSize(20f)
        findViewById<TextView>(R.id.tvToolbarTitle).text =
            getString(R.string.reembolso_label)
        findViewById<TextView>(R.id.tvContinue).visibility = View.INVISIBLE

        findViewById<ImageView>(R.id.imgvBackArrowWhite).setOnClickListener {
            showAlert()
        }
    }

    private fun onPreviousScreen(){
        findViewById<ImageView>(R.id.imgvBackArrowWhite).setOnClickListener {
            onBackPressed()
        }
    }

    private fun configureViewModel() {
        // Overwrites the injected instance with one scoped to this activity by the provider;
        // attachView then makes this activity the callback target.
        refundBeneficiaryViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(RefundBeneficiaryViewModel::class.java)
        refundBeneficiaryViewModel.attachView(this)
    }

    private fun configureRefundBeneficiariesList() {
        refundBeneficiaryViewModel.fetchRefundBeneficiariesList()
    }

    override fun showError(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        // The ?. call skips the custom background when the toast has no view.
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }

    override fun showLoading() {
        // ContentLoadingProgressBar applies a short show delay and minimum display time, so brief
        // loads may never show the spinner.
        findViewById<ContentLoadingProgressBar>(R.id.progressBarBeneficiaries).show()
    }

    override fun hideLoading() {
        findViewById<ContentLoadingProgressBar>(R.id.progressBarBeneficiaries).hide()
    }

    /**
     * View-model callback with the fetched list. When it is empty, the empty card is shown and
     * both lists are hidden. Otherwise the list is stored in RefundArmManager.beneficiaryListTemp
     * so onResume can mark and rebuild it. Either way the step becomes 1 at progress 28.
     */
    override fun fetchRefundBeneficiariesList(beneficiaryList: ArrayList<BeneficiaryResponse>) {
        findViewById<RecyclerView>(R.id.recyclerViewBeneficiaries).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        if (beneficiaryList.isEmpty()) {
            findViewById<CardView>(R.id.cvEmptyLayout).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recyclerViewBeneficiaries).visibility = View.GONE

            findViewById<RecyclerView>(R.id.recyclerViewBeneficiaryVerify).visibility = View.GONE

        } else {
            RefundArmManager.beneficiaryListTemp = beneficiaryList
            setupRecyclerView(beneficiaryList)

            findViewById<CardView>(R.id.cvEmptyLayout).visibility = View.INVISIBLE
            findViewById<RecyclerView>(R.id.recyclerViewBeneficiaries).visibility =
                View.VISIBLE

            findViewById<RecyclerView>(R.id.recyclerViewBeneficiaryVerify).visibility =
                View.GONE
            findViewById<Button>(R.id.btnConcluir).visibility = View.INVISIBLE
        }
        // The button is hidden in both branches; it reappears only when onResume finds a ready
        // beneficiary.
        findViewById<Button>(R.id.btnConcluir).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.refundTypeTitle).text =
            getString(R.string.selecione_o_participante)

        findViewById<ProgressBar>(R.id.progressBarRefundForm).progress = 28

        refundStep = 1
    }

    /**
     * Builds the review step from RefundArmManager.beneficiaryList; if that is null the adapter is
     * null and the review list stays empty. It moves the conclude button below the review list and
     * sets progress 100 and step 2.
     */
    private fun configureMedicamentVerify() {

        val adapter = RefundArmManager.beneficiaryList?.let {
            BeneficiaryVerifyAdapter(this, it)
        }

        findViewById<RecyclerView>(R.id.recyclerViewBeneficiaryVerify).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.recyclerViewBeneficiaryVerify).adapter =
            adapter

        findViewById<RecyclerView>(R.id.recyclerViewBeneficiaries).visibility =
            View.GONE
        findViewById<RecyclerView>(R.id.recyclerViewBeneficiaryVerify).visibility =
            View.VISIBLE


        (findViewById<Button>(R.id.btnConcluir).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
            findViewById<RecyclerView>(R.id.recyclerViewBeneficiaryVerify).id
        // topToBottom is changed on the existing params object; requestLayout makes the new
        // constraint take effect.
        findViewById<Button>(R.id.btnConcluir).requestLayout()

        findViewById<TextView>(R.id.refundTypeTitle).text =
            getString(R.string.confira_as_informacoes)

        findViewById<ProgressBar>(R.id.progressBarRefundForm).progress = 100

        refundStep = 2
    }

    /**
     * Called from the list callback and again from each onResume, so the rows pick up updated
     * isReady flags.
     */
    private fun setupRecyclerView(beneficiaryList: ArrayList<BeneficiaryResponse>) {
        val beneficiaryAdapter = BeneficiaryAdapter(beneficiaryList) { beneficiary ->

            val intent = Intent(this, MedicamentSelectActivity::class.java)

            // Stamps each allowed medicament with its owner's beneficiaryKey before the list is
            // handed to RefundArmManager for the next screen.
            for(it in beneficiary.medicamentsAllowed) {
                it.beneficiary = beneficiary.beneficiaryKey
            }

            RefundArmManager.setupStepTwo(
                arm = beneficiary.arm,
                authorizationKey = beneficiary.authorizationKey,
                name = beneficiary.beneficiaryName,
                medicamentsTemp = beneficiary.medicamentsAllowed
            )
            startActivity(intent)

        }

        findViewById<RecyclerView>(R.id.recyclerViewBeneficiaries).adapter =
            beneficiaryAdapter
    }

    /**
     * For each fetched beneficiary whose arm matches one in beneficiaryList, isReady is set, and
     * the button is shown below the selection list with progress 84. For example, fetched arms A,
     * B, C against chosen B mark only B. If either list is null, nothing is marked.
     */
    override fun onResume() {
        super.onResume()

        // Mark beneficiaries that already have medicaments chosen as ready
        RefundArmManager.beneficiaryListTemp?.forEach {
            RefundArmManager.beneficiaryList?.forEach { beneficiary ->
                if (it.arm == beneficiary.arm) {
                    it.isReady = true
                    findViewById<Button>(R.id.btnConcluir).visibility =
                        View.VISIBLE
                    (findViewById<Button>(R.id.btnConcluir).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                        findViewById<RecyclerView>(R.id.recyclerViewBeneficiaries).id
                    findViewById<Button>(R.id.btnConcluir).requestLayout()


                    findViewById<TextView>(R.id.refundTypeTitle).text =
                        getString(R.string.selecione_o_participante_ou_conclua)
                    findViewById<ProgressBar>(R.id.progressBarRefundForm).progress = 84
                }
            }
        }

        // Rebuilds the adapter so the ready flags set above are displayed.
        RefundArmManager.beneficiaryListTemp?.let { setupRecyclerView(it) }
    }

    /**
     * In step 1 the button opens the review; in step 2 it swaps in the spinner and asks the view
     * model to finish.
     */
    private fun configureClickButtons() {
        findViewById<Button>(R.id.btnConcluir).setOnClickListener {
            if (refundStep == 1) {
                configureMedicamentVerify()
            } else if (refundStep == 2) {
                showProgress()
                refundBeneficiaryViewModel.finishRefundArm()
            }
        }
    }

    /**
     * Hides the button while the finish request runs, so it can't be tapped again; the view model
     * restores it through hideProgress.
     */
    private fun showProgress() {
        findViewById<Button>(R.id.btnConcluir).visibility = View.INVISIBLE
        findViewById<ProgressBar>(R.id.progressButton).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<Button>(R.id.btnConcluir).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progressButton).visibility = View.INVISIBLE
    }

    /**
     * Step 1 asks before leaving. Step 2 returns to the selection list and step 1 without leaving
     * the screen.
     */
    override fun onBackPressed() {
        if(refundStep == 1) {
            showAlert()
        } else if (refundStep == 2) {
            findViewById<RecyclerView>(R.id.recyclerViewBeneficiaries).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recyclerViewBeneficiaryVerify).visibility = View.GONE

            findViewById<TextView>(R.id.refundTypeTitle).text =
                getString(R.string.selecione_o_participante_ou_conclua)
            refundStep = 1
        } else {
            super.onBackPressed()
        }
    }

    override fun displaySuccessMessage(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing RefundActivity in the task
     * before this screen finishes.
     */
    override fun finishRefundArm(successMessage: String) {
        val toast = Toast.makeText(this, successMessage, Toast.LENGTH_LONG)
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()

        startActivity(Intent(this, RefundActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    /**
     * Confirming closes this screen only; cancelling dismisses the dialog and keeps the current
     * step.
     */
    private fun showAlert() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.alerta))
            .setMessage(getString(R.string.voce_deseja_cancelar_reembolso))
            .setNegativeButton(R.string.dialog_negative) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setPositiveButton(R.string.dialog_positive) { _, _ ->
                finish()
            }
            .show()
    }
}
