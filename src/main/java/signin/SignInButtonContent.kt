/*
 * Lays out the sign-in button's inner content as one vertically centred row: a 20 dp mark, a 12 dp
 * gap, then the localized label in the theme's onSurface colour.
 */
package signin

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.seltaren.garbevo.R

/** The Google mark and the sign-in label inside SignInButton. */
@Composable
fun SignInButtonContent(context: Context) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Unspecified tint keeps the drawable's own colours, and the null description leaves the
        // mark out of accessibility, since the label beside it names the action.
        Icon(painterResource(R.drawable.ic_google), null, Modifier.size(20.dp), tint = Color.Unspecified)
        Spacer(Modifier.width(12.dp))
        // The label is read through the passed Context rather than stringResource, so it follows
        // that context's resources.
        Text(context.getString(R.string.sign_in_with_google), color = MaterialTheme.colorScheme.onSurface)
    }
}
