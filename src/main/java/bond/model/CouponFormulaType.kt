package bond.model

import kotlinx.serialization.Serializable

/**
 * How a coupon is computed: the server's "simple" and "simple period" formulas, or Unknown for any
 * other formula name.
 */
@Serializable
enum class CouponFormulaType {
    Simple, SimplePeriod, Unknown
}
