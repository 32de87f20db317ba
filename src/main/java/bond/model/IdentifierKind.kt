package bond.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a BondName's text is: an ISIN, a MOEX or Bloomberg name, an issuer name, or plain text.
 * Serialized by constant name under BondName's nested-type serial name.
 */
@Serializable
@SerialName("com.seltaren.garbevo.model.BondName.NameType")
enum class IdentifierKind {
    Isin, Moex, Bloomberg, Issuer, Undefined
}
