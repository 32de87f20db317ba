/*
 * Converts a BondList to and from any kotlinx.serialization format as a structure of six fields:
 * id, name, isins, sorting and card, then type. The descriptor, childSerializers, deserialize and
 * serialize all use the same element indices, from 0 for id to 5 for type, so reordering one of
 * them without the others would mismatch fields. Decoding collects each element as the format
 * yields it and builds the BondList only after the structure ends.
 */
package bond.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object BondListSerializer : GeneratedSerializer<BondList> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.seltaren.garbevo.model.BondList") {
        element("id", String.serializer().descriptor)
        element("name", String.serializer().descriptor)
        element("isins", BondList.serializers[2].descriptor)
        element("sorting", BondSorting.serializer().descriptor)
        element("card", IxmeRex.serializer().descriptor)
        element("type", BondList.serializers[5].descriptor)
    }

    /**
     * The order must match the descriptor. BondList.serializers is indexed by element position, so
     * only slots 2 and 5 are read from it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = BondList.serializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            serializers[2],
            BondSorting.serializer(),
            IxmeRex.serializer(),
            serializers[5],
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BondList {
        val serializers = BondList.serializers
        var index: Int
        // Each field starts null, so a null left after the loop means that element never appeared.
        var id: String? = null
        var name: String? = null
        var isins: List<String>? = null
        var sorting: BondSorting? = null
        var card: IxmeRex? = null
        var type: BondListType? = null
        var seenMask0 = 0
        val inputClass = decoder.beginStructure(descriptor)
        var done = false
        while (!done) {
            // The format may yield indices in any order. For the string fields, a key that appears
            // twice overwrites the earlier value.
            index = inputClass.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = true
                0 -> {
                    id = inputClass.decodeStringElement(descriptor, 0)
                    seenMask0 = seenMask0 or 1
                }

                1 -> {
                    name = inputClass.decodeStringElement(descriptor, 1)
                    seenMask0 = seenMask0 or 2
                }

                2 -> {
                    // The value decoded so far is passed as the previous value for
                    // decodeSerializableElement to use if the element repeats.
                    isins = inputClass.decodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<List<String>>, isins)
                    seenMask0 = seenMask0 or 4
                }

                3 -> {
                    sorting = inputClass.decodeSerializableElement(descriptor, 3, BondSorting.serializer(), sorting)
                    seenMask0 = seenMask0 or 8
                }

                4 -> {
                    card = inputClass.decodeSerializableElement(descriptor, 4, IxmeRex.serializer(), card)
                    seenMask0 = seenMask0 or 0x10
                }

                5 -> {
                    type = inputClass.decodeSerializableElement(descriptor, 5, serializers[5] as KSerializer<BondListType>, type)
                    seenMask0 = seenMask0 or 0x20
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        inputClass.endStructure(descriptor)
        // All six fields are required. They are checked in argument order, so a record lacking
        // both name and card throws MissingFieldException for name.
        return BondList(
            id ?: throw MissingFieldException("id", "com.seltaren.garbevo.model.BondList"),
            name ?: throw MissingFieldException("name", "com.seltaren.garbevo.model.BondList"),
            isins ?: throw MissingFieldException("isins", "com.seltaren.garbevo.model.BondList"),
            sorting ?: throw MissingFieldException("sorting", "com.seltaren.garbevo.model.BondList"),
            card ?: throw MissingFieldException("card", "com.seltaren.garbevo.model.BondList"),
            type ?: throw MissingFieldException("type", "com.seltaren.garbevo.model.BondList"),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        `value`: BondList,
    ) {
        // Every element is written in index order and none is skipped as a default.
        val outputClass = encoder.beginStructure(descriptor)
        outputClass.encodeStringElement(descriptor, 0, `value`.id)
        outputClass.encodeStringElement(descriptor, 1, `value`.name)
        val serializers = BondList.serializers
        outputClass.encodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<List<String>>, `value`.isins)
        outputClass.encodeSerializableElement(descriptor, 3, BondSorting.serializer(), `value`.sorting)
        outputClass.encodeSerializableElement(descriptor, 4, IxmeRex.serializer(), `value`.card)
        outputClass.encodeSerializableElement(descriptor, 5, serializers[5] as KSerializer<BondListType>, `value`.type)
        outputClass.endStructure(descriptor)
    }

    /**
     * BondList has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
