/*
 * Wraps Material3 Text so each screen role maps to one fixed typography style, and adds two
 * spinners: ChartLoading at 40 dp in the primary colour, and LoadingScreen, which centres it over
 * all available space.
 */
package uikit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// The app's text styles, each a MaterialTheme typography role.

@Composable
fun DisplayText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    Text(text, modifier, color, style = MaterialTheme.typography.headlineLarge)

/**
 * Uses titleMedium, one size below the titleLarge of TopBarTitleText.
 */
@Composable
fun HeadlineText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    Text(text, modifier, color, style = MaterialTheme.typography.titleMedium)

/**
 * Held to one line; with no overflow set, longer titles are clipped rather than ended with an
 * ellipsis.
 */
@Composable
fun TopBarTitleText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    Text(text, modifier, color, style = MaterialTheme.typography.titleLarge, maxLines = 1)

/**
 * Defaults to the muted outline colour and unlimited lines; once maxLines is lowered, any cut-off
 * text ends in an ellipsis.
 */
@Composable
fun DescriptionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.outline,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE
) = Text(
    text, modifier, color, textAlign = textAlign, maxLines = maxLines, overflow = TextOverflow.Ellipsis,
    style = MaterialTheme.typography.bodyMedium
)

@Composable
fun SubtitleText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    Text(text, modifier, color, style = MaterialTheme.typography.titleSmall)

/**
 * Same bodyMedium style as DescriptionText, but with no line limit or ellipsis and the theme's
 * content colour.
 */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null) =
    Text(text, modifier, color, textAlign = textAlign, style = MaterialTheme.typography.bodyMedium)

/** A spinner the size of a chart's loading slot. */
@Composable
fun ChartLoading(modifier: Modifier = Modifier) =
    CircularProgressIndicator(modifier.size(40.dp), color = MaterialTheme.colorScheme.primary)

/** A whole screen that only shows the spinner. */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    // Reuses ChartLoading, so the full-screen spinner has the same size and colour as the one in
    // the chart slot.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { ChartLoading() }
}
