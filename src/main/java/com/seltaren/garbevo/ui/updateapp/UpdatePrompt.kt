package com.seltaren.garbevo.ui.updateapp

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.update.UpdateSource
import bond.model.AppVersionInfo
import com.seltaren.garbevo.R

/**
 * The update prompt: the new version's name, one button per update source and "remind tomorrow".
 * The decompiled code keeps only the click dispatch (app/events/ClickCallback cases 21-24, one
 * UpdateSource each), so the layout is written here as source.
 */
@Composable
fun UpdatePrompt(info: AppVersionInfo, onUpdateSource: (UpdateSource) -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.update_title),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.update_message, info.versionName),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
        Button(onClick = { onUpdateSource(UpdateSource.UPDATE_IN_RU_STORE) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.update_in_ru_store))
        }
        Button(onClick = { onUpdateSource(UpdateSource.UPDATE_IN_GOOGLE_PLAY) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.update_in_google_play))
        }
        OutlinedButton(onClick = { onUpdateSource(UpdateSource.UPDATE_IN_BONDANA_APP) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.update_in_app))
        }
        TextButton(onClick = { onUpdateSource(UpdateSource.REMIND_TOMORROW) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.update_remind_tomorrow))
        }
    }
}

/**
 * The page a source opens: the stores' pages come from string resources, the app's own download
 * is the APK link the server sent; "remind tomorrow" opens nothing.
 */
fun updateSourceUrl(context: Context, info: AppVersionInfo, source: UpdateSource): String? = when (source) {
    UpdateSource.UPDATE_IN_RU_STORE -> context.getString(R.string.update_url_ru_store)
    UpdateSource.UPDATE_IN_GOOGLE_PLAY -> context.getString(R.string.update_url_google_play)
    UpdateSource.UPDATE_IN_BONDANA_APP -> info.apkUrl
    UpdateSource.REMIND_TOMORROW -> null
}
