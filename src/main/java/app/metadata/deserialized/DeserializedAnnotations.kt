/*
 * Exposes a list of annotation descriptors produced by compute through a LazyValue tied to the
 * storage manager, so the list is not built at construction. isEmpty and iterator both read that
 * same delegated value.
 */
package app.metadata.deserialized

import app.annotation.Annotations
import app.annotation.AnnotationDescriptor
import app.storage.LazyValue
import app.storage.StorageManager
import app.storage.getValue

/**
 * A lazy implementation of [Annotations].
 */
open class DeserializedAnnotations(
    storageManager: StorageManager,
    compute: () -> List<AnnotationDescriptor>
) : Annotations {
    private val annotations by LazyValue(storageManager, compute, 0)

    override val isEmpty: Boolean
        get() = annotations.isEmpty()

    final override fun iterator(): Iterator<AnnotationDescriptor> {
        return annotations.iterator()
    }
}
