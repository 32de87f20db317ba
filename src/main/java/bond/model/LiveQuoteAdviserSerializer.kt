// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LiveQuoteAdviserSerializer : GeneratedSerializer<LiveQuote.Adviser> {
  /**
   * A single required element, bond, whose serializer is AdvisedBondSerializer at index 0 in
   * childSerializers.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.seltaren.garbevo.model.LiveQuote.Adviser", this, 1).also {
    it.addElement("bond", isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      AdvisedBondSerializer,
    )
  }

  /**
   * Loops over decoder indices until -1, reading bond from index 0 and throwing
   * SerializationException for any other index.
   */
  override fun deserialize(decoder: Decoder): LiveQuote.Adviser {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    val result: LiveQuote.Adviser
    with(input) {
      var reading = true
      var bond: AdvisedBond? = null
      // Bit 0 records whether bond was read; if the input has no bond, seen stays 0 and bond stays
      // null.
      var seen = 0
      while (reading) {
        when (val index = decodeElementIndex(desc)) {
          -1 -> {
            reading = false
          }
          0 -> {
            bond = decodeSerializableElement(desc, 0, AdvisedBondSerializer, bond)
            seen = seen or 1
          }
          else -> throw SerializationException("An unknown field for index $index")
        }
      }
      endStructure(desc)
      // The mask and the bond, null when it was absent, are handed to the Adviser constructor
      // together.
      result = LiveQuote.Adviser(seen, bond)
    }

    return result
  }

  /**
   * Always writes bond at index 0, matching the single non-optional element, then closes the
   * structure.
   */
  override fun serialize(encoder: Encoder, value: LiveQuote.Adviser) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    with(output) {
      encodeSerializableElement(desc, 0, AdvisedBondSerializer, value.bond)
      endStructure(desc)
    }
  }

  /**
   * Empty because LiveQuote.Adviser is used without type arguments.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return EMPTY_SERIALIZER_ARRAY
  }

}
