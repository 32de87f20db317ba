// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CompositeRatingSerializer : GeneratedSerializer<CompositeRating> {
  /**
   * Both elements are non-optional, and each index must match childSerializers and the encode
   * order in serialize.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.seltaren.garbevo.model.CompositeRating", this, 2).also {
    it.addElement("value", isOptional = false)
    it.addElement("unified", isOptional = false)
  }

  /**
   * unified goes through UnifiedRatingEntitySerializer made nullable, so an explicit null is
   * accepted for it.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      StringSerializer,
      UnifiedRatingEntitySerializer.nullable,
    )
  }

  /**
   * Collects value and unified in any order until the decoder returns -1, then checks that both
   * arrived before building CompositeRating; unknown indices throw SerializationException.
   */
  override fun deserialize(decoder: Decoder): CompositeRating {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    val result: CompositeRating
    with(input) {
      var value: String? = null
      var reading = true
      var seen = 0
      var unified: CreditRating2? = null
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
            // A present but null unified still sets bit 2, so presence of the element, not a
            // non-null value, satisfies the check below.
            unified = decodeNullableSerializableElement(desc, 1, UnifiedRatingEntitySerializer, unified)
            seen = seen or 2
          }
          else -> throw SerializationException("An unknown field for index $index")
        }
      }
      endStructure(desc)
      // Both fields are required.
      if ((seen and 3) != 3) {
        // Example: with only value read, seen is 1, 1 and 3 gives 1, not 3, and the exception
        // reports the element whose bit is missing.
        throwMissingFieldException(seen, 3, desc)
      }
      // value!! holds here, since the check above guarantees bit 0, which is set only after
      // decodeStringElement assigned value.
      result = CompositeRating(value!!, unified)
    }

    return result
  }

  /**
   * Writes both elements every time, unified as null when absent, so the output always passes the
   * presence check in deserialize.
   */
  override fun serialize(encoder: Encoder, value: CompositeRating) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    with(output) {
      encodeStringElement(desc, 0, value.value)
      encodeNullableSerializableElement(desc, 1, UnifiedRatingEntitySerializer, value.unified)
      endStructure(desc)
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return EMPTY_SERIALIZER_ARRAY
  }

}
