package app.search

/**
 * Holds searchIsins and moexIsins side by side with their date string.
 */
data class SearchIsinsData(
    val searchIsins: List<String>,
    val moexIsins: List<String>,
    val date: String
)
