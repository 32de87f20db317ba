/*
 * Stateless singleton holding no annotations: it reports empty, iterates nothing, finds nothing
 * and prints as EMPTY.
 */
package app.annotation

import app.name.FqName

object EmptyAnnotations : Annotations {
    override fun isEmpty(): Boolean = true
    override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = null
    override fun toString(): String = "EMPTY"
}
