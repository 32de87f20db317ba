/*
 * A serializable pair of a ListItem as style and an IxmeRexOptions as options.
 */
package bond.model

import kotlinx.serialization.Serializable

@Serializable
data class IxmeRex(
    val style: ListItem,
    val options: IxmeRexOptions
)
