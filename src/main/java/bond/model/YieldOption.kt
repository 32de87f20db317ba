package bond.model

/**
 * Which yield a bond card shows (IxmeRexOptions.yield). Shared-list links name them
 * "effective_yield", "yield_current" and "yield_simple".
 */
enum class YieldOption {
    EffectiveYield, CurrentYield, SimpleYield
}
