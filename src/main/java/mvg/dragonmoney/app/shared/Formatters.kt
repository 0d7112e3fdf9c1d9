/*
 * Converts between the shown dd.MM.yyyy dates and the server's yyyy-MM-dd dates, counts due dates
 * a number of days ahead, and groups amounts by thousands. Every formatter uses Locale.US, so
 * digits and separators don't follow the device locale.
 */
package mvg.dragonmoney.app.shared

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private const val SHOWN_DATE = "dd.MM.yyyy"
private const val SERVER_DATE = "yyyy-MM-dd"

/**
 * Counts from now in the device time zone, so 1 day after 31.12 gives 01.01 of the next year.
 */
private fun daysAhead(days: Int, pattern: String): String {
    val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }
    return SimpleDateFormat(pattern, Locale.US).format(calendar.time)
}

fun Int.calculateDate(): String = daysAhead(this, SHOWN_DATE)

fun calculateDateForServer(days: Int): String = daysAhead(days, SERVER_DATE)

/**
 * Groups the digits by thousands: 1234567 gives "1,234,567".
 */
fun Long.convertToDecimalAmount(): String =
    DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US)).format(this)

/**
 * Reads an amount setting such as "50000" or "50000.00"; a missing one is 0.
 */
fun String?.convertToDecimalAmount(): Long = this?.toDouble()?.toLong() ?: 0L

/**
 * Throws ParseException on text not in yyyy-MM-dd form. For example, "2026-12-31" gives
 * "31.12.2026".
 */
fun convertToDate(date: String): String =
    SimpleDateFormat(SHOWN_DATE, Locale.US).format(SimpleDateFormat(SERVER_DATE, Locale.US).parse(date)!!)

/**
 * The text has no time part, so the calendar holds midnight of that day. For example, "06.05.1991"
 * gives month 4.
 */
fun convertBirthDayFormatToCal(date: String): Calendar =
    Calendar.getInstance().apply { time = SimpleDateFormat(SHOWN_DATE, Locale.US).parse(date)!! }

/**
 * month counts from 0, as DatePicker and Calendar give it.
 */
fun convertToBirthDayFormat(day: Int, month: Int, year: Int): String =
    String.format(Locale.US, "%02d.%02d.%04d", day, month + 1, year)
