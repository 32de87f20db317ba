/*
 * Serializes BondListingOrganizers as a structure with one required element, "orgs", which is
 * coded through BondListingOrganizers.serializers[0]. The descriptor is built from
 * childSerializers, so the element descriptor and the list serializer used in deserialize and
 * serialize are the same instance. Deserialize loops until DECODE_DONE and records a bit in flags
 * when orgs is read. It rejects input that never supplied orgs before constructing the wrapper.
 */
package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BondListingOrganizersSerializer : GeneratedSerializer<BondListingOrganizers> {
    override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.seltaren.garbevo.model.BondListingOrganizers") {
                element("orgs", childSerializers()[0].descriptor, isOptional = false)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(BondListingOrganizers.serializers[0])

    override fun deserialize(decoder: Decoder): BondListingOrganizers =
            decoder.beginStructure(descriptor).run {
                var orgs: List<BondListingOrganizer>? = null
                var flags = 0
                var input = true
                while (input) {
                    when (val idx = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            input = false
                        }
                        // The current orgs is passed as the previous value, and bit 0x1 marks the
                        // field as seen.
                        0 -> orgs = decodeSerializableElement(descriptor, idx,
                                BondListingOrganizers.serializers[0], orgs).also {
                            flags = flags or 0x1
                        }
                        else -> throw SerializationException("An unknown field for index $idx")
                    }
                }
                endStructure(descriptor)
                // "orgs" is required
                if ((flags and 0x1) != 0x1) {
                    // Mask 0x1 names the required bits. Any of them missing from flags is reported
                    // by element name from the descriptor as a missing-field error.
                    throwMissingFieldException(flags, 0x1, descriptor)
                }
                // Past the flag check, orgs was assigned by the list serializer.
                BondListingOrganizers(orgs = orgs!!)
            }

    /**
     * Writes only element 0, the list, so an empty orgs list still produces the field.
     */
    override fun serialize(encoder: Encoder, obj: BondListingOrganizers) =
            encoder.beginStructure(descriptor).apply {
                encodeSerializableElement(descriptor, 0,
                        BondListingOrganizers.serializers[0], obj.orgs)
            }.endStructure(descriptor)
}
