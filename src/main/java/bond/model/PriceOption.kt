package bond.model

/**
 * Which price a bond card shows (IxmeRexOptions.price): the order-size (volume) price or the
 * current one. Shared-list links name them "volume" and "current".
 */
enum class PriceOption {
    Volume, Current
}
