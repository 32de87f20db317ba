package bond.model

import kotlinx.serialization.Serializable

/**
 * What a bond default missed (BondDefault.type); the app's own form of the wire enum's known values.
 */
@Serializable
enum class DefaultType {
    Coupon
}
