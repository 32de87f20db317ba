/*
 * Pairs an identifier string with its IdentifierKind and is serialized by BondNameSerializer.
 */
package bond.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = BondNameSerializer::class)
data class BondName(
    val value: String,
    val type: IdentifierKind
) : Comparable<BondName> {

    /**
     * Uses value alone, so equal strings of different kinds compare as 0 even though equals is
     * false.
     */
    override fun compareTo(other: BondName): Int {
        return value.compareTo(other.value)
    }

    companion object {
        val serializers: Array<KSerializer<IdentifierKind>?> = arrayOf(
            null,
            IdentifierKind.serializer()
        )
    }
}
