/*
 * Supplies composable content for three screen slots, chosen by kind, from three captured values
 * whose meaning depends on that kind. Kind 0 passes a click callback to T0_2.g, and passes the
 * dialog flag, the options and the dismiss and confirm callbacks to w1_2.G. The captured third
 * value is the Boolean state those callbacks toggle. The callbacks are kept in composer slots, so
 * later recompositions reuse the same instances. Kind 1 wraps DialogContent built from a Context
 * and two actions, and any other kind hands the captured values to T0_2.h.
 */
package app.events

import android.content.Context
import K.H0_2
import K.T0_2
import K.a3_2
import K.h0_2
import K.j0_2
import K.n0_2
import M.A0_2
import M.Z_2
import com.google.android.gms.internal.measurement.w1_2
import e0.G
import filters.SearchUiState
import r0.V_2
import screen.DialogContent
import theme.AppColors

// kind selects which composable content is emitted and how the captured values are read
class SearchScreenContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * Fixes kind to 1, the only branch that casts first to Context and second and third to
     * no-argument functions.
     */
    constructor(
        context: Context,
        firstAction: () -> Any?,
        secondAction: () -> Any?
    ) : this(context, firstAction, secondAction, 1)

    override fun invoke(input1: Any?, input2: Any?): Any? {
        val result = Unit
        when (kind) {
            0 -> {
                val composer = input1 as M.p_2
                // When the low two bits of the flags equal 2 and composer.E() returns true,
                // composer.S() runs and nothing else in this branch is emitted; flags 6 give 6 and
                // 3 = 2 and reach that check, while flags 1 give 1 and always emit.
                if (((input2 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    composer.Y(733328855)
                    val modifier = Y.l_2.a
                    val measurePolicy = v.n_2.c(Y.b_2.p, false, composer)
                    composer.Y(-1323940314)
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val nodeFactory = t0.i_2.b
                    val materializer = V_2.h(modifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, measurePolicy, t0.i_2.e)
                    M.d_2.R(composer, localMap, t0.i_2.d)
                    val setCompoundHash = t0.i_2.f
                    if (composer.O || composer.N() != compoundKeyHash) {
                        Y3.i_2.u(compoundKeyHash, composer, compoundKeyHash, setCompoundHash)
                    }
                    Y3.i_2.v(0, materializer, A0_2(composer), composer, 2058660585)
                    val colorConstant = e0.s_2.h
                    val palette = AppColors.palette
                    val containerColor = G.d(4292469759L)
                    composer.Y(999008085)
                    val contentColorLocal = n0_2.a
                    val contentColor = (composer.k(contentColorLocal) as e0.s_2).a
                    val disabledContainerColor = e0.s_2.g
                    val disabledContentColor = e0.s_2.b(0.38F, contentColor)
                    val colorScheme = composer.k(j0_2.a) as h0_2
                    composer.Y(1437915677)
                    // default button colors are cached on the color scheme
                    var defaultColors: H0_2? = colorScheme.Q
                    // Built once from the local content color and stored on colorScheme.Q; later
                    // compositions reuse the stored value even if that color has since changed.
                    if (defaultColors == null) {
                        val localContentColor = (composer.k(contentColorLocal) as e0.s_2).a
                        val transparent = e0.s_2.f
                        defaultColors = H0_2(
                            transparent,
                            localContentColor,
                            transparent,
                            e0.s_2.b(0.38F, localContentColor)
                        )
                        colorScheme.Q = defaultColors
                    }
                    composer.q(false)
                    // Fixed container color, the current content color, and a disabled content
                    // color derived with factor 0.38 override the cached defaults.
                    val buttonColors = defaultColors.a(
                        containerColor,
                        contentColor,
                        disabledContainerColor,
                        disabledContentColor
                    )
                    composer.q(false)
                    val iconModifier = androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.b_2.l(modifier, 8f, 0.0F, 12f, 0.0F, 10),
                        32f
                    )
                    composer.X(864017275)
                    var openDialog = composer.N()
                    val empty = M.l_2.a
                    val dialogState = third as Z_2<Any?>
                    // The slot holds M.l_2.a only before anything is stored, so StateToggle kind 1
                    // is created once and kept; dialogState is not compared, so the toggle stays
                    // bound to the first state holder it saw.
                    if (openDialog === empty) {
                        openDialog = StateToggle(dialogState, 1)
                        composer.h0(openDialog)
                    }
                    val onIconClick = openDialog as () -> Any?
                    composer.q(false)
                    T0_2.g(
                        onIconClick,
                        iconModifier,
                        false,
                        buttonColors,
                        null,
                        ComposableLambdas.LEADING_ICON,
                        composer,
                        196662,
                        20
                    )
                    // dialogState must hold a Boolean; ActionDispatcher kind 0 writes false to it
                    // after a confirm.
                    val showDialog = dialogState.value as Boolean
                    val options = (first as SearchUiState).dialogOptions
                    composer.X(864040444)
                    var dismiss = composer.N()
                    if (dismiss === empty) {
                        // Dismiss uses StateToggle kind 2 on the same state holder, remembered
                        // once like the click callback.
                        dismiss = StateToggle(dialogState, 2)
                        composer.h0(dismiss)
                    }
                    val onDismiss = dismiss as () -> Any?
                    composer.q(false)
                    composer.X(864042453)
                    val onAction = second as (Any?) -> Any?
                    val actionChanged = composer.f(onAction)
                    var confirm = composer.N()
                    // Rebuilt whenever composer.f(onAction) returns true, as well as on an empty
                    // slot, because this callback captures onAction itself.
                    if (actionChanged || confirm === empty) {
                        // Kind 0 forwards the DialogEvent to onAction and then sets dialogState to
                        // false.
                        confirm = ActionDispatcher(onAction, dialogState, 0)
                        composer.h0(confirm)
                    }
                    val onConfirm = confirm as (Any?) -> Any?
                    composer.q(false)
                    w1_2.G(showDialog, options, onDismiss, onConfirm, null, composer, 384)
                    q7.f.n(composer, false, true, false, false)
                }
                return result
            }
            1 -> {
                val composer = input1 as M.p_2
                if (((input2 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    // The DialogContent casts fail with ClassCastException if this object was
                    // built through the primary constructor with other value types.
                    T0_2.b(
                        androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 24f),
                        B.f.a(28f),
                        null,
                        null,
                        U.b_2.c(
                            539318167,
                            DialogContent(first as Context, second as () -> Any?, third as () -> Any?),
                            composer
                        ),
                        composer,
                        196608,
                        28
                    )
                }
                return result
            }
            else -> {
                val composer = input1 as M.p_2
                if (((input2 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    // Any kind other than 0 and 1 lands here, with first cast to h0_2, second to
                    // a3_2 and third to U.a_2.
                    val content = third as U.a_2
                    T0_2.h(first as h0_2, null, second as a3_2, content, composer, 0)
                }
                return result
            }
        }
    }
}
