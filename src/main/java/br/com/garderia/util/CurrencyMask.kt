/*
 * Reformats an EditText as Brazilian real currency while the user types, reading every digit as
 * cents, and converts such text back to a Double.
 */
package br.com.garderia.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import java.text.NumberFormat
import java.util.Locale

class CurrencyMask(private val campo: EditText?) : TextWatcher {

    private var isUpdating = false

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, after: Int) {

        // The setText below fires this callback again; the flag makes that nested call return
        // untouched and clears itself for the next user edit.
        if (isUpdating) {
            isUpdating = false
            return
        }

        isUpdating = true

        val preStr = s.toString()
        val soNumeros = preStr.replace("[^\\d]".toRegex(), "")

        try {
            val format = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
            // Typing 1, 2, 3 gives "123", which is divided by 100 to 1.23 and shown as 1,23 with
            // the real symbol.
            val number = soNumeros.toDouble() / 100
            val formatted = format.format(number)
            campo!!.setText(formatted)
            campo.setSelection(campo.text.length)
        } catch (e: NumberFormatException) {
            // Reached when no digits remain, because an empty string cannot be parsed.
            isUpdating = false
            e.printStackTrace()
        }

    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
    override fun afterTextChanged(s: Editable?) {

    }

    companion object {
        fun unmask(value: String): Double {

            if (value.isNotEmpty()) {

                // For "R$ 1.234,56" the symbol is removed, the text trimmed, thousands dots
                // dropped and the comma made a point, giving 1234.56.
                val preToleFim = value
                        .replace("R$", "")
                val pretolte = preToleFim
                        .trim()
                        .replace(".", "")
                        .replace(",", ".")

                return pretolte.toDouble()
            }

            return 0.0
        }
    }

}
