/*
 * Draws one row of a lazy list through q, with the behaviour fixed by the variant that each
 * constructor sets. Variant 0 reads its entry by index from a shared holder of bond.model.V_2
 * items. Depending on m8.d_2.h0, it either wraps BondItemContent under the entry's a field with
 * the R8.A_2 value or calls m8.d_2.z. Variant 1 draws one filter, flags whether it is the one held
 * in selectedItemState, and builds its click handler from onItem. The fields items and state are
 * typed Any and cast back per variant.
 */
package app.bond.ui

import kotlin.jvm.internal.Ref

/**
 * Item content for the reorderable bond list (variant 0) and the filter list (variant 1).
 */
class LazyItemContent2 private constructor(
    val variant: Int,
    val items: Any,
    val onItem: (Any?) -> Unit,
    val state: Any
) : k6.p_2<Any?, Any?, Any?, Any?, Any?> {

    constructor(
        filters: List<*>,
        onConfirm: (Any?) -> Unit,
        selectedItemState: M.Z_2<bond.model.F_2?>
    ) : this(1, filters, onConfirm, selectedItemState)

    constructor(
        listHolder: Ref.ObjectRef<List<bond.model.V_2>>,
        reorderState: R8.A_2,
        onItem: (Any?) -> Unit
    ) : this(0, listHolder, onItem, reorderState)

    /**
     * p1 is read only by variant 0, p2 is the row index, p3 the composer and p4 the incoming bits;
     * the result is always Unit.
     */
    override fun q(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as M.p_2
                val changed = (p4 as Number).toInt()
                // Each bit pair is filled only when its bits in changed are zero; for example,
                // changed 0 with f false and d false gives 2 or 16 = 18.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // The row is skipped only when bits 0x80, 0x10 and 0x2 are set, 0x1 is clear and
                // E() is true; 18 and 0x93 gives 18, not 146, so the body runs.
                if ((dirty and 0x93) == 146 && composer.E()) {
                    composer.S()
                } else {
                    val listHolder = items as Ref.ObjectRef<List<bond.model.V_2>>
                    val bond = listHolder.element[index]
                    if (!m8.d_2.h0(bond)) {
                        composer.X(-948342888)
                        val key = listHolder.element[index].a
                        val content = U.b_2.c(-978732090, BondItemContent(listHolder, index, onItem), composer)
                        com.google.android.gms.internal.measurement.w1_2.F(
                            scope, state as R8.A_2, key, content, composer, (dirty and 0xe) or 0x180000
                        )
                        composer.q(false)
                    } else {
                        composer.X(-947321035)
                        val item = listHolder.element[index]
                        m8.d_2.z(item, false, onItem, null, Y.l_2.a, composer, 24624)
                        composer.q(false)
                    }
                }
            }
            else -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as M.p_2
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 0x30) == 0) {
                    changed or (if (composer.d(index)) 32 else 16)
                } else {
                    changed
                }
                if ((dirty and 0x91) == 144 && composer.E()) {
                    composer.S()
                } else {
                    val filters = items as List<*>
                    // The same element is read twice; isSelected compares it with
                    // selectedItemState.value by identity, so an equal but distinct filter counts
                    // as not selected.
                    val filter = filters[index] as bond.model.F_2
                    val current = filters[index]
                    val selectedItemState = state as M.Z_2<bond.model.F_2?>
                    val isSelected = current === selectedItemState.value
                    composer.X(-69198868)
                    val callbackChanged = composer.f(onItem)
                    var onClick = composer.N()
                    // Only a change in onItem or an M.l_2.a result from N rebuilds the handler;
                    // selectedItemState is captured but not checked.
                    if (callbackChanged || onClick === M.l_2.a) {
                        onClick = D5.A_2(onItem, selectedItemState, 7)
                        composer.h0(onClick)
                    }
                    composer.q(false)
                    S3.b_2.k(filter, isSelected, onClick as (Any?) -> Unit, composer, 0)
                }
            }
        }
        return Unit
    }
}
