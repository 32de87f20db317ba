package app.bond.ui

/** An action the bond card screen hands to IxmeRexViewModel.onAction. */
interface ActionSlots

/** An action on the lists a bond is in (add, remove, new list, amount held). */
interface ListAction : ActionSlots

/** An action on a bond from a saved list or the broker rows. */
interface BondSavedAction : ActionSlots

/** A changed setting of the screen (price type). */
interface ValueChange : ActionSlots

/** An action that shows or hides a part of the screen. */
interface ScreenAction : ActionSlots

/** Closes the bond-in-lists sheet. */
data object HideLists : ScreenAction

/** Loads the selected card's broker availability again after a failure. */
data object RetryChart : ActionSlots
