/*
 * Formats Double values in Brazilian number style, with the currency symbol removed, and can
 * append a percent sign.
 */
package br.com.garderia.util

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class CurrencyUtils {

    companion object{

        private val locale = Locale("pt", "BR")

        fun toCurrency(value: Double?): String {
            val formatter: NumberFormat = NumberFormat.getCurrencyInstance(locale)
            val decimalFormat = formatter as DecimalFormat
            // With an empty currency symbol, 1234.5 becomes "1.234,50". The trim below drops any
            // leading or trailing characters at or below a space that are left around it.
            decimalFormat.decimalFormatSymbols = decimalFormat.decimalFormatSymbols.apply { currencySymbol = "" }

            val curency = formatter.format(value)
            return curency.trim {
                it <= ' '
            }
        }

        fun withComma(value: Double): String {
            return toCurrency(value)
        }

        fun withCommaAndPercentage(value: Double): String {
            return "" + withComma(value) + "%"
        }

    }

}
