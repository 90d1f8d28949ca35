/*
 * Runs the second step of a prescription request: it reads an image hash from the starting intent,
 * hands it to the view model and asks for specialties. The view model reports back through the
 * view callbacks. fetchSpecialties fills the spinner, success opens a dialog and showError shows a
 * toast. On save, the form is checked here first and stored in NewPrescriptionManager. Only then
 * is the view model asked to validate and insert.
 */
package br.com.garderia.ui.prescriptionPhotoGalery

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import br.com.garderia.R
import br.com.garderia.ui.prescriptionPhotoGalery.manager.NewPrescriptionManager
import br.com.garderia.viewmodel.PrescriptionStep02ViewModel
import br.com.garderia.vo.SpecialtyIdList

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_new_prescription_step02.*

import javax.inject.Inject

class PrescriptionStep02Activity: DaggerAppCompatActivity(), PrescriptionStep02View {

    /**
     * Injected, but initView replaces it with the factory-provided instance, which is the one this
     * view gets attached to.
     */
    @Inject
    lateinit var viewModel: PrescriptionStep02ViewModel
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Kept in spinner order after the prompt entry, so spinner position p maps to index p - 1.
     */
    var specialtyList: List<SpecialtyIdList> = emptyList()
    private lateinit var imageHash: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_prescription_step02)
        configureToolbar()
        initView()
        configureButtonClicks()
    }

    private fun configureToolbar() {
        supportActionBar?.hide()
        tvToolbarTitle.textSize = 20F
        tvToolbarTitle.text = getString(R.string.new_prescription_request)
    }

    private fun initView() {
        // The intent must carry the "ImageHash" extra, or this throws.
        imageHash = intent.getStringExtra("ImageHash")!!

        viewModel = ViewModelProviders.of(this, factory).get(PrescriptionStep02ViewModel::class.java)
        viewModel.attachView(this)
        viewModel.setImageHash(imageHash)
        viewModel.fetchSpecialties()
    }

    override fun fetchSpecialties(specialties: List<SpecialtyIdList>?) {
        // A null list throws here.
        specialtyList = specialties!!
        var list = listOf<String>()
        // The prompt takes position 0. With two specialties the spinner has three entries, and
        // choosing position 2 selects specialtyList[1].
        list = list + "Selecione a Especialidade: "
        for (specialty in specialtyList) {
            list = list + specialty.description
        }
        val adapter: ArrayAdapter<String> = ArrayAdapter(
            this,
            R.layout.item_simulator_spinner, list
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerSpecialties.adapter = adapter
    }

    private fun configureButtonClicks() {
        imgvBackArrowWhite.setOnClickListener {
            onBackPressed()
        }

        btnSavePrescription.setOnClickListener {
            // populateRequest shows its own toast when it fails, so the else branch covers only
            // the view model's validation.
            if (populateRequest()) {
                if (viewModel.validateRequest()) {
                    // The first spinner entry is the prompt, so positions are shifted by one
                    viewModel.insertNewPrescription(
                        specialtyList[spinnerSpecialties.selectedItemPosition - 1].specialtyId,
                        edAccredited.text.toString(),
                        edSubject.text.toString(),
                        edAnnotations.text.toString()
                    )
                } else {
                    showErrorMessage("Preencha os campos obrigatórios!")
                }
            }
        }
    }

    private fun populateRequest(): Boolean {
        // Position 0 is the prompt, so it counts as no selection. All three text fields must also
        // be non-empty.
        return if (spinnerSpecialties.selectedItemPosition != 0 && edAccredited.text.toString().isNotEmpty()
            && edSubject.text.toString().isNotEmpty() && edAnnotations.text.toString().isNotEmpty()) {

            // Receives the raw spinner position, whereas the insert call below sends the specialty
            // id.
            NewPrescriptionManager.completedForm(
                spinnerSpecialties.selectedItemPosition,
                edAccredited.text.toString(),
                edSubject.text.toString(),
                edAnnotations.text.toString(),
                imageHash
            )
            true
        } else {
            showErrorMessage("Preencha todos os campos!")
            false
        }
    }

    override fun success(message: String?) {
        showAlertDialog(message)
    }

    private fun showAlertDialog(message: String?) {
        val mAlert = AlertDialog.Builder(this)
        mAlert.setMessage("$message!")
        mAlert.setCancelable(true)
        // Only this button leaves the screen; because the dialog is cancelable, dismissing it any
        // other way keeps the user here.
        mAlert.setPositiveButton("Fechar") { dialog, which ->
            val intent = Intent(
                this,
                PrescriptionHistoryCategoriesCategoriesActivity::class.java
            )
            // If the history screen is already in the back stack, the activities above it are
            // removed instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
        mAlert.show()

    }

    private fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showError(message: String) {
        showErrorMessage(message)
    }
}
