/*
 * Wraps a bond list identifier string as a serializable value.
 */
package bond.model

import kotlinx.serialization.Serializable

@Serializable
data class BondListId(val value: String)
