package app.bond.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * The two parts of a user-menu entry that UserMenuIconLambda draws, as source: Java cannot call
 * Text and Icon with a colour (their names are mangled for the Color value class).
 */
@Composable
fun UserMenuItemTitle(resId: Int) {
    Text(stringResource(resId), color = MaterialTheme.colorScheme.onSurface)
}

/** The entry's icon, tinted in the theme's onSurfaceVariant colour. */
@Composable
fun UserMenuItemIcon(iconRes: Int) {
    Icon(painterResource(iconRes), "User menu icon", tint = MaterialTheme.colorScheme.onSurfaceVariant)
}
