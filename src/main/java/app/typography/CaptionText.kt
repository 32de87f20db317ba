/*
 * Draws a caption in the theme's small body text style, passing the caller's colour, alignment and
 * line limit through to Text.
 */
package app.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** A caption: [text] in the theme's small body style. */
@Composable
fun CaptionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    // With the defaults, Unspecified colour lets Text fall back to the style's or content colour,
    // and Int.MAX_VALUE sets no line limit.
    Text(text, modifier, color = color, textAlign = textAlign, maxLines = maxLines, style = MaterialTheme.typography.bodySmall)
}
