/*
 * Draws a footer inside a caller's RowScope: a label, a subtitle chosen by the current
 * DisplayMode, and an icon button that flips flagState. The subtitle reads styleState and the
 * button's enabled flag comes from actionEnabled in colorsState, so a change in either state
 * recomposes this content.
 */
package app.bond.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.bond.ui3.TextComposables
import app.text.AlternateModeText
import app.text.DefaultModeText
import bond.model.DisplayMode

internal class CardFooterContent(
        private val context: Context,
        private val styleState: MutableState<DisplayMode>,
        private val flagState: MutableState<Boolean>,
        private val colorsState: State<CardUiState>,
) {

        @Composable
        operator fun invoke(scope: RowScope) {
                // The scope is needed so the Column can take weight(1f) and push the button to the
                // end of the row.
                with(scope) {
                        Column(modifier = Modifier.weight(1f)) {
                                TextComposables.LabelText(
                                        text = stringResource(R.string.time_format_high_point),
                                        color = TextComposables.labelColor().copy(alpha = F.d_2.a.current),
                                )
                                // Only ordinals 0 and 1 map to a text; a DisplayMode with any
                                // higher ordinal throws here.
                                val subtitle = when (styleState.value.ordinal) {
                                        0 -> DefaultModeText
                                        1 -> AlternateModeText
                                        else -> throw NoWhenBranchMatchedException()
                                }
                                TextComposables.BodyText(
                                        text = subtitle.asString(context),
                                        color = K.j0_2.a.current.A.copy(alpha = F.d_2.a.current),
                                )
                        }
                        // The toggle reads flagState at click time, so the lambda remembered
                        // without keys still flips the latest value: false becomes true, true
                        // becomes false.
                        IconButton(
                                onClick = remember { { flagState.value = !flagState.value } },
                                enabled = colorsState.value.actionEnabled,
                                content = BondIcons.footerIcon,
                        )
                }
        }

}
