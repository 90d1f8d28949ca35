package br.com.garderia.util

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment

import br.com.garderia.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Class To Open the Android DatePicker Dialog
 */
class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    private var pickerListener: DatePickerListener? = null
    /**
     * Chooses which balance field the picked date belongs to; set with setFlag before showing the
     * dialog.
     */
    var flag: Int? = 0

    // Declare an Interface
    interface DatePickerListener {
        fun onFinishPickingDate(data: String, id: Int?)
    }

    // Override the Fragment's onCreateDialog Method
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Build an instance of the Calendar
        val calendar = Calendar.getInstance()
        // Get the Current Year
        val year = calendar.get(Calendar.YEAR)
        // Get the Current Month
        val month = calendar.get(Calendar.MONTH)
        // Get the Current Day
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Create a new Date Picker Dialog and return it
        return DatePickerDialog(activity!!, R.style.DatePickerDialogTheme, this, year, month, day)
    }

    // On Date Set Method
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {

        val calendar = Calendar.getInstance()
        // Keeps the current time of day, which does not matter because only month and year are
        // formatted.
        calendar.set(year, month, dayOfMonth) // Set the Date to the Calendar Object

        //APLICO O PADRÃO BRASILEIRO PARA A DATA
        val dateFormat = SimpleDateFormat("MM / yyyy", Locale("pt","BR"))

        // The three known flags send back their own id; any other value sends null so the listener
        // can tell it apart.
        when (flag) {
            MEDICAMENT_BALANCE -> {
                // Send the Date to the implemented method
                val date = dateFormat.format(calendar.time) // Getting a formatted date string
                sendBackDate(date, flag) // Send the formatted date String to the Listener
            }
            DENTAL_BALANCE -> {
                // Send the Date to the implemented method
                val date = dateFormat.format(calendar.time) // Getting a formatted date string
                sendBackDate(date, flag) // Send the formatted date String to the Listener
            }
            COPARTICIPATION_BALANCE -> {
                // Send the Date to the implemented method
                val date = dateFormat.format(calendar.time) // Getting a formatted date string
                sendBackDate(date, flag) // Send the formatted date String to the Listener
            }
            else -> {
                // Send the Date to the implemented method
                val date = dateFormat.format(calendar.time) // Getting a formatted date string
                sendBackDate(date, null) // Send the formatted date String to the Listener
            }
        }
    }

    fun setFlag(flag: Int){
        this.flag = flag
    }

    // Implement into the activity class
    fun setListener(listener: DatePickerListener) {
        this.pickerListener = listener
    }

    // Send the Published Date Back to the Listener if it is not null
    private fun sendBackDate(date: String, id: Int?) {
        // With no listener set the date is lost, yet the dialog is still dismissed.
        if (date.isNotEmpty() && pickerListener != null) {
            pickerListener!!.onFinishPickingDate(date, id)
        }
        dismiss() // Dismiss the Fragment
    }

    companion object {
        const val MEDICAMENT_BALANCE = 0
        const val DENTAL_BALANCE = 1
        const val COPARTICIPATION_BALANCE = 2
    }
}
