package bond.model

import kotlinx.serialization.Serializable

/**
 * The kind of a bond's offer (option): the issuer's call, the holder's put, or a Switch.
 */
@Serializable
enum class OptionType {
    Call, Put, Switch
}
