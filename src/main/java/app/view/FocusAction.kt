/*
 * Wraps one of two focus operations as a parameterless ActionCallback: it either passes the
 * inverted flag to a boolean callback or clears or requests focus on a view. The public
 * constructor used fixes kind, which invoke switches on.
 */
package app.view

import callback.ActionCallback
import callback.BooleanCallback
import ui.FocusableView

class FocusAction private constructor(
    // 0: passes the negated flag to a callback; 1: clears or requests focus on a view
    private val kind: Int,
    private val clearFocus: Boolean,
    private val target: Any,
) : ActionCallback {
    constructor(target: BooleanCallback, clearFocus: Boolean) : this(
        kind = 0,
        clearFocus = clearFocus,
        target = target,
    )

    constructor(clearFocus: Boolean, target: FocusableView) : this(
        kind = 1,
        clearFocus = clearFocus,
        target = target,
    )

    override fun invoke() {
        when (kind) {
            // clearFocus true sends false, and false sends true.
            0 -> (target as BooleanCallback).invoke(!clearFocus)
            else -> {
                // This cast holds because only the FocusableView constructor sets kind to 1.
                val view = target as FocusableView
                if (clearFocus) {
                    view.clearFocus()
                } else {
                    view.requestFocus()
                }
            }
        }
    }
}
