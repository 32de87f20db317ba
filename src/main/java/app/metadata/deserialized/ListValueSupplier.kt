/*
 * Returns the list it was built with, the same list for every kind.
 */
package app.metadata.deserialized

class ListValueSupplier(
    private val kind: Int,
    private val list: ArrayList<Any?>
) : () -> List<*> {
    override fun invoke(): List<*> {
        return when (kind) {
            0 -> list
            1 -> list
            else -> list
        }
    }
}
