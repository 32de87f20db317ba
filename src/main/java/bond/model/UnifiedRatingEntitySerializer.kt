// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization.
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UnifiedRatingEntitySerializer : GeneratedSerializer<CreditRating2> {
  /**
   * value is required and title optional; deserialize enforces only value, and serialize may leave
   * title out.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.seltaren.garbevo.model.UnifiedRating.Entity", this, 2).also {
    it.addElement("value", isOptional = false)
    it.addElement("title", isOptional = true)
  }

  /**
   * Both elements are strings, listed in the same index order as addElement.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      StringSerializer,
      StringSerializer,
    )
  }

  /**
   * Reads value and title in any order until -1, then builds CreditRating2 from value alone;
   * indices other than 0 and 1 throw SerializationException.
   */
  override fun deserialize(decoder: Decoder): CreditRating2 {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    val result: CreditRating2
    with(input) {
      var value: String? = null
      var reading = true
      // Bit 0 marks value and bit 1 marks title.
      var seen = 0
      var title: String? = null
      while (reading) {
        when (val index = decodeElementIndex(desc)) {
          -1 -> {
            reading = false
          }
          0 -> {
            value = decodeStringElement(desc, 0)
            seen = seen or 1
          }
          1 -> {
            // Read so that the input is consumed; bit 1 is set, but nothing below uses the title.
            title = decodeStringElement(desc, 1)
            seen = seen or 2
          }
          else -> throw SerializationException("An unknown field for index $index")
        }
      }
      endStructure(desc)
      // value is required; title is not kept, since displayValue is derived from value.
      if ((seen and 1) != 1) throwMissingFieldException(seen, 1, desc)
      // value!! holds because the check above throws before this line whenever bit 0 is unset.
      result = CreditRating2(value!!)
    }

    return result
  }

  /**
   * Writes value, then title only when needed; the title's default is value with each hyphen
   * replaced by U+2212.
   */
  override fun serialize(encoder: Encoder, value: CreditRating2) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    with(output) {
      encodeStringElement(desc, 0, value.value)
      // The title is written only when it differs from its default.
      if (shouldEncodeElementDefault(desc, 1) || value.displayValue != value.value.replace("-", "\u2212")) {
        // Example: value "BB-" gives the default "BB" followed by U+2212; a displayValue equal to
        // that is skipped unless the format encodes defaults, while any other displayValue is
        // written.
        encodeStringElement(desc, 1, value.displayValue)
      }

      endStructure(desc)
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return EMPTY_SERIALIZER_ARRAY
  }

}
