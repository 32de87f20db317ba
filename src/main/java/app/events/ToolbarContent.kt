/*
 * Provides composable slot content for a toolbar, chosen by kind, each call taking a scope or
 * text, a composer and change flags. Kinds 0 to 2 wrap the captured value, a no-argument function,
 * in a click object kept in a composer slot and attach it to an icon. The wrapper is rebuilt only
 * when that function changes or the slot is empty. The remaining kind renders the actions of an
 * ActionsAppBar held in value, and nothing for the plain and empty variants.
 */
package app.events

import K.L0_2
import K.T0_2
import K.h0_2
import K.j0_2
import appbar.ActionsAppBar
import appbar.EmptyAppBar
import appbar.PlainAppBar
import clicks.ClickAction
import screen.ScreenAction
import topbar.AppBarType
import app.scroll.a0_2
import app.bond.card.c0_2

// kind selects which toolbar slot content is emitted
class ToolbarContent(
    @JvmField val kind: Int,
    @JvmField val value: Any?
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(input1: Any?, input2: Any?, input3: Any?): Any? {
        when (kind) {
            0 -> {
                val rowScope = input1 as a0_2
                val composer = input2 as M.p_2
                val changed = (input3 as Number).toInt()
                // With changed 16 the masked bits equal 16, so composer.E() decides whether
                // composer.S() runs instead; with 17 the mask gives 17 and content is always
                // emitted.
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    composer.X(-923906660)
                    val onClick = value as () -> Any?
                    val invalid = composer.f(onClick)
                    var remembered = composer.N()
                    if (invalid || remembered === M.l_2.a) {
                        // Kind 0 wraps the click as ClickAction 3, and the icon slot content is
                        // ComposableLambdas.USER_MENU_ICON_LAMBDA.
                        remembered = ClickAction(3, onClick)
                        composer.h0(remembered)
                    }
                    val onIconClick = remembered as () -> Any?
                    composer.q(false)
                    T0_2.g(
                        onIconClick,
                        null,
                        false,
                        null,
                        null,
                        ComposableLambdas.USER_MENU_ICON_LAMBDA,
                        composer,
                        196608,
                        30
                    )
                }
                return Unit
            }
            1 -> {
                val text = input1 as String
                val composer = input2 as M.p_2
                val changed = (input3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    val painter = c0_2.c(2131230913, composer)
                    val tint = (composer.k(j0_2.a) as h0_2).a
                    val iconModifier = androidx.compose.foundation.layout.c_2.i(Y.l_2.a, 16f)
                    composer.X(-779626488)
                    val onClick = value as () -> Any?
                    val invalid = composer.f(onClick)
                    var remembered = composer.N()
                    if (invalid || remembered === M.l_2.a) {
                        // Kinds 1 and 2 emit the same icon and description; they differ only in
                        // the wrapper, ClickAction 18 here and ScreenAction 7 in kind 2, and in
                        // the group key.
                        remembered = ClickAction(18, onClick)
                        composer.h0(remembered)
                    }
                    val onIconClick = remembered as () -> Any?
                    composer.q(false)
                    // The click wrapper reaches the icon only through the modifier built by
                    // androidx.compose.foundation.a_2.e, not through a separate callback
                    // parameter.
                    L0_2.a(
                        painter,
                        "\u0418\u043a\u043e\u043d\u043a\u0430 \u043d\u0430\u0441\u0442\u0440\u043e\u0435\u043a",
                        androidx.compose.foundation.a_2.e(7, iconModifier, onIconClick, false),
                        tint,
                        composer,
                        48,
                        0
                    )
                }
                return Unit
            }
            2 -> {
                val text = input1 as String
                val composer = input2 as M.p_2
                val changed = (input3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    val painter = c0_2.c(2131230913, composer)
                    val tint = (composer.k(j0_2.a) as h0_2).a
                    val iconModifier = androidx.compose.foundation.layout.c_2.i(Y.l_2.a, 16f)
                    composer.X(1738462107)
                    val onClick = value as () -> Any?
                    val invalid = composer.f(onClick)
                    var remembered = composer.N()
                    if (invalid || remembered === M.l_2.a) {
                        remembered = ScreenAction(7, onClick)
                        composer.h0(remembered)
                    }
                    val onIconClick = remembered as () -> Any?
                    composer.q(false)
                    L0_2.a(
                        painter,
                        "\u0418\u043a\u043e\u043d\u043a\u0430 \u043d\u0430\u0441\u0442\u0440\u043e\u0435\u043a",
                        androidx.compose.foundation.a_2.e(7, iconModifier, onIconClick, false),
                        tint,
                        composer,
                        48,
                        0
                    )
                }
                return Unit
            }
            else -> {
                val rowScope = input1 as a0_2
                val composer = input2 as M.p_2
                var changed = (input3 as Number).toInt()
                // When bits 6 are clear, the flags gain 4 if composer.f(rowScope) returns true and
                // 2 otherwise, so the skip test below sees one of them.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(rowScope)) 4 else 2)
                }
                // Worked example: changed 16 becomes 18 via the 2 bit, and 18 and 0x13 = 18 allows
                // skipping; with the 4 bit it becomes 20, 20 and 0x13 = 16, and content is
                // emitted.
                if ((changed and 0x13) == 18 && composer.E()) {
                    composer.S()
                } else {
                    val appBar = value as AppBarType
                    // only the actions variant renders anything in this slot
                    if (appBar !is PlainAppBar && appBar !is EmptyAppBar) {
                        if (appBar !is ActionsAppBar) {
                            // Any AppBarType subtype other than the three named here throws
                            // NoWhenBranchMatchedException during composition.
                            throw NoWhenBranchMatchedException()
                        }
                        // Only the scope bits are passed on: changed 22 gives 22 and 0xe = 6.
                        appBar.actions.invoke(rowScope, composer, changed and 0xe)
                    }
                }
                return Unit
            }
        }
    }
}
