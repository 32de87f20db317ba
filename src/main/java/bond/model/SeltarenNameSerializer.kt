/*
 * Reads and writes a SeltarenName as a two-field structure: "value" is a required string passed to
 * the constructor, and "isin" is a nullable string set afterwards on seltarenCode. deserialize
 * accepts the fields in any order, records each one in a bit mask, and checks that both were seen
 * only after the structure ends. serialize writes them in declaration order. The descriptor and
 * childSerializers must list the same two elements in the same order, because indexes 0 and 1 link
 * them.
 */
package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * GeneratedSerializer and throwMissingFieldException are internal kotlinx.serialization API, so
 * this opt-in is required to use them.
 */
@OptIn(InternalSerializationApi::class)
internal object SeltarenNameSerializer : GeneratedSerializer<SeltarenName> {
    /**
     * Element order fixes the indexes that decodeElementIndex returns: "value" is 0 and "isin" is
     * 1.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.seltaren.garbevo.model.SeltarenName") {
            element("value", String.serializer().descriptor)
            element("isin", String.serializer().nullable.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer().nullable)

    override fun deserialize(decoder: Decoder): SeltarenName =
        decoder.beginStructure(descriptor).run {
            var stringValue: String? = null
            var isinValue: String? = null
            // Bit 1 marks "value" as seen, bit 2 marks "isin".
            var seenMask = 0

            loop@ while (true) {
                // If a field appears twice in the input, it is decoded again and the later "value"
                // replaces the earlier one.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        stringValue = decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        // The current isinValue is passed as the previous value for this element.
                        isinValue = decodeNullableSerializableElement(descriptor, index, String.serializer(), isinValue)
                        seenMask = seenMask or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            // Example: input with only "value" leaves seenMask at 1, so the check below throws for
            // "isin" even though it may be null. Input of {"value":"X","isin":null} passes and
            // gives a null seltarenCode.
            endStructure(descriptor)
            // Both elements are required.
            if ((seenMask and 3) != 3) throwMissingFieldException(seenMask, 3, descriptor)
            // stringValue is non-null here because bit 1 is set only after decodeStringElement
            // assigned it.
            SeltarenName(stringValue!!).apply { seltarenCode = isinValue }
        }

    /**
     * Fields are written as index 0 and then index 1, matching the descriptor.
     */
    override fun serialize(encoder: Encoder, value: SeltarenName) =
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.value)
            // isin is written even when null, so encoded output always carries both required keys.
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.seltarenCode)

            endStructure(descriptor)
        }
}
