@file:JvmName("YearFraction")

package app.bonds.util

import app.util.roundToDecimals
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import kotlinx.datetime.daysUntil
import kotlinx.datetime.yearsUntil

// Year fraction between two dates, counting partial first and last years by their own length.
fun yearFraction(from: LocalDate, to: LocalDate): Double {
    // Every branch below hands its sum to roundToDecimals with the same second argument, 2, so
    // all results are finished the same way. The year spans measured below always run from
    // January 1 to December 31 of one year, using DECEMBER.maxLength() (31) for the end
    // day.
    val daysBetween = daysBetweenDates(from, to)
    val yearsBetween = yearsBetweenDates(from, to)
    // A zero daysBetween returns the absolute yearsBetween at once and skips the per-year
    // division below.
    if (daysBetween == 0) {
        return roundToDecimals(Math.abs(yearsBetween.toDouble()), 2)
    }
    val fromDate = from
    // When yearsBetween is zero, the span is divided by the January 1 to December 31 span
    // of the start date's year only. Math.abs makes the order of the two dates irrelevant.
    if (yearsBetween == 0) {
        val daysInYear = daysBetweenDates(
            LocalDate(fromDate.year, Month.JANUARY, 1),
            LocalDate(fromDate.year, Month.DECEMBER, Month.DECEMBER.maxLength())
        )
        return roundToDecimals(Math.abs(daysBetweenDates(from, to).toDouble() / daysInYear), 2)
    }
    val year = fromDate.year
    val toDate = to
    // Start year earlier: the sum has three terms. The first is from to December 31 of the
    // start year, over that year's span. The second is January 1 of the end year to to,
    // over the end year's span. The third is the whole years between the two year boundaries.
    // Each partial year has its own divisor.
    if (year < toDate.year) {
        val lastYearStart = LocalDate(toDate.year, Month.JANUARY, 1)
        val lastYearDays = daysBetweenDates(
            lastYearStart,
            LocalDate(toDate.year, Month.DECEMBER, Month.DECEMBER.maxLength())
        )
        val lastYearElapsed = daysBetweenDates(lastYearStart, to)
        val firstYearStart = LocalDate(fromDate.year, Month.JANUARY, 1)
        val firstYearEnd = LocalDate(fromDate.year, Month.DECEMBER, Month.DECEMBER.maxLength())
        val firstYearDays = daysBetweenDates(firstYearStart, firstYearEnd)
        return roundToDecimals(
            daysBetweenDates(from, firstYearEnd).toDouble() / firstYearDays +
                (lastYearElapsed.toDouble() / lastYearDays + yearsBetweenDates(firstYearEnd, lastYearStart)),
            2
        )
    }
    // Here from lies in a later year than to, so the same three terms are built with the
    // roles swapped: to supplies the first year and from the last. The expression is the
    // same as the branch above with the arguments exchanged, so the result does not depend
    // on argument order.
    val lastYearStart = LocalDate(fromDate.year, Month.JANUARY, 1)
    val lastYearDays = daysBetweenDates(
        lastYearStart,
        LocalDate(fromDate.year, Month.DECEMBER, Month.DECEMBER.maxLength())
    )
    val lastYearElapsed = daysBetweenDates(lastYearStart, from)
    val firstYearStart = LocalDate(toDate.year, Month.JANUARY, 1)
    val firstYearEnd = LocalDate(toDate.year, Month.DECEMBER, Month.DECEMBER.maxLength())
    val firstYearDays = daysBetweenDates(firstYearStart, firstYearEnd)
    return roundToDecimals(
        daysBetweenDates(to, firstYearEnd).toDouble() / firstYearDays +
            (lastYearElapsed.toDouble() / lastYearDays + yearsBetweenDates(firstYearEnd, lastYearStart)),
        2
    )
}

private fun daysBetweenDates(from: LocalDate, to: LocalDate): Int = from.daysUntil(to)

private fun yearsBetweenDates(from: LocalDate, to: LocalDate): Int = from.yearsUntil(to)
