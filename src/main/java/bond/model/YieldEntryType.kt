package bond.model

import kotlinx.serialization.Serializable

/**
 * The date a yield entry is calculated to (YieldEntry.type): maturity, or a put or call offer.
 */
@Serializable
enum class YieldEntryType {
    Maturity, Put, Call
}
