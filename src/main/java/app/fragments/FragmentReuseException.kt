/*
 * Unchecked exception that keeps a fragment reference alongside an optional message.
 */
package app.fragments

import B1.q_2

class FragmentReuseException(
    @JvmField
    val fragment: q_2,
    message: String?,
) : RuntimeException(message)
