package app.currency

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the bond card's controls: the payment schedule's matrix and table views (app.bond.chart.ViewMode). */
enum class IconType(val vector: ImageVector) {
    ScheduleMatrix(Icons.Filled.DateRange),
    ScheduleTable(Icons.Filled.Menu),
}
