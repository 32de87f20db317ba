/*
 * Renders one row of a lazy list. The four untyped arguments are cast to an item scope, an index,
 * a composer object and a changed-bit mask, and the mask is completed for the first two arguments.
 * The row is then either emitted or S() is called on the composer. An emitted row reads the state
 * of items[index] and passes it to BondItems.bondItem, together with the captured settings,
 * formatters, onAction and a StateChangeHandler that is kept through the composer's N()/h0 calls.
 */
package app.bond.ui

import bondlist.BondItems
import kotlin.jvm.internal.Lambda
import app.currency.DateFormatter
import app.currency.NumberFormatter
import garbevo.settings.UserSettingsViewState

class BondListItemLambda(
    private val items: List<IxmeRex>,
    private val viewModel: UserSettingsViewState,
    private val filters: NumberFormatter,
    private val listState: DateFormatter,
    private val onAction: (Any?) -> Unit,
    private val scope: J7.c_2,
    private val isEnabled: M.Z_2<Boolean>
) : Lambda<Any>(4), (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val index = (p2 as Number).toInt()
        val composer = p3 as M.p_2
        val changed = (p4 as Number).toInt()

        // Adds the "changed" bits for the item scope and the index when the caller did not supply them.
        val effectiveChanged = if ((changed and 0b1110) == 0) (if (composer.f(itemScope)) 0b0100 else 0b0010) or changed else changed

        // The index bits sit in 0b01110000. When the caller left them zero, 32 or 16 is ORed in
        // depending on composer.d(index). Example: changed = 0 and d(index) true gives
        // effectiveChanged | 32.
        val finalChanged = if ((changed and 0b01110000) == 0) effectiveChanged or (if (composer.d(index)) 32 else 16) else effectiveChanged

        // The row is emitted unless the bits kept by mask 731 equal exactly 146 and E() is true.
        if ((finalChanged and 731) != 146 || !composer.E()) {
            // items[index] throws IndexOutOfBoundsException when the index lies outside the
            // captured list.
            val ixmeRex = items[index]
            composer.X(-1632257972)
            val bondInfoState = ixmeRex.state
            composer.X(-2130854024)
            val currentScope = scope
            val shouldUpdate = composer.h(currentScope)
            val invalidation = composer.N()
            // A new handler is built when h(currentScope) is true or N() returns the sentinel
            // M.l_2.a, and it is handed to h0 before use. Otherwise the value N() returned is
            // reused.
            val rememberedValue = if (shouldUpdate || invalidation === M.l_2.a) {
                val newValue = StateChangeHandler(1, currentScope, isEnabled)
                composer.h0(newValue)
                newValue
            } else {
                invalidation
            }
            composer.q(false)
            BondItems.bondItem(
                bondInfoState,
                viewModel,
                filters,
                listState,
                null,
                onAction,
                rememberedValue as (Any?) -> Unit,
                composer,
                0
            )
            composer.q(false)
        } else {
            composer.S()
        }
        return Unit
    }
}
