package bond.model

/**
 * A rating agency's outlook; parseOutlook (BondParsers.kt) reads it case-insensitively.
 */
enum class Outlook {
    Stable, Positive, Negative
}
