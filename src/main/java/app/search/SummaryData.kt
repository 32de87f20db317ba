/*
 * Holds a list of ISIN strings together with a date string.
 */
package app.search

public data class SummaryData(val moexIsins: List<String>, val date: String)
