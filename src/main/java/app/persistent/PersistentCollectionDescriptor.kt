/*
 * Describes a serialized list whose delegate and name depend on kindCode: 1 means a list of
 * LiveQuoteVolumeDto, and any other code means a list of strings. For code 0 several properties
 * are fixed here instead of read from the delegate. For every other code each query forwards to
 * the delegate.
 */
package app.persistent

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor as ShapeDescriptor
import kotlinx.serialization.descriptors.SerialKind as ShapeKind
import kotlinx.serialization.descriptors.StructureKind as ShapeKinds

import com.seltaren.garbevo.api.seltaren.dto.LiveQuoteVolumeDto

class PersistentCollectionDescriptor(val kindCode: Int) : ShapeDescriptor {

    /**
     * Built once at construction. For code 0 it still answers element index and element descriptor
     * lookups.
     */
    val delegate: ShapeDescriptor = when (kindCode) {
        1 -> ListSerializer(LiveQuoteVolumeDto.serializer()).descriptor
        else -> ListSerializer(String.serializer()).descriptor
    }
    override val serialName: String = when (kindCode) {
        1 -> "kotlinx.serialization.immutable.persistentLiveQuoteVolume"
        else -> "kotlinx.serialization.immutable.persistentStringList"
    }

    /**
     * For code 0 the shape is fixed as a LIST with one element, no annotations, not inline and not
     * nullable.
     */
    override val kind: ShapeKind
        get() = when (kindCode) {
            0 -> ShapeKinds.LIST
            else -> delegate.kind
        }

    override val annotations: List<Annotation>
        get() = when (kindCode) {
            0 -> emptyList()
            else -> delegate.annotations
        }

    override val isInline: Boolean
        get() = when (kindCode) {
            0 -> false
            else -> delegate.isInline
        }

    override val elementsCount: Int
        get() = when (kindCode) {
            0 -> 1
            else -> delegate.elementsCount
        }

    override val isNullable: Boolean
        get() = when (kindCode) {
            0 -> false
            else -> delegate.isNullable
        }

    /**
     * For code 0 the name is the index as text, e.g. index 2 gives "2".
     */
    override fun getElementName(index: Int): String = when (kindCode) {
        0 -> index.toString()
        else -> delegate.getElementName(index)
    }

    override fun getElementIndex(name: String): Int = when (kindCode) {
        0 -> delegate.getElementIndex(name)
        else -> delegate.getElementIndex(name)
    }

    /**
     * For code 0 the delegate is still called, but its answer is discarded and false is returned.
     */
    override fun isElementOptional(index: Int): Boolean = when (kindCode) {
        0 -> { delegate.isElementOptional(index); false }
        else -> delegate.isElementOptional(index)
    }

    override fun getElementAnnotations(index: Int): List<Annotation> = when (kindCode) {
        0 -> { delegate.getElementAnnotations(index); emptyList() }
        else -> delegate.getElementAnnotations(index)
    }

    override fun getElementDescriptor(index: Int): ShapeDescriptor = when (kindCode) {
        0 -> delegate.getElementDescriptor(index)
        else -> delegate.getElementDescriptor(index)
    }
}
