/*
 * Serializes Schedule as a one-element structure whose entries list uses the serializer in
 * Schedule.serializers at index 0, cast to a List<ScheduleEntry> serializer. Decoding requires the
 * entries key, and encoding always writes it.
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

@Suppress("UNCHECKED_CAST")
object ScheduleSerializer : GeneratedSerializer<Schedule> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.seltaren.garbevo.model.Schedule",
        this, 1).apply {
        addElement("entries", false)
    }

    override fun childSerializers() = arrayOf<KSerializer<*>>(Schedule.serializers[0])

    /**
     * Reads indices until DECODE_DONE; index 0 decodes the list and sets bit 0x1, and any other
     * index throws SerializationException.
     */
    override fun deserialize(decoder: Decoder): Schedule = decoder.beginStructure(descriptor).run {
        var entries: List<ScheduleEntry>? = null
        var seenItems = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    entries = decodeSerializableElement(descriptor, 0,
                        Schedule.serializers[0] as KSerializer<List<ScheduleEntry>>, entries)
                    seenItems = seenItems or 0x00000001
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        endStructure(descriptor)
        if ((seenItems and 0x00000001) != 0x00000001) {
            // Without an entries key, seenItems stays 0 and the decode fails here; an empty list
            // still sets the bit and gives a Schedule with no entries.
            throwMissingFieldException(seenItems, 0x00000001, descriptor)
        }
        Schedule(entries!!)
    }

    /**
     * Uses the same cast companion serializer as deserialize, so encoded output reads back through
     * it.
     */
    override fun serialize(encoder: Encoder, value: Schedule) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0,
            Schedule.serializers[0] as KSerializer<List<ScheduleEntry>>, value.entries)
        output.endStructure(descriptor)
    }
}
