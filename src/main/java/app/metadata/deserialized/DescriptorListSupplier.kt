/*
 * Produces, on each call, either every descriptor of the owning member scope (kind 0) or the
 * owning class's supertypes (any other kind). It calls into owner every time and keeps nothing
 * itself.
 */
package app.metadata.deserialized

import app.scopes.DescriptorKindFilter
import app.scopes.MemberScope

class DescriptorListSupplier(
    private val owner: DeserializedClassMemberScope,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // every descriptor of the scope
            0 -> owner.computeDescriptors(DescriptorKindFilter.ALL, MemberScope.ALL_NAME_FILTER)
            // supertypes of the owning class
            else -> owner.classDescriptor.typeConstructor.supertypes
        }
    }
}
