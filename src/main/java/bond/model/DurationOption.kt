package bond.model

/**
 * Which duration a bond card shows (IxmeRexOptions.duration). Shared-list links name them
 * "macaulay" and "modified".
 */
enum class DurationOption {
    Macaulay, Modified
}
