package bond.model

import kotlinx.serialization.Serializable

/**
 * Which yield a figure is. A listing's yield is Effective ("effective") or Unknown (any other
 * name); the price-value setting picks CurrentYield ("yield_current"), EffectiveYield
 * ("effective_yield") or SimpleYield ("yield_simple").
 */
@Serializable
enum class YieldType {
    Effective, Unknown, CurrentYield, EffectiveYield, SimpleYield
}
