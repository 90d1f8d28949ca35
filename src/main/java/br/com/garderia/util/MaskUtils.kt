package br.com.garderia.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Input masks for the reregistration and simulator forms. Each mask* call returns a TextWatcher
 * to add to the same EditText it formats. '#' in a mask stands for one digit; every other
 * character is written only when a digit follows it, so deleting works naturally. Digits beyond
 * the mask are dropped.
 */
object MaskUtils {

    private const val CPF_MASK = "###.###.###-##"
    private const val DATE_MASK = "##/##/####"
    private const val DDD_MASK = "##"
    private const val TELEPHONE_MASK = "####-####"
    private const val CELLPHONE_MASK = "#####-####"

    /**
     * Keeps only the digits: "123.456.789-09" gives "12345678909".
     */
    fun unmask(s: String): String {
        // An empty or digit-free string gives "".
        return s.replace(Regex("[^0-9]"), "")
    }

    fun maskCpf(editText: EditText): TextWatcher = insert(editText) { CPF_MASK }

    /**
     * dd/MM/yyyy, the form the date fields are parsed with.
     */
    fun maskData(editText: EditText): TextWatcher = insert(editText) { DATE_MASK }

    /**
     * Two digits only; the area code is sent as typed.
     */
    fun maskDDD(editText: EditText): TextWatcher = insert(editText) { DDD_MASK }

    fun maskTelephone(editText: EditText): TextWatcher = insert(editText) { TELEPHONE_MASK }

    fun maskCellphone(editText: EditText): TextWatcher = insert(editText) { CELLPHONE_MASK }

    /**
     * Applies mask to the digits of value, e.g. ("##/##/####", "0102") gives "01/02".
     */
    fun format(mask: String, value: String): String {
        val digits = unmask(value)
        val result = StringBuilder()
        var position = 0
        // A literal is written only while digits remain. "0102" on the date mask gives "01/02",
        // with no trailing "/".
        for (character in mask) {
            if (position >= digits.length) {
                break
            }
            // Once every '#' is filled, the loop ends and any further digits are dropped.
            if (character == '#') {
                result.append(digits[position])
                position++
            } else {
                result.append(character)
            }
        }
        return result.toString()
    }

    /**
     * Formats the field as the user types, with the mask that maskOf picks for the current text.
     */
    fun insert(editText: EditText, maskOf: (String) -> String): TextWatcher {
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
                // The mask is chosen from the unformatted text on every change, so a watcher like
                // CpfCnpjMask can switch layouts while typing.
                val masked = format(maskOf(current), current)
                // When the text already matches, setText is skipped. This avoids a redundant
                // change event and keeps the cursor where it was.
                if (masked != current) {
                    isUpdating = true
                    editText.setText(masked)
                    // The cursor always goes to the end, so typing in the middle of the text jumps
                    // the cursor to the end.
                    editText.setSelection(masked.length)
                    isUpdating = false
                }
            }
        }
    }
}
