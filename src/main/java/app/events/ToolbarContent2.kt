/*
 * Draws one of four toolbar icons chosen by kind, reading the shared state holder for its input.
 * Kinds 0 and 1 show a clear button only while the text inside an H0.u_2 value is non-empty. Kind
 * 2 turns a Boolean into 180 or 0 for S3.b_2.g0 on a down arrow. The fallback kind picks the icon
 * of the view mode the toggle would switch to. Every kind applies the same low-two-bits test on
 * the second argument that can cut drawing short.
 */
package app.events

import app.bondlist.BondListComposables
import app.common.AppIcon
import app.bond.chart.MatrixViewMode
import app.bond.chart.TableViewMode
import app.bond.chart.ViewMode
import app.viewmode.ViewModeState

class ToolbarContent2(
    val state: M.Z_2,
    val kind: Int
) : k6.n_2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = o as M.p_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val state = this.state
                    // With empty text nothing is drawn, and no action is looked up or created.
                    if ((state.value as H0.u_2).a.p.length > 0) {
                        composer.X(-1308533738)
                        var action = composer.N()
                        if (action === M.l_2.a) {
                            // The BackIconAction is created only when composer.N() returns the
                            // M.l_2.a marker and is then kept; kind 1 builds it with 12 instead of
                            // 0 and uses BondListComposables content.
                            action = BackIconAction(state, 0)
                            composer.h0(action)
                        }
                        val onClick = action as k6.a_2
                        composer.q(false)
                        K.T0_2.g(onClick, null, false, null, null, ComposableLambdas.clearButtonContent, composer, 196614, 30)
                    }
                }
            }
            1 -> {
                val composer = o as M.p_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val state = this.state
                    if ((state.value as H0.u_2).a.p.length > 0) {
                        composer.X(-342455066)
                        var action = composer.N()
                        if (action === M.l_2.a) {
                            action = BackIconAction(state, 12)
                            composer.h0(action)
                        }
                        val onClick = action as k6.a_2
                        composer.q(false)
                        K.T0_2.g(onClick, null, false, null, null, BondListComposables.clearButtonContent, composer, 196614, 30)
                    }
                }
            }
            2 -> {
                val composer = o as M.p_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val painter = x.c0_2.c(AppIcon.ArrowDown.resId, composer)
                    val tint = (composer.k(K.j0_2.a) as K.h0_2).a
                    // A true state gives 180.0f and false gives 0.0f; a state whose value is not a
                    // Boolean fails the cast.
                    K.L0_2.a(
                        painter, null,
                        S3.b_2.g0(Y.l_2.a, if (this.state.value as Boolean) 180.0f else 0.0f),
                        tint, composer, 48, 0
                    )
                }
            }
            else -> {
                val composer = o as M.p_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val value = this.state.value as ViewModeState
                    // The icon shows the mode the toggle switches to
                    var next: ViewMode = MatrixViewMode
                    val current = value.kind
                    // Trace: a current MatrixViewMode equals next, so next becomes
                    // TableViewMode(false) and its icon is drawn; a current TableViewMode leaves
                    // next as MatrixViewMode.
                    if (current == next) {
                        next = TableViewMode(false)
                    } else if (current !is TableViewMode) {
                        // A ViewModeState whose kind is neither mode throws B1.p_2 before anything
                        // is drawn.
                        throw B1.p_2()
                    }
                    K.L0_2.a(
                        x.c0_2.c(next.icon.resId, composer), "icon schedule",
                        null, (composer.k(K.j0_2.a) as K.h0_2).a, composer, 48, 4
                    )
                }
            }
        }
        return Unit
    }
}
