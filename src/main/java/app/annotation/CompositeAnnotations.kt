/*
 * Presents a set of annotations drawn from one of three sources chosen when it is built: a plain
 * descriptor list, several Annotations combined in argument order, or one FqName that answers only
 * to findAnnotation. Each member switches on delegateKind and casts delegates to the type its
 * constructor stored.
 */
package app.annotation

import app.descriptor.MarkerAnnotationDescriptor
import app.name.FqName

// delegateKind 0: plain list of annotations, 1: list of Annotations to combine,
// 2: single fq name that is matched by findAnnotation
@Suppress("UNCHECKED_CAST")
class CompositeAnnotations : Annotations {
    private val delegateKind: Int
    /**
     * Typed Any because it holds a List or an FqName depending on delegateKind; every cast below
     * relies on the two fields being set together.
     */
    private val delegates: Any

    constructor(delegateKind: Int, delegates: List<AnnotationDescriptor>) {
        this.delegateKind = delegateKind
        this.delegates = delegates
    }

    constructor(vararg delegates: Annotations) {
        delegateKind = 1
        this.delegates = delegates.toList()
    }

    constructor(fqNameToMatch: FqName) {
        delegateKind = 2
        delegates = fqNameToMatch
    }

    override fun isEmpty(): Boolean = when (delegateKind) {
        0 -> (delegates as List<AnnotationDescriptor>).isEmpty()
        // A combination is empty only if every part is; with no parts at all, all returns true.
        1 -> (delegates as List<Annotations>).all { it.isEmpty() }
        else -> false
    }

    override fun iterator(): Iterator<AnnotationDescriptor> = when (delegateKind) {
        0 -> (delegates as List<AnnotationDescriptor>).iterator()
        // Parts are flattened lazily in argument order.
        1 -> (delegates as List<Annotations>).asSequence().flatMap { it }.iterator()
        else -> emptyList<AnnotationDescriptor>().iterator()
    }

    override fun hasAnnotation(fqName: FqName): Boolean = when (delegateKind) {
        0 -> super.hasAnnotation(fqName)
        1 -> (delegates as List<Annotations>).asSequence().any { it.hasAnnotation(fqName) }
        else -> super.hasAnnotation(fqName)
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = when (delegateKind) {
        0 -> super.findAnnotation(fqName)
        // The first part in argument order with a match wins, so earlier Annotations shadow later
        // ones.
        1 -> (delegates as List<Annotations>).asSequence().mapNotNull { it.findAnnotation(fqName) }.firstOrNull()
        else -> if (fqName == delegates as FqName) MarkerAnnotationDescriptor else null
    }

    override fun toString(): String = if (delegateKind == 0) delegates.toString() else super.toString()
}
