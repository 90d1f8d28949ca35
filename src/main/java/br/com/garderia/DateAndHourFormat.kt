/*
 * Holds shared SimpleDateFormat instances: Brazilian Portuguese patterns for month/year, date and
 * hour display, and a US-locale pattern for server timestamps.
 */
package br.com.garderia

import java.text.SimpleDateFormat
import java.util.Locale

class DateAndHourFormat {
    companion object {
        private val locale = Locale("pt", "BR")
        var monthYearFormat: SimpleDateFormat = SimpleDateFormat("MMM / yyyy", locale)
        var dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", locale)
        var hourFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", locale)
        var serverFormatLong: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    }
}
