/*
 * Converts date strings from one pattern to another, returning a " -- " placeholder for missing or
 * unparseable input. It also turns a "MM/yyyy" string into a label with an abbreviated Portuguese
 * month. The two shared formatters are meant to be passed as from and to, for example server
 * timestamps into month and year.
 */
package br.com.garderia.util

import java.text.SimpleDateFormat
import java.util.Locale

class DateUtils {

    companion object{
        private const val VAZIO = " -- "
        private val locale = Locale("pt", "BR")
        val serverFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
        val dateFormatter = SimpleDateFormat("MM/yyyy", locale)

        fun formatServerDate(
            from: SimpleDateFormat, to: SimpleDateFormat,
            value: String?
        ): String {
            return try {
                if (value != null && value.isNotEmpty()) {
                    // With serverFormatter as from and dateFormatter as to, a timestamp in
                    // yyyy-MM-dd'T'HH:mm:ss becomes just its MM/yyyy part.
                    to.format(from.parse(value))
                } else {
                    VAZIO
                }
            } catch (e: Exception) {
                // Any parse failure, such as text that does not match from, yields the placeholder
                // instead of throwing.
                VAZIO
            }
        }

        fun formatMonthYear(date: String?): String {
            // Expects "MM/yyyy". A null value throws, and text without a "/" fails at s[1] with
            // IndexOutOfBoundsException.
            val s = date!!.split("/")
            val month = s[0]
            val year = s[1]

            var monthStr: String = ""

            // The month must be two digits. "03" gives "Mar/" followed by the year, while "3" or
            // "13" match no branch, so an empty string is returned.
            when (month) {
                "01" -> {
                    monthStr = "Jan/$year"
                }
                "02" -> {
                    monthStr = "Fev/$year"
                }
                "03" -> {
                    monthStr = "Mar/$year"
                }
                "04" -> {
                    monthStr = "Abr/$year"
                }
                "05" -> {
                    monthStr = "Mai/$year"
                }
                "06" -> {
                    monthStr = "Jun/$year"
                }
                "07" -> {
                    monthStr = "Jul/$year"
                }
                "08" -> {
                    monthStr = "Ago/$year"
                }
                "09" -> {
                    monthStr = "Set/$year"
                }
                "10" -> {
                    monthStr = "Out/$year"
                }
                "11" -> {
                    monthStr = "Nov/$year"
                }
                "12" -> {
                    monthStr = "Dez/$year"
                }
            }

            return monthStr
        }
    }

}
