/*
 * Serializes IxmeRexOptions as a five-element structure of price, duration, yield, premium and
 * spread. The first four element serializers come from IxmeRexOptions.serializers, and spread uses
 * SpreadOptionsSerializer. Deserialize, serialize and childSerializers must agree on that mapping
 * index by index. Decoding collects elements in whatever order the format reports them and builds
 * the object only once all five have been seen.
 */
@file:OptIn(InternalSerializationApi::class)

package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The unchecked casts take IxmeRexOptions.serializers entries 0 to 3 to be serializers for
 * PriceOption, DurationOption, YieldOption and FloaterRate, in that order.
 */
@Suppress("UNCHECKED_CAST")
object IxmeRexOptionsSerializer : GeneratedSerializer<IxmeRexOptions> {

    /**
     * The serial name is nested under IxmeRex, and the five elements' order fixes indices 0 to 4
     * in every method below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.seltaren.garbevo.model.IxmeRex.Options",
        this, 5).apply {
        addElement("price", false)
        addElement("duration", false)
        addElement("yield", false)
        addElement("premium", false)
        addElement("spread", false)
    }

    /**
     * Index 4 uses SpreadOptionsSerializer rather than a companion entry, and the same object
     * appears at index 4 in deserialize and serialize.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(
        IxmeRexOptions.serializers[0],
        IxmeRexOptions.serializers[1],
        IxmeRexOptions.serializers[2],
        IxmeRexOptions.serializers[3],
        SpreadOptionsSerializer
    )

    /**
     * Each variable starts null and is passed back as the previous value when its key is decoded.
     */
    override fun deserialize(decoder: Decoder): IxmeRexOptions = decoder.beginStructure(descriptor).run {
        var price: PriceOption? = null
        var duration: DurationOption? = null
        var `yield`: YieldOption? = null
        var premium: FloaterRate? = null
        var spread: Spread? = null
        // Each element sets its own bit: price 0x01, duration 0x02, yield 0x04, premium 0x08 and
        // spread 0x10.
        var seenItems = 0
        while (true) {
            // Any index outside 0 to 4 throws a SerializationException, so an extra reported key
            // fails the whole decode.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    price = decodeSerializableElement(descriptor, 0,
                        IxmeRexOptions.serializers[0] as KSerializer<PriceOption>, price)
                    seenItems = seenItems or 0x00000001
                }
                1 -> {
                    duration = decodeSerializableElement(descriptor, 1,
                        IxmeRexOptions.serializers[1] as KSerializer<DurationOption>, duration)
                    seenItems = seenItems or 0x00000002
                }
                2 -> {
                    `yield` = decodeSerializableElement(descriptor, 2,
                        IxmeRexOptions.serializers[2] as KSerializer<YieldOption>, `yield`)
                    seenItems = seenItems or 0x00000004
                }
                3 -> {
                    premium = decodeSerializableElement(descriptor, 3,
                        IxmeRexOptions.serializers[3] as KSerializer<FloaterRate>, premium)
                    seenItems = seenItems or 0x00000008
                }
                4 -> {
                    spread = decodeSerializableElement(descriptor, 4,
                        SpreadOptionsSerializer, spread)
                    seenItems = seenItems or 0x00000010
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        endStructure(descriptor)
        // All five elements are required
        if ((seenItems and 0x0000001f) != 0x0000001f) {
            // For example, input without spread leaves seenItems at 0x0f, and 0x0f bitwise-and
            // 0x1f is 0x0f, so decoding stops here before any !! below can throw.
            throwMissingFieldException(seenItems, 0x0000001f, descriptor)
        }
        // Arguments follow the constructor order price, duration, yield, premium, spread, matching
        // indices 0 to 4.
        IxmeRexOptions(
            price!!, duration!!, `yield`!!, premium!!, spread!!
        )
    }

    /**
     * Writes all five elements in index order with the same serializers that deserialize uses, so
     * its output carries every required key.
     */
    override fun serialize(encoder: Encoder, value: IxmeRexOptions) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0,
            IxmeRexOptions.serializers[0] as KSerializer<PriceOption>, value.price)
        output.encodeSerializableElement(descriptor, 1,
            IxmeRexOptions.serializers[1] as KSerializer<DurationOption>, value.duration)
        output.encodeSerializableElement(descriptor, 2,
            IxmeRexOptions.serializers[2] as KSerializer<YieldOption>, value.`yield`)
        output.encodeSerializableElement(descriptor, 3,
            IxmeRexOptions.serializers[3] as KSerializer<FloaterRate>, value.premium)
        output.encodeSerializableElement(descriptor, 4, SpreadOptionsSerializer, value.spread)
        output.endStructure(descriptor)
    }
}
