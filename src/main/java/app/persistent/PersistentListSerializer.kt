/*
 * Serializes a PersistentList<String> by writing it with the standard string list serializer, then
 * reading it back the same way and converting the result to a persistent list.
 */
package app.persistent

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.builtins.ListSerializer as listSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor as ShapeDescriptor
import kotlinx.serialization.encoding.Decoder as ValueDecoder
import kotlinx.serialization.encoding.Encoder as ValueEncoder
import kotlinx.serialization.KSerializer

class PersistentListSerializer : KSerializer<PersistentList<String>> {
    /**
     * Code 0 gives the string-list name and the fixed one-element LIST shape.
     */
    override val descriptor: ShapeDescriptor = PersistentCollectionDescriptor(0)

    override fun serialize(encoder: ValueEncoder, value: PersistentList<String>) {
        // A PersistentList is a List, so it goes straight to the list serializer.
        listSerializer(String.serializer()).serialize(encoder, value)
    }

    /**
     * Decoding returns a persistent list of strings, the type that serialize accepts.
     */
    override fun deserialize(decoder: ValueDecoder): PersistentList<String> =
        listSerializer(String.serializer())
            .deserialize(decoder)
            .toPersistentList()
}
