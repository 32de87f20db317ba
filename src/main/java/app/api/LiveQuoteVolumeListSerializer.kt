/*
 * Lets kotlinx.serialization read and write a PersistentList of LiveQuoteVolumeDto. It delegates
 * to the standard list serializer built from the given element serializer, and turns the decoded
 * list into a persistent one.
 */
package app.api

import com.seltaren.garbevo.api.seltaren.dto.LiveQuoteVolumeDto
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class LiveQuoteVolumeListSerializer(
    private val serializer: KSerializer<LiveQuoteVolumeDto>
)
    : KSerializer<PersistentList<LiveQuoteVolumeDto>> {
    /**
     * Reuses the plain list descriptor under its own serial name, so the encoded form matches an
     * ordinary list.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        SerialDescriptor("kotlinx.serialization.immutable.persistentLiveQuoteVolume", ListSerializer(serializer).descriptor)

    /**
     * Decodes into an ordinary list first, then copies it into a PersistentList.
     */
    override fun deserialize(decoder: Decoder) =
        ListSerializer(serializer).deserialize(decoder)
            .toPersistentList()

    /**
     * A PersistentList is a List, so the list serializer writes it directly.
     */
    override fun serialize(encoder: Encoder, value: PersistentList<LiveQuoteVolumeDto>) {
        ListSerializer(serializer).serialize(encoder, value)
    }
}
