/*
 * Serializable listing filter that holds only a coupon type, with ANY as the default.
 */
package bond.model

import android.content.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.seltaren.garbevo.model.Listing.Filters")
data class Filters(
    val couponType: ItemType
) {
    companion object {
        val DEFAULT = Filters(ItemType.ANY)
    }

    fun toDisplayString(context: Context): String {
        var displayString = ""
        // ANY yields an empty string; any other type returns its text formatted with the context.
        if (couponType != ItemType.ANY) {
            displayString += if (displayString.isNotEmpty()) {
                ", " + couponType.text().format(context).lowercase()
            } else {
                couponType.text().format(context)
            }
        }

        return displayString
    }
}
