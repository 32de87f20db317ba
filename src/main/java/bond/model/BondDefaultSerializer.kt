// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package bond.model

import P7.t_2
import V7.g_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BondDefaultSerializer : GeneratedSerializer<BondDefault> {
  /**
   * Declares seven elements whose indices 0 to 6 must stay in step with childSerializers, the when
   * branches in deserialize and the encode calls in serialize; only isActiveTechnicalDefault is
   * optional, so a format may leave it out.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.seltaren.garbevo.model.BondDefault", this, 7).also {
    it.addElement("type", isOptional = false)
    it.addElement("isTechnicalDefault", isOptional = false)
    it.addElement("scheduleDate", isOptional = false)
    it.addElement("actualDate", isOptional = false)
    it.addElement("announceDate", isOptional = false)
    it.addElement("reason", isOptional = false)
    it.addElement("isActiveTechnicalDefault", isOptional = true)
  }

  /**
   * Returns one serializer per descriptor element in index order, and the descriptor takes its
   * element descriptors from this array, so it must be reordered together with addElement;
   * announceDate alone among the dates is not wrapped in nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val typeSerializers = BondDefault.typeSerializers
    return arrayOf(
      (typeSerializers[0] as KSerializer<DefaultType>).nullable,
      BooleanSerializer,
      g_2.nullable,
      g_2.nullable,
      g_2,
      (typeSerializers[5] as KSerializer<DefaultReason>).nullable,
      BooleanSerializer,
    )
  }

  /**
   * Reads elements in whatever order the decoder yields them until it reports -1, then builds
   * BondDefault from the locals and the seen mask; an index outside 0 to 6 throws
   * SerializationException.
   */
  override fun deserialize(decoder: Decoder): BondDefault {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    val result: BondDefault
    with(input) {
      val typeSerializers = BondDefault.typeSerializers
      // Bit i is set when element i is read, so a payload holding only type and reason yields
      // 0x21; the mask goes to BondDefault's constructor along with the values.
      var seen = 0
      // Booleans start at false and the other fields at null, and these are what reach the
      // constructor for any element the input lacks.
      var isTechnicalDefault = false
      var isActiveTechnicalDefault = false
      var type: DefaultType? = null
      var scheduleDate: t_2? = null
      var actualDate: t_2? = null
      var announceDate: t_2? = null
      var reason: DefaultReason? = null
      var reading = true
      while (reading) {
        when (val index = decodeElementIndex(desc)) {
          -1 -> {
            reading = false
          }
          0 -> {
            // The current value is passed as the previous value; if an element appears twice, the
            // later read replaces the local and its bit is simply set again.
            type = decodeNullableSerializableElement(desc, 0, typeSerializers[0] as KSerializer<DefaultType>, type)
            seen = seen or 1
          }
          1 -> {
            isTechnicalDefault = decodeBooleanElement(desc, 1)
            seen = seen or 2
          }
          2 -> {
            scheduleDate = decodeNullableSerializableElement(desc, 2, g_2, scheduleDate)
            seen = seen or 4
          }
          3 -> {
            actualDate = decodeNullableSerializableElement(desc, 3, g_2, actualDate)
            seen = seen or 8
          }
          4 -> {
            // Decoded without the nullable wrapper, matching the plain g_2 entry at index 4 in
            // childSerializers.
            announceDate = decodeSerializableElement(desc, 4, g_2, announceDate)
            seen = seen or 0x10
          }
          5 -> {
            reason = decodeNullableSerializableElement(desc, 5, typeSerializers[5] as KSerializer<DefaultReason>, reason)
            seen = seen or 0x20
          }
          6 -> {
            isActiveTechnicalDefault = decodeBooleanElement(desc, 6)
            seen = seen or 0x40
          }
          else -> throw SerializationException("An unknown field for index $index")
        }
      }
      // Runs only after the loop has consumed every element, closing the structure opened by
      // beginStructure.
      endStructure(desc)
      result = BondDefault(seen, type, isTechnicalDefault, scheduleDate, actualDate, announceDate, reason, isActiveTechnicalDefault)
    }

    return result
  }

  /**
   * Writes elements 0 to 5 every time in index order, nulls included for the nullable ones, and
   * element 6 only under the condition below.
   */
  override fun serialize(encoder: Encoder, value: BondDefault) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    with(output) {
      val typeSerializers = BondDefault.typeSerializers
      encodeNullableSerializableElement(desc, 0, typeSerializers[0] as KSerializer<DefaultType>, value.type)
      encodeBooleanElement(desc, 1, value.isTechnicalDefault)
      encodeNullableSerializableElement(desc, 2, g_2, value.scheduleDate)
      encodeNullableSerializableElement(desc, 3, g_2, value.actualDate)
      encodeSerializableElement(desc, 4, g_2, value.announceDate)
      encodeNullableSerializableElement(desc, 5, typeSerializers[5] as KSerializer<DefaultReason>, value.reason)
      // The flag is written only when it differs from its default.
      if (shouldEncodeElementDefault(desc, 6) || value.isActiveTechnicalDefault != (value.isTechnicalDefault && value.actualDate == null)) {
        // The default is isTechnicalDefault && actualDate == null: with isTechnicalDefault true
        // and actualDate null it is true, so a true flag is skipped and a false one is written,
        // unless the format asks to encode defaults.
        encodeBooleanElement(desc, 6, value.isActiveTechnicalDefault)
      }

      endStructure(desc)
    }
  }

  /**
   * Empty because BondDefault is used without type arguments.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return EMPTY_SERIALIZER_ARRAY
  }

}
