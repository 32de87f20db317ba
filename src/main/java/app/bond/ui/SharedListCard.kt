/*
 * Wraps a CardListHolder as an Identifiable item.
 */
package app.bond.ui

import app.ui.card.CardListHolder
import com.google.android.gms.internal.measurement.w1_2

data class SharedListCard internal constructor(
    val state: CardListHolder,
) : Identifiable {
    /**
     * The id is recomputed by w1_2.b0(this) on every read.
     */
    override val id: String
        get() = w1_2.b0(this)
}
