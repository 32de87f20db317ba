/*
 * Lets kotlinx serialization handle a PersistentList of BondListDto. Encoding writes it as a plain
 * list, and decoding reads a plain list and then copies it into a persistent one.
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

class PersistentBondListDtoSerializer(
  private val serializer: KSerializer<BondListDto>
) : KSerializer<PersistentList<BondListDto>> {
  @OptIn(ExperimentalSerializationApi::class)
  override val descriptor: SerialDescriptor = PersistentListDescriptor()

  /**
   * Uses a fresh ListSerializer over the injected element serializer on every call, then converts
   * the result with toPersistentList.
   */
  override fun deserialize(decoder: Decoder) =
    ListSerializer(serializer).deserialize(decoder).toPersistentList()

  override fun serialize(encoder: Encoder, value: PersistentList<BondListDto>) =
    ListSerializer(serializer).serialize(encoder, value)

  /**
   * Copies the list descriptor of BondListDto.serializer() and overrides only the serial name, so
   * schema tools still see a list.
   */
  class PersistentListDescriptor : SerialDescriptor by ListSerializer(
    BondListDto.serializer()
  ).descriptor {
    @ExperimentalSerializationApi
    override val serialName = "kotlinx.serialization.immutable.persistentBondList"
  }
}
