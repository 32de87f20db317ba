/*
 * Draws a selection marker into a DrawScope sized by the bounds state. A baseline always runs
 * across the full width 4dp above the bottom, and further marks depend on the two styles.
 * selectionType is mapped through SwitchMapHolder.styleSwitchMap, while edgeStyle is matched on
 * its raw ordinal, so reordering the enum affects the two differently. Every path is stroked 1dp
 * wide in the one given colour.
 */
package app.ui.card

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

class SelectionCanvasDrawer(
    private val color: Color,
    private val selectionType: SelectionStyle,
    private val edgeStyle: SelectionStyle,
    private val bounds: MutableState<IntSize>,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        with(p1 as DrawScope) {
            // strokeWidth serves as a 4dp offset rather than a stroke: at density 2 with a bounds
            // height of 100px it is 8px, which puts top at 92.
            val strokeWidth = 4f.dp.toPx()
            val lineWidth = 1f.dp.toPx()
            val rectangle = bounds.value
            val top = rectangle.height.toFloat() - strokeWidth
            val right = rectangle.width.toFloat()
            val LineWidth = Stroke(width = lineWidth)
            drawPath(
                Path().apply {
                    reset()
                    moveTo(0f, top)
                    lineTo(right, top)
                    close()
                },
                this@SelectionCanvasDrawer.color,
                style = LineWidth,
            )
            // Branches are picked through the compiled ordinal mapping of the style enum
            if (when (SwitchMapHolder.styleSwitchMap[selectionType.ordinal]) {
                    1 -> true
                    else -> false
                }
            ) {
                // Mapped value 1 adds a left edge from the bottom corner up to the baseline.
                val left = 0f
                val bottom = rectangle.height.toFloat()
                drawPath(
                    Path().apply {
                        reset()
                        moveTo(left, bottom)
                        lineTo(left, top)
                        close()
                    },
                    this@SelectionCanvasDrawer.color,
                    style = LineWidth,
                )
            }
            if (when (SwitchMapHolder.styleSwitchMap[selectionType.ordinal]) {
                    2 -> true
                    else -> false
                }
            ) {
                // Mapped value 2 adds a vertical tick 70dp in from the right, spanning one offset
                // above and below the baseline; at density 2, with an 8px offset, that is 16px
                // tall.
                val centre = rectangle.width.toFloat() - 70f.dp.toPx()
                drawPath(
                    Path().apply {
                        reset()
                        moveTo(centre, top - strokeWidth)
                        lineTo(centre, top + strokeWidth)
                        close()
                    },
                    this@SelectionCanvasDrawer.color,
                    style = LineWidth,
                )
            }
            // Ordinal 1 draws a chevron whose tip is the baseline's right end, and ordinal 2 draws
            // a closed four-point shape rising 18dp above it; any other ordinal adds nothing.
            when (edgeStyle.ordinal) {
                1 -> drawPath(
                    Path().apply {
                        reset()
                        moveTo(right - strokeWidth, top - strokeWidth)
                        lineTo(right, top)
                        lineTo(right - strokeWidth, top + strokeWidth)
                        close()
                    },
                    this@SelectionCanvasDrawer.color,
                    style = LineWidth,
                )
                2 -> drawPath(
                    Path().apply {
                        reset()
                        moveTo(right, top)
                        lineTo(right, top - 18f.dp.toPx())
                        lineTo(right - 6f.dp.toPx(), top - 15f.dp.toPx())
                        lineTo(right, top - 12f.dp.toPx())
                        close()
                    },
                    this@SelectionCanvasDrawer.color,
                    style = LineWidth,
                )
            }
            return Unit
        }
    }
}
