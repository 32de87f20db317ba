/*
 * Converts BondListingOrganizer to and from any kotlinx.serialization format as a structure of
 * three nullable fields: issuerId, issuerName and issuerNameRu. The descriptor fixes their indices
 * as 0, 1 and 2, and childSerializers, deserialize and serialize all rely on that same order.
 * deserialize reads keys in whatever order the decoder yields them and records each one in a bit
 * mask. A field may hold null, but its key must be present, or decoding fails once the structure
 * has ended.
 */
package bond.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BondListingOrganizerSerializer : GeneratedSerializer<BondListingOrganizer> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.seltaren.garbevo.model.BondListingOrganizer") {
        // isOptional = false marks each element as required, which matches the missing-field check
        // in deserialize.
        element("issuerId", Int.serializer().nullable.descriptor, isOptional = false)
        element("issuerName", String.serializer().nullable.descriptor, isOptional = false)
        element("issuerNameRu", String.serializer().nullable.descriptor, isOptional = false)
    }

    /**
     * The order must match the descriptor indices, because element i here serves element i there.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): BondListingOrganizer {
        val pd = descriptor
        val composite = decoder.beginStructure(pd)
        // Bit 1 is issuerId, 2 issuerName, 4 issuerNameRu; reading all three gives 7, only
        // issuerName gives 2. All three keys are required.
        var bitMask = 0
        var issuerId: Int? = null
        var issuerName: String? = null
        var issuerNameRu: String? = null
        var read = true
        while (read) {
            // -1 ends the structure; any index above 2 throws a SerializationException.
            val i = composite.decodeElementIndex(pd)
            when (i) {
                -1 -> read = false
                0 -> {
                    // Passing the current value as the previous one means a repeated key is simply
                    // decoded again and sets its bit once more.
                    issuerId = composite.decodeNullableSerializableElement(pd, 0, Int.serializer(), issuerId)
                    bitMask = bitMask or 1
                }
                1 -> {
                    issuerName = composite.decodeNullableSerializableElement(pd, 1, String.serializer(), issuerName)
                    bitMask = bitMask or 2
                }
                2 -> {
                    issuerNameRu = composite.decodeNullableSerializableElement(pd, 2, String.serializer(), issuerNameRu)
                    bitMask = bitMask or 4
                }
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        composite.endStructure(pd)
        // For example, input with issuerId and issuerNameRu but no issuerName leaves bitMask at 5,
        // and throwMissingFieldException reports the element whose bit is unset.
        if ((bitMask and 7) != 7) throwMissingFieldException(bitMask, 7, pd)
        return BondListingOrganizer(issuerId, issuerName, issuerNameRu)
    }

    override fun serialize(encoder: Encoder, value: BondListingOrganizer) {
        val pd = descriptor
        val composite = encoder.beginStructure(pd)
        // Writes all three elements in index order and hands null values to the encoder instead of
        // skipping them here.
        composite.encodeNullableSerializableElement(pd, 0, Int.serializer(), value.issuerId)
        composite.encodeNullableSerializableElement(pd, 1, String.serializer(), value.issuerName)
        composite.encodeNullableSerializableElement(pd, 2, String.serializer(), value.issuerNameRu)
        composite.endStructure(pd)
    }

    /**
     * No type-parameter serializers are needed, so an empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
