/*
 * Encodes and decodes IxmeRexSource.Adviser as a six-element structure by hand, in the shape of a
 * plugin-generated serializer. The descriptor fixes the element names and their indices 0 to 5.
 * childSerializers lists one serializer per index, and deserialize and serialize use those same
 * index-to-serializer pairs. Only the last element, liveQuote, goes through a nullable path.
 * Decoding tracks which indices arrived in a bitmask and rejects input that lacks any of them.
 */
package app.ixmerex

import app.search.Filters
import app.search.FiltersSerializer
import bond.model.AdvisedBond
import bond.model.AdvisedBondSerializer
import bond.model.Bond
import bond.model.IxmeRexOptions
import bond.model.IxmeRexOptionsSerializer
import bond.model.BondSerializer
import bond.model.LiveQuoteAdviser
import bond.model.LiveQuoteAdviserSerializer
import bond.model.LiveQuoteVolumes
import bond.model.LiveQuoteVolumesSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AdviserSerializer : GeneratedSerializer<IxmeRexSource.Adviser> {
    /**
     * The serial name and the element count of 6 must match the addElement calls below and the
     * indices used in deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.seltaren.garbevo.ui.bond.model.IxmeRexSource.Adviser",
        this,
        6
    ).apply {
        // The false flag marks each element as not optional, so a format may not leave any of them
        // out.
        addElement("filters", false)
        addElement("options", false)
        addElement("volumes", false)
        addElement("bond", false)
        addElement("advised", false)
        addElement("liveQuote", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only liveQuote gets a nullable wrapper, which matches the
        // decodeNullableSerializableElement and encodeNullableSerializableElement calls at index
        // 5.
        val liveQuoteSerializer = LiveQuoteAdviserSerializer.nullable
        return arrayOf(
            FiltersSerializer,
            IxmeRexOptionsSerializer,
            LiveQuoteVolumesSerializer,
            BondSerializer,
            AdvisedBondSerializer,
            liveQuoteSerializer
        )
    }

    override fun deserialize(decoder: Decoder): IxmeRexSource.Adviser {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit i of seen is set once element i has been decoded, so 0x3F means all six were read.
        var seen = 0
        var filters: Filters? = null
        var options: IxmeRexOptions? = null
        var volumes: LiveQuoteVolumes? = null
        var bond: Bond? = null
        var advised: AdvisedBond? = null
        var liveQuote: LiveQuoteAdviser? = null
        var decoding = true
        while (decoding) {
            // Elements may arrive in any order the format chooses. DECODE_DONE ends the loop, and
            // any index outside 0 to 5 raises UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // The current value is passed as the old value, so a format that meets the
                    // same key twice can merge into it or replace it.
                    filters = composite.decodeSerializableElement(descriptor, 0, FiltersSerializer, filters)
                    seen = seen or 1
                }
                1 -> {
                    options = composite.decodeSerializableElement(descriptor, 1, IxmeRexOptionsSerializer, options)
                    seen = seen or 2
                }
                2 -> {
                    volumes = composite.decodeSerializableElement(descriptor, 2, LiveQuoteVolumesSerializer, volumes)
                    seen = seen or 4
                }
                3 -> {
                    bond = composite.decodeSerializableElement(descriptor, 3, BondSerializer, bond)
                    seen = seen or 8
                }
                4 -> {
                    advised = composite.decodeSerializableElement(descriptor, 4, AdvisedBondSerializer, advised)
                    seen = seen or 0x10
                }
                5 -> {
                    liveQuote = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        LiveQuoteAdviserSerializer,
                        liveQuote
                    )
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the completeness check, so the decoder finishes consuming
        // the input before any missing-field error is raised.
        composite.endStructure(descriptor)
        // All six elements are required
        if (seen and 0x3F != 0x3F) {
            // For example, if advised is absent, seen is 0x2F. Masking with 0x3F then gives 0x2F
            // rather than 0x3F, and the exception names the element whose bit is unset.
            throwMissingFieldException(seen, 0x3F, descriptor)
        }
        // Reaching this line means every bit was set, so each of the five non-null fields was
        // assigned by its decoding branch. liveQuote can still be null, because index 5 accepts an
        // explicit null.
        return IxmeRexSource.Adviser(filters!!, options!!, volumes!!, bond!!, advised!!, liveQuote)
    }

    /**
     * Writes all six elements in index order. liveQuote is written through the nullable path, so a
     * null value is still emitted as an element.
     */
    override fun serialize(encoder: Encoder, value: IxmeRexSource.Adviser) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, FiltersSerializer, value.filters)
        composite.encodeSerializableElement(descriptor, 1, IxmeRexOptionsSerializer, value.options)
        composite.encodeSerializableElement(descriptor, 2, LiveQuoteVolumesSerializer, value.volumes)
        composite.encodeSerializableElement(descriptor, 3, BondSerializer, value.bond)
        composite.encodeSerializableElement(descriptor, 4, AdvisedBondSerializer, value.advised)
        composite.encodeNullableSerializableElement(descriptor, 5, LiveQuoteAdviserSerializer, value.liveQuote)
        composite.endStructure(descriptor)
    }

    /**
     * Adviser has no type parameters, so there are no serializers to supply for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
