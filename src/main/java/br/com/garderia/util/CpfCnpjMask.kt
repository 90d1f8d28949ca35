package br.com.garderia.util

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

    /**
     * The mask follows the digits typed so far: a 12th digit switches the field to the CNPJ
     * layout, and deleting back to 11 digits returns it to the CPF layout.
     */
    fun insertMask(editText: EditText): TextWatcher = MaskUtils.insert(editText) { current ->
        if (MaskUtils.unmask(current).length <= CPF_LENGTH) CPF_MASK else CNPJ_MASK
    }
}
