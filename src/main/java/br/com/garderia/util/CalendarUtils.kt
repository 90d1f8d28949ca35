/*
 * Formats dates as day/month/year for display or year-month-day for the server, and maps a month
 * index to a Portuguese three-letter abbreviation.
 */
package br.com.garderia.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

class CalendarUtils {

    companion object{
        val DATE_PATTERN = "dd/MM/yyyy"
        val SERVER_DATE_PATTERN = "yyyy-MM-dd"

        fun getDateString(date: Date): String {

            val format = SimpleDateFormat(DATE_PATTERN)
            return format.format(date)
        }


        @SuppressLint("SimpleDateFormat")
        fun getDateStringServerFmt(date: Date): String {

            val format = SimpleDateFormat(SERVER_DATE_PATTERN)
            return format.format(date)
        }

        fun getMonth(month: Int): String {

            val labels: Array<String> = arrayOf(
            "Jan", "Fev", "Mar", "Abr", "Mai",
            "Jun", "Jul", "Ago", "Set", "Out", "Nov", "Dez"
            )

            // The index is zero-based: 0 gives "Jan" and 11 gives "Dez"; any value outside 0..11
            // throws ArrayIndexOutOfBoundsException.
            return labels[month]
        }

    }
}
