package app.persistent

import app.bond.ui2.toPersistentList
import app.ui.adviser.listSerializer

import shape.ShapeDescriptor
import stream.ValueDecoder
import stream.ValueEncoder

import builtin.StringCodec

import codec.Codec

import lists.BondListCollectionDtoResult

class PersistentListSerializer : Codec<Any?> {
    /**
     * Code 0 gives a string-list shape named persistentStringList.
     */
    override val descriptor: ShapeDescriptor = PersistentCollectionDescriptor(0)

    override fun serialize(encoder: ValueEncoder, value: Any?) {
        // Any other type throws ClassCastException before encoding starts.
        value as BondListCollectionDtoResult
        listSerializer(StringCodec.instance).serialize(encoder, value)
    }

    /**
     * Decoding returns a persistent list of strings, not the BondListCollectionDtoResult type that
     * serialize accepts.
     */
    override fun deserialize(decoder: ValueDecoder): Any? =
        listSerializer(StringCodec.instance)
            .deserialize(decoder)
            .toPersistentList()
}
