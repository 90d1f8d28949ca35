/*
 * Top-level helpers for Brazilian display. They build currency strings from DecimalFormat with ','
 * decimals and '.' grouping, and convert between server timestamps and dd/MM/yyyy text using the
 * DateAndHourFormat patterns. They also produce lists of years and month labels and attach a digit
 * mask to an AppCompatEditText through a TextWatcher. The date converters return "-" for empty or
 * unparsable input, while configureReferenceDate and getRequestDate throw on malformed text.
 * getFormattedDate chains getRequestDate and getMonthName; configureDate and
 * configureDateServerFormat delegate to formatServerDate and formatServerLongDate.
 */
package br.com.garderia

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Treats the Int as cents: it divides by 100, forces at least two decimals and overrides the
 * separators, so 123456 becomes "R$ 1.234,56" and 5 becomes "R$ 0,05".
 */
fun Int.getCurrencyFormat(): String {
    val symbols = DecimalFormatSymbols()
    val df = NumberFormat.getInstance() as DecimalFormat
    df.minimumFractionDigits = 2
    symbols.decimalSeparator = ','
    symbols.groupingSeparator = '.'
    df.decimalFormatSymbols = symbols
    return "R$ ${df.format(toDouble() / 100)}"
}

/**
 * Uses the same cents-to-reais conversion as the Int version, for Long amounts.
 */
fun Long.getCurrencyFormat(): String {
    val symbols = DecimalFormatSymbols()
    val df = NumberFormat.getInstance() as DecimalFormat
    df.minimumFractionDigits = 2
    symbols.decimalSeparator = ','
    symbols.groupingSeparator = '.'
    df.decimalFormatSymbols = symbols
    return "R$ ${df.format(toDouble() / 100)}"
}

/**
 * Also divides by 100, so the Double is read as cents; 1999.0 gives "R$ 19,99".
 */
fun Double.getCurrencyFormat(): String {
    val symbols = DecimalFormatSymbols()
    val df = NumberFormat.getInstance() as DecimalFormat
    df.minimumFractionDigits = 2
    symbols.decimalSeparator = ','
    symbols.groupingSeparator = '.'
    df.decimalFormatSymbols = symbols
    return "R$ ${df.format(toDouble() / 100)}"
}

/**
 * Float amounts are read as cents, like the other getCurrencyFormat overloads.
 */
fun Float.getCurrencyFormat(): String {
    val symbols = DecimalFormatSymbols()
    val df = NumberFormat.getInstance() as DecimalFormat
    df.minimumFractionDigits = 2
    symbols.decimalSeparator = ','
    symbols.groupingSeparator = '.'
    df.decimalFormatSymbols = symbols
    return "R$ ${df.format(toDouble() / 100)}"
}

fun Double.getCurrencyFormatDouble(): String {
    // Unlike getCurrencyFormat, this neither divides by 100 nor overrides separators, so the
    // default-locale symbols apply: 1234.5 prints "R$ 1.234,50" under pt-BR and "R$ 1,234.50"
    // under en-US.
    val df = DecimalFormat("#,##0.00")
    return "R$ ${df.format(this)}"
}

fun String.getCurrencyFormatDouble(): String {
    // Throws NumberFormatException for non-numeric text. There is no division by 100 and only a
    // maximum of two decimals, so "10" gives "R$ 10" and "10.5" gives "R$ 10,5".
    val numeros: Double = this.toDouble()
    val symbols = DecimalFormatSymbols()
    val df = NumberFormat.getInstance() as DecimalFormat
    df.maximumFractionDigits = 2
    symbols.decimalSeparator = ','
    symbols.groupingSeparator = '.'
    df.decimalFormatSymbols = symbols

    return "R$ ${df.format(numeros)}"
}

fun Float.getCurrencyFormatFloat(): String {
    val symbols = DecimalFormatSymbols()
    val df = NumberFormat.getInstance() as DecimalFormat
    // Formats the Float as reais without division, with up to two decimals and no minimum, so 2.5f
    // gives "R$ 2,5".
    df.maximumFractionDigits = 2
    symbols.decimalSeparator = ','
    symbols.groupingSeparator = '.'
    df.decimalFormatSymbols = symbols
    return "R$ ${df.format(this)}"
}

/**
 * Keeps the text before the first space; text without a space comes back whole.
 */
fun String.formatServerDate(): String = this.split(" ")[0]

fun formatServerDate(from: SimpleDateFormat, to: SimpleDateFormat, value: String): String =
    try {
        // Empty input and any parse failure both yield "-", so callers get a placeholder instead
        // of an exception.
        if (value.isEmpty()) "-" else to.format(from.parse(value))
    } catch (e: Exception) {
        "-"
    }

/**
 * Converts a yyyy-MM-dd'T'HH:mm:ss server timestamp to dd/MM/yyyy display, dropping the time part.
 */
fun String.configureDate(): String = formatServerDate(
    DateAndHourFormat.serverFormatLong,
    DateAndHourFormat.dateFormat,
    this
)

/**
 * Does the reverse of configureDate: it turns dd/MM/yyyy text into the server pattern, with the
 * time at midnight.
 */
fun String.configureDateServerFormat() = formatServerLongDate(
    DateAndHourFormat.dateFormat,
    DateAndHourFormat.serverFormatLong,
    this
)

// Converts "dd/MM/yyyy" to the server format using its own formatters; from and to are not used.
fun formatServerLongDate(from: SimpleDateFormat, to: SimpleDateFormat, value: String): String {
    val locale = Locale("pt", "BR")
    val serverFormatLong = SimpleDateFormat("dd/MM/yyyy", locale)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    return try {
        // Anything shorter than the ten characters of dd/MM/yyyy is rejected as "-" before
        // parsing.
        if (value.isEmpty() || value.length < 10) "-" else dateFormat.format(serverFormatLong.parse(value))
    } catch (e: Exception) {
        "-"
    }
}

fun String.configureReferenceDate(): String {
    // Takes the part before 'T' and reorders its year and month into MM/yyyy. Text without a '-'
    // throws IndexOutOfBoundsException at the month lookup.
    val referenceDate = this.split("T")[0]
    val year = referenceDate.split("-")[0]
    val month = referenceDate.split("-")[1]
    return "$month/$year"
}

fun getYearList(): List<String> {
    // Starts with the current year and appends the year minus 2 and minus 1, then sorts
    // descending. The result is three consecutive years, newest first; string order matches
    // numeric order for four-digit years.
    var listResult: Array<String> =
        arrayOf(Calendar.getInstance().get(Calendar.YEAR).toString())
    for (value in 2 downTo 1) {
        listResult += (Calendar.getInstance().get(Calendar.YEAR)).minus(value).toString()
    }

    return listResult.toList().sortedDescending()
}


fun getPrevious24Months(): List<String> {
    val result = mutableListOf<String>()
    val months = arrayListOf(
        "Janeiro".trim(),
        "Fevereiro".trim(),
        "Março".trim(),
        "Abril".trim(),
        "Maio".trim(),
        "Junho".trim(),
        "Julho".trim(),
        "Agosto".trim(),
        "Setembro".trim(),
        "Outubro".trim(),
        "Novembro".trim(),
        "Dezembro".trim()
    )

    val calendar = Calendar.getInstance()
    // Starts at the current month and steps back one month per pass, so the first of the 24 labels
    // is the current month. Calendar.MONTH is zero-based like the list index, and add() rolls the
    // year back past January.
    for (i in 1..24) {
        val previousMonthName = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        result.add("${months[previousMonthName]} / $year")
        calendar.add(Calendar.MONTH, -1)
    }

    return result
}

fun stringToInt(month: String): String {
    // Maps an exact, case-sensitive Portuguese month name to its two-digit number; any other text
    // returns an empty string.
    return when (month) {
        "Janeiro".trim() -> "01"
        "Fevereiro".trim() -> "02"
        "Março".trim() -> "03"
        "Abril".trim() -> "04"
        "Maio".trim() -> "05"
        "Junho".trim() -> "06"
        "Julho".trim() -> "07"
        "Agosto".trim() -> "08"
        "Setembro".trim() -> "09"
        "Outubro".trim() -> "10"
        "Novembro".trim() -> "11"
        "Dezembro".trim() -> "12"
        else -> {
            ""
        }
    }
}

fun getRequestDate(data: String): Pair<String, String> {
    // Splits on '/' and returns the first two pieces trimmed; input without '/' throws
    // IndexOutOfBoundsException. getFormattedDate reads the pair as month and year.
    val dataList = data.split("/")
    val mes = dataList[0].trim()
    val dia = dataList[1].trim()

    return Pair(mes, dia)
}

fun getMonthName(month: Int, locale: Locale): String {
    val dateFormatSymbols = DateFormatSymbols(locale)
    val months = dateFormatSymbols.months
    // The month argument is 1-based while DateFormatSymbols.months is 0-based, hence month - 1.
    // Only the first letter is uppercased, so 3 with pt-BR gives "Março".
    return months[month - 1][0].uppercase(Locale.getDefault()) + months[month - 1].substring(1)
}

fun getFormattedDate(data: String): String {
    val result = getRequestDate(data)
    val month = result.first
    val year = result.second
    // The first piece must be a numeric month from 1 to 12, and non-numeric text throws
    // NumberFormatException. A month piece of 3 produces "Março / " followed by the second piece.
    val monthName = getMonthName(month.toInt(), Locale("pt", "Br"))

    return "$monthName / $year"
}

/**
 * Strips every non-digit, so "12/34" becomes "1234".
 */
fun unmask(s: String): String = s.replace("[^0-9]*".toRegex(), "")

/**
 * Listens on the receiver but writes the result into the editText argument. Each '#' in the mask
 * takes the next digit, and other characters are copied as literals.
 */
fun AppCompatEditText.insertDateMask(mask: String, editText: AppCompatEditText) {
    var isUpdating = false
    var old = ""
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            val str = unmask(charSequence.toString())
            // The setText below fires onTextChanged again. This flag makes that echo only record
            // the digits in old, instead of masking a second time.
            if (isUpdating) {
                old = str
                isUpdating = false
                return
            } else {
                var dateMask = ""
                var position = 0
                // Mask characters are only inserted while the text grows; stops when the digits run out
                for (caracter in mask.toCharArray()) {
                    // Literals are written only when the digit count grew since the last pass;
                    // while deleting, literal slots take digits instead. With mask ##/##, deleting
                    // from 12/34 to 12/3 yields "123", and the separator returns on the next
                    // keystroke.
                    if (caracter != '#' && str.length > old.length) {
                        dateMask += caracter
                    } else {
                        try {
                            dateMask += str[position]
                        } catch (e: Exception) {
                            // Running past the last digit ends the loop here, so with mask ##/##
                            // and digits 12 the result is "12/", with the separator already shown.
                            break
                        }
                        position++
                    }
                }
                isUpdating = true
                editText.setText(dateMask)
                // Keeps the cursor at the end after replacing the text.
                editText.setSelection(dateMask.length)
            }
        }

        override fun afterTextChanged(editable: Editable?) {

        }
    })
}
