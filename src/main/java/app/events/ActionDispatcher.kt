/*
 * Turns one UI callback into a state write plus an event, with kind picking the branch: each
 * branch casts the input to the one type it expects, updates the shared state holder and hands an
 * event to onAction. Kinds 1 to 5 replace a Filters value in state with a copy that changes one
 * field, and kinds 9 and up store a BondRole. Kinds 0 and 8 set state to false. A mismatched input
 * or state type makes the cast throw ClassCastException.
 */
package app.events

import M.Z_2
import app.bond.ui.CouponType
import app.bond.ui.CurrencyType
import app.search.DateRange
import filters.Filters
import app.search.PriceRange
import bond.model.BondItem
import model.DisplayOption
import bond.model.ItemType
import model.TypedItem
import model.Volume
import app.bond.chart.BondRole
import app.bond.chart.Role
import app.bond.chart.RoleChanged
import app.bond.chart.RoleSelection
import screen.CouponSelected
import screen.CurrencySelected
import screen.DateRangeSelected
import screen.DialogEvent
import screen.NonQualifiedToggled
import screen.OptionSelected
import screen.PriceRangeSelected
import volume.VolumeChanged

// kind selects which state update and event this callback performs
class ActionDispatcher(
    @JvmField val onAction: (Any?) -> Any?,
    @JvmField val state: Z_2<Any?>,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 forwards the dialog event before clearing state, so onAction runs while
                // state still holds its old value.
                val event = input as DialogEvent
                onAction(event)
                state.value = false
                Unit
            }
            1 -> {
                val priceRange = input as PriceRange
                // Requires state to already hold Filters; the copy keeps every other filter field
                // as it was.
                state.value = (state.value as Filters).copy(priceRange = priceRange)
                onAction(PriceRangeSelected(priceRange))
                Unit
            }
            2 -> {
                val nonQualified = input as Boolean
                state.value = (state.value as Filters).copy(nonQualified = nonQualified)
                onAction(NonQualifiedToggled(nonQualified))
                Unit
            }
            3 -> {
                val currency = input as CurrencyType
                state.value = (state.value as Filters).copy(currency = currency)
                onAction(CurrencySelected(currency))
                Unit
            }
            4 -> {
                val coupon = input as CouponType
                state.value = (state.value as Filters).copy(coupon = coupon)
                onAction(CouponSelected(coupon))
                Unit
            }
            5 -> {
                val dateRange = input as DateRange
                state.value = (state.value as Filters).copy(dateRange = dateRange)
                onAction(DateRangeSelected(dateRange))
                Unit
            }
            6 -> {
                val type = input as ItemType
                // The event sent is the TypedItem read back from state, the same object just
                // written.
                state.value = TypedItem(type)
                val value = state.value as TypedItem
                onAction(value)
                Unit
            }
            7 -> {
                val option = input as DisplayOption
                state.value = option
                onAction(OptionSelected(option))
                Unit
            }
            8 -> {
                val newVolume = input as Volume
                // State is set to false rather than to the volume; only the event carries
                // newVolume.
                state.value = false
                onAction(VolumeChanged(newVolume))
                Unit
            }
            9 -> {
                val item = input as BondItem
                state.value = BondRole(Role.Bond, item)
                // The RoleChanged event wraps the BondRole just stored, cast to RoleSelection.
                onAction(RoleChanged(state.value as RoleSelection))
                Unit
            }
            10 -> {
                val item = input as BondItem
                state.value = BondRole(Role.Issuer, item)
                onAction(RoleChanged(state.value as RoleSelection))
                Unit
            }
            else -> {
                // Reached for every kind outside 0 to 10, including negative ones, so any such
                // kind records the item as Guarantor.
                val item = input as BondItem
                state.value = BondRole(Role.Guarantor, item)
                onAction(RoleChanged(state.value as RoleSelection))
                Unit
            }
        }
    }
}
