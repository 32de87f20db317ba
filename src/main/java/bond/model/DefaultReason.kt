package bond.model

import kotlinx.serialization.Serializable

/**
 * Why a bond defaulted (BondDefault.reason); the app's own form of the wire enum's known values.
 */
@Serializable
enum class DefaultReason {
    PaymentDelay
}
