package app.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import common.AppIcon

/**
 * A single stateless instance. The same icon is emitted on every call.
 */
object FabIconContent : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        input1: Any?,
        input2: Any?,
        input3: Any?
    ): Any? {
        val rowScope = input1 as RowScope
        val composer = input2 as Composer
        val changed = (input3 as Number).toInt()
        // When the bits of 0x11 equal 16 and the composer is skipping, the group is skipped and the icon is not emitted.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Kotlin calls a composable only from composable code: the icon is a composable lambda,
            // run with this composer (its compiled form takes the composer and the changed flags).
            val icon: @Composable () -> Unit = {
                Icon(
                    painterResource(AppIcon.FabSearch.icon()),
                    "icon_fab_search"
                )
            }
            @Suppress("UNCHECKED_CAST")
            (icon as (Composer, Int) -> Unit)(composer, 0)
        }
        return Unit
    }
}
