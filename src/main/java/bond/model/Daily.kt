/*
 * Carries a single Spread value, exposed as the property type.
 */
package bond.model

data class Daily(
    val type: Spread
)
