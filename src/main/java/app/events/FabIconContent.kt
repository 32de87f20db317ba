package app.events

import K.L0_2
import icons.AppIcon
import app.scroll.a0_2
import app.bond.card.c0_2

/**
 * A single stateless instance. The same icon is emitted on every call.
 */
object FabIconContent : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        input1: Any?,
        input2: Any?,
        input3: Any?
    ): Any? {
        val rowScope = input1 as a0_2
        val composer = input2 as M.p_2
        val changed = (input3 as Number).toInt()
        // When the bits of 0x11 equal 16 and E() is true, S is called and the icon is not emitted.
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.S()
        } else {
            L0_2.a(
                c0_2.c(AppIcon.FabSearch.resId(), composer),
                "icon_fab_search",
                null,
                0L,
                composer,
                48,
                12
            )
        }
        return Unit
    }
}
