/*
 * Two overloads draw a dark-grey icon inside a centred column. When showLabel is true, each adds a
 * spacer and a caption of at most two lines below the icon. The first overload always uses the
 * bookmark-remove icon and builds its caption from a string resource followed by the label. The
 * second takes both the icon and the caption from an IconLabel.
 */
package app.bond.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.typography.CaptionText
import common.AppIcon

/**
 * The label text comes straight after the resource string, with no separator added here.
 */
@Composable
fun RemoveBookmarkIcon(label: String, showLabel: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(painterResource(AppIcon.BookmarkRemove.iconRes), "remove icon", tint = Color.DarkGray)
        if (showLabel) {
            Spacer(Modifier.height(8.dp))
            CaptionText(
                stringResource(2131820914) + label,
                color = Color.DarkGray,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}

/**
 * The content description stays "remove icon" even when iconLabel supplies a different icon.
 */
@Composable
fun RemoveBookmarkIcon(iconLabel: IconLabel, showLabel: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(painterResource(iconLabel.icon.iconRes), "remove icon", tint = Color.DarkGray)
        if (showLabel) {
            Spacer(Modifier.height(8.dp))
            CaptionText(
                iconLabel.label,
                color = Color.DarkGray,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}
