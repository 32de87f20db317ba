/*
 * Lets kotlinx serialization handle a PersistentList of BondInListAmountDto. On the wire it has
 * the same shape as a plain list, and decoded values are copied into a persistent list.
 */
package com.seltaren.garbevo.api.seltaren.dto

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class PersistentBondInListAmountDtoSerializer(
  private val serializer: KSerializer<BondInListAmountDto>
) : KSerializer<PersistentList<BondInListAmountDto>> {
  @OptIn(ExperimentalSerializationApi::class)
  override val descriptor: SerialDescriptor = PersistentListDescriptor()

  /**
   * Decodes a plain list with the injected element serializer, then converts it with
   * toPersistentList.
   */
  override fun deserialize(decoder: Decoder) =
    ListSerializer(serializer).deserialize(decoder).toPersistentList()

  override fun serialize(encoder: Encoder, value: PersistentList<BondInListAmountDto>) =
    ListSerializer(serializer).serialize(encoder, value)

  /**
   * Delegates every descriptor member to the list descriptor of BondInListAmountDto.serializer()
   * and changes only the serial name, so the shape stays a list.
   */
  class PersistentListDescriptor : SerialDescriptor by ListSerializer(
    BondInListAmountDto.serializer()
  ).descriptor {
    @ExperimentalSerializationApi
    override val serialName = "kotlinx.serialization.immutable.persistentBondInListAmount"
  }
}
