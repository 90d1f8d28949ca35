/*
 * Collects a new refund request and moves on to the confirmation screen. onCreate wires the view
 * model first, which delivers beneficiaries back through the RefundFormView callback into a
 * spinner, then installs listeners for back, continue, the calendar icon and the CPF/CNPJ spinner.
 * On continue, populateNewRefundRequest checks the required fields and hands them to
 * RefundManager.completedForm. Only when that succeeds does the view model validate the request,
 * and success starts RefundConfirmationActivity. Every failure is reported as a long toast.
 */
package br.com.garderia.ui.refund

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import br.com.garderia.R
import br.com.garderia.ui.refund.manager.RefundManager
import br.com.garderia.util.CalendarUtils
import br.com.garderia.util.CpfCnpjMask
import br.com.garderia.util.CurrencyMask
import br.com.garderia.viewmodel.RefundFormViewModel
import br.com.garderia.vo.BeneficiaryReceipt

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_refund_form.*

import java.io.Serializable
import java.util.Calendar

import javax.inject.Inject

class RefundFormActivity : DaggerAppCompatActivity(), RefundFormView, Serializable {


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * initView replaces this injected instance with the one obtained from ViewModelProviders.
     */
    @Inject
    lateinit var refundFormViewModel: RefundFormViewModel
    /**
     * Shared between the date listener and the dialog; it starts at the current date and keeps the
     * last picked date.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Stays null until fetchBeneficiaries runs; its order matches the spinner entries offset by
     * one placeholder.
     */
    var beneficiaries: List<BeneficiaryReceipt>? = null
    /**
     * Assigned in configureDatePicker; onPickDate only registers a click, so the dialog exists
     * before it can be shown.
     */
    lateinit var datePickerDialog: DatePickerDialog
    /**
     * Index 0 is a prompt entry, not a real choice.
     */
    var cpfCnpjList: List<String> = listOf("Selecione um tipo: ", "CPF", "CNPJ")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_form)
        initView()
        configureToolbar()
        previousScreen()
        nextScreen()
        onPickDate()
        configureDatePicker()
        selectCpfCnpj(cpfCnpjList)
    }

    private fun initView() {
        // Runs after setContentView because initView also touches views from the inflated layout.
        refundFormViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(RefundFormViewModel::class.java)
        // The view is attached before fetchBeneficiaries so the result has a callback target.
        refundFormViewModel.attachView(this)
        refundFormViewModel.fetchBeneficiaries()
        edtCpfCnpj.addTextChangedListener(CpfCnpjMask.insertMask(edtCpfCnpj))
        edtTotalReceiptsValue.addTextChangedListener(CurrencyMask(edtTotalReceiptsValue))
    }

    private fun configureToolbar() {
        supportActionBar?.hide()
        tvToolbarTitle.textSize = 20f
        tvToolbarTitle.text = getString(R.string.nova_solicitacao_label)
        tvContinue.visibility = View.VISIBLE
        tvContinue.text = getString(R.string.toolbar_continue_label)
    }

    override fun fetchBeneficiaries(beneficiaries: List<BeneficiaryReceipt>) {
        this.beneficiaries = beneficiaries
        var beneficiariesName: MutableList<String> = mutableListOf()

        // This placeholder sits at index 0, so spinner position p maps to beneficiaries[p - 1].
        beneficiariesName.add("Selecione o beneficiário")
        beneficiaries.forEach {
            beneficiariesName.add(it.name)
        }

        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, beneficiariesName
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerBeneficiary.adapter = adapter
    }

    private fun selectCpfCnpj(beneficiariesName: List<String>) {
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, beneficiariesName
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerCpfOrCnpj.adapter = adapter
    }

    private fun nextScreen() {
        tvContinue.setOnClickListener {

            // A false result has already shown its own toast, so no second message is needed here.
            val isCorrectDate = populateNewRefundRequest()

            if (isCorrectDate) {
                // The view model validation runs only after RefundManager has received the form
                // data.
                val isCorrectData = refundFormViewModel.validateNewRefundRequest()
                if (isCorrectData) {
                    val intent = Intent(applicationContext, RefundConfirmationActivity::class.java)
                    startActivity(intent)
                } else {
                    showErrorMessage("Preencha os campos obrigatórios!")
                }
            }
        }
    }

    private fun onPickDate() {
        imvRefundFormCalendar.setOnClickListener {
            datePickerDialog.show()
        }
    }

    private fun configureDatePicker() {
        // Calendar and DatePickerDialog both use zero-based months, so month passes through
        // unchanged.
        val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)

            val date = calendar.time
            edtAttendanceDate.setText(CalendarUtils.getDateString(date))
        }
        // The dialog's initial date is read from calendar once, when the dialog is built.
        datePickerDialog = DatePickerDialog(
            this, onDateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    private fun populateNewRefundRequest(): Boolean {

        // The session count is required and is parsed as an Int further down.
        if (edtSessionsAmount.text != null && edtSessionsAmount.text.toString() != "") {
            if (edtTotalReceiptsValue != null &&
                edtTotalReceiptsValue.text.toString() != ""
            ) {
                // Position 0 is the placeholder, so a real beneficiary must be chosen.
                if (spinnerBeneficiary.selectedItemPosition != 0) {

                    val initialTotalReceipt = edtTotalReceiptsValue.text.toString()
                    // Every non-digit is dropped, so masked text "1.234,56" becomes "123456".
                    val totalReceipt = initialTotalReceipt.replace(Regex("[^\\d]"), "")
                    // The minus one skips the placeholder entry, e.g. spinner position 1 maps to
                    // beneficiaries[0].
                    val beneficiary = beneficiaries!![spinnerBeneficiary.selectedItemPosition - 1]
                    val cpfOrCnpj = edtCpfCnpj.text.toString()
                    val attendanceDate = edtAttendanceDate.text.toString()
                    val sessionsAmount = edtSessionsAmount.text.toString().toInt()
                    RefundManager.completedForm(
                        beneficiary,
                        cpfOrCnpj,
                        attendanceDate,
                        sessionsAmount,
                        totalReceipt.toInt()
                    )
                } else {
                    showErrorMessage("Preencha todos os campos")
                    return false
                }
                // Returns true only after the data has been handed to RefundManager.
                return true

            }
        }
        // Reached when the session count or the total value is empty.
        showErrorMessage("Preencha todos os campos")
        return false
    }

    private fun previousScreen() {
        imgvBackArrowWhite.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The view model's error callback goes through the same toast as local errors.
     */
    override fun showError(message: String) {
        showErrorMessage(message)
    }

    private fun showErrorMessage(error: String) {
        val errorToast = Toast.makeText(this@RefundFormActivity, error, Toast.LENGTH_LONG)
        // Toast.view is nullable, so the safe call skips the background when there is no view.
        errorToast.view?.setBackgroundResource(R.drawable.toast_message_background)
        errorToast.show()
    }

}
