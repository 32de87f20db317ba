package bond.model

/**
 * Which premium a bond card shows (IxmeRexOptions.premium); the effective premium is the one
 * the app uses.
 */
enum class PremiumOption {
    Effective
}
