package br.com.garderia.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * One field for either document: up to 11 digits are masked as a CPF (###.###.###-##), 12 to 14
 * as a CNPJ (##.###.###/####-##). Digits beyond 14 are dropped. Nothing checks the check digits.
 */
object CpfCnpjMask {

    private const val CPF_MASK = "###.###.###-##"
    private const val CNPJ_MASK = "##.###.###/####-##"
    private const val CPF_LENGTH = 11

    private fun unmask(s: String): String {
        return s.replace(Regex("[^0-9]"), "")
    }

    fun insertMask(editText: EditText): TextWatcher {
        return object : TextWatcher {
            private var isUpdating = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // setText below calls this again; the flag skips that nested call.
                if (isUpdating || editable == null) {
                    return
                }
                val current = editable.toString()
                val digits = unmask(current)
                val mask = if (digits.length <= CPF_LENGTH) CPF_MASK else CNPJ_MASK
                val masked = MaskUtils.format(mask, digits)
                if (masked != current) {
                    isUpdating = true
                    editText.setText(masked)
                    editText.setSelection(masked.length)
                    isUpdating = false
                }
            }
        }
    }
}
