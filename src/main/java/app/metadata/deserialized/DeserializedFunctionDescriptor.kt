/*
 * Builds a constructor descriptor that carries its ConstructorProto together with the name
 * resolver, type table, version requirement table and container source, and passes all of them on
 * to each copy made by createCopy. A null source becomes SourceElement.NO_SOURCE before it reaches
 * the superclass.
 */
package app.metadata.deserialized

import app.annotation.Annotations
import app.descriptors.ClassDescriptor
import app.descriptors.ConstructorDescriptor
import app.descriptors.DeclarationDescriptor
import app.descriptors.FunctionDescriptor
import app.descriptors.SourceElement
import app.descriptors.impl.ClassConstructorDescriptorImpl
import app.descriptors.impl.TypeTable
import app.metadata.deserialization.NameResolver
import app.metadata.deserialization.VersionRequirementTable
import app.metadata.jvm.PackagePartSource
import app.metadata.proto.ConstructorProto
import app.name.Name

/**
 * Descriptor of a class constructor that keeps its protobuf form
 * together with the tables needed to read it.
 */
class DeserializedFunctionDescriptor(
    containingDeclaration: ClassDescriptor,
    original: ConstructorDescriptor?,
    annotations: Annotations,
    isPrimary: Boolean,
    kind: Int,
    override val proto: ConstructorProto,
    override val nameResolver: NameResolver,
    override val typeTable: TypeTable,
    val versionRequirementTable: VersionRequirementTable,
    override val containerSource: PackagePartSource?,
    source: SourceElement?
) : ClassConstructorDescriptorImpl(
    containingDeclaration, original, annotations, isPrimary,
    kind, source ?: SourceElement.NO_SOURCE
), DeserializedMemberDescriptor {

    /**
     * newName is not used. newOwner must be a ClassDescriptor and original must be a
     * ConstructorDescriptor or null, or the casts throw ClassCastException.
     */
    override fun createCopy(
        kind: Int,
        annotations: Annotations,
        newName: Name?,
        newOwner: DeclarationDescriptor,
        original: FunctionDescriptor?,
        source: SourceElement?
    ): DeserializedFunctionDescriptor {
        // The copy shares this descriptor's proto and tables and keeps its isPrimary, while kind,
        // annotations and source come from the arguments. isCopy is set on the copy after
        // construction.
        return DeserializedFunctionDescriptor(
            newOwner as ClassDescriptor,
            original as ConstructorDescriptor?,
            annotations,
            isPrimary,
            kind,
            proto,
            nameResolver,
            typeTable,
            versionRequirementTable,
            containerSource,
            source
        ).also { it.isCopy = isCopy }
    }

    /**
     * This check and the next three always answer false for this constructor descriptor, whatever
     * the proto holds.
     */
    override fun isTailrec(): Boolean {
        return false
    }

    override fun isExternal(): Boolean {
        return false
    }

    override fun isInline(): Boolean {
        return false
    }

    override fun isSuspend(): Boolean {
        return false
    }
}
