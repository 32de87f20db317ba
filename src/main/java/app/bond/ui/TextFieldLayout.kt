/*
 * Decorates a text field. f either skips recomposition or passes the stored label, icons, colors,
 * flags and interaction source to defaults.b, together with a shape and padding it fetches.
 */
package app.bond.ui

import app.onboarding.ContentLambda

class TextFieldLayout(
    val textState: H0.u_2,
    val enabled: Boolean,
    val interactionSource: u.l_2,
    val label: U.a_2,
    val leadingIcon: U.a_2?,
    val trailingIcon: U.a_2?,
    val colors: K.C2_2,
) : k6.o_2 {
    override fun f(textField: Any?, composerArg: Any?, changedArg: Any?): Any {
        // The untyped arguments are cast directly, so a wrong argument type throws
        // ClassCastException.
        val innerTextField = textField as k6.n_2
        val composer = composerArg as M.p_2
        var changed = (changedArg as Number).toInt()
        if ((changed and 6) == 0) {
            // If no bits under mask 6 are set, this adds 4 when composer.h(innerTextField) is true
            // and 2 otherwise.
            changed = changed or if (composer.h(innerTextField)) 4 else 2
        }
        // Skips the decoration when the arguments are unchanged and the composer allows skipping
        if ((changed and 0x13) == 18 && composer.E()) {
            composer.S()
        } else {
            val defaults = K.G2_2.a
            val text = textState.a.p
            val visualTransformation = H0.D_2.a
            composer.X(-568930314)
            // Each icon slot sits between composer.X and composer.q(false), so the pair stays
            // balanced even when the icon is null.
            val leading = if (leadingIcon == null) null else U.b_2.c(-1834389942, ContentLambda(leadingIcon, 1), composer)
            composer.q(false)
            composer.X(-568924999)
            val trailing = if (trailingIcon != null) U.b_2.c(-287327198, ContentLambda(trailingIcon, 2), composer) else null
            composer.q(false)
            val shape = K.g2_2.a(composer)
            val contentPadding = K.G2_2.d(defaults)
            // The last three arguments are flag words: changed shl 3 and 0x70 moves the low bits
            // up three places, so changed 4 becomes 32, which with 0x6c00 gives 27680.
            defaults.b(
                text,
                innerTextField,
                enabled,
                true,
                visualTransformation,
                interactionSource,
                null,
                label,
                leading,
                trailing,
                shape,
                colors,
                contentPadding,
                TextFieldSingletons.container,
                composer,
                changed shl 3 and 0x70 or 0x6c00,
                113246208,
                14528
            )
        }
        return Unit
    }
}
