/*
 * Builds the About screen in Compose and opens its links. AboutScreen reads the app label and
 * version once per context, then draws a scrolling column with one TextButton per LinkType entry.
 * Each click goes to openLink, which starts the Intent that linkIntent builds from string
 * resources and shows a toast when no app can handle it. The back arrow reaches the host Activity
 * through the private findActivity, which unwraps ContextWrappers.
 */
package com.seltaren.garbevo.ui.about

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.about.LinkType
import com.seltaren.garbevo.R
import common.AppIcon

/**
 * The About screen: the app's logo, name and installed version, and its links (licence agreement,
 * user agreement, privacy policy, e-mail, web page). The back arrow finishes the activity.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen() {
    val context = LocalContext.current
    // Keyed on context, so the package-manager lookups run again only when the context changes,
    // not on every recomposition.
    val appName = remember(context) { context.packageManager.getApplicationLabel(context.applicationInfo).toString() }
    // Null when the package lookup throws or reports no version name: then no version line is shown.
    val versionName = remember(context) {
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }
    // The Column's modifiers apply in order: the Scaffold's paddingValues first, so the content
    // clears the top bar. The 24/16 dp padding comes after verticalScroll, so that inner padding
    // scrolls along with the content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.about)) },
                navigationIcon = {
                    IconButton(onClick = { context.findActivity()?.finish() }) {
                        // If findActivity finds no Activity, the click does nothing.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.about_back))
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The null content description marks the logo as decorative for accessibility
            // services.
            Image(painterResource(AppIcon.Logo.iconRes), null, Modifier.size(72.dp))
            Text(appName, style = MaterialTheme.typography.headlineSmall)
            if (versionName != null) {
                Text(
                    stringResource(R.string.about_version, versionName),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            HorizontalDivider(Modifier.padding(vertical = 8.dp))
            // Buttons follow LinkType.entries declaration order. A new constant must also be added
            // to titleRes and linkIntent; both are exhaustive `when` expressions without else, so
            // the code will not compile otherwise.
            LinkType.entries.forEach { link ->
                TextButton(onClick = { openLink(context, link) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(link.titleRes()))
                }
            }
        }
    }
}

/** The label of a link on the About screen. */
private fun LinkType.titleRes(): Int = when (this) {
    LinkType.SHOW_LICENCE_AGREEMENT -> R.string.about_licence_agreement
    LinkType.SHOW_USER_AGREEMENT -> R.string.about_user_agreement
    LinkType.SHOW_PRIVACY_POLICY -> R.string.about_privacy_policy
    LinkType.EMAIL_US -> R.string.about_email_us
    LinkType.APP_WEB_PAGE -> R.string.about_web_page
}

/** What a link opens: a mail app (ACTION_SENDTO mailto:) for EMAIL_US, a web page (ACTION_VIEW) for the others. */
fun linkIntent(context: Context, link: LinkType): Intent = when (link) {
    // ACTION_SENDTO with a mailto: Uri offers only e-mail apps. The address comes from a string
    // resource, and the subject is the app name.
    LinkType.EMAIL_US ->
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.about_email_address)))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
    LinkType.SHOW_LICENCE_AGREEMENT -> viewIntent(context, R.string.about_licence_agreement_url)
    LinkType.SHOW_USER_AGREEMENT -> viewIntent(context, R.string.about_user_agreement_url)
    LinkType.SHOW_PRIVACY_POLICY -> viewIntent(context, R.string.about_privacy_policy_url)
    LinkType.APP_WEB_PAGE -> viewIntent(context, R.string.about_web_page_url)
}

/**
 * The URL string is parsed as given; Uri.parse does no validation, so a malformed resource only
 * fails when an activity tries to open it.
 */
private fun viewIntent(context: Context, urlRes: Int) = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlRes)))

/** Opens the link; with no app on the device to handle it, says so in a toast. */
fun openLink(context: Context, link: LinkType) {
    // Only ActivityNotFoundException is caught here; any other exception from startActivity
    // reaches the caller.
    try {
        context.startActivity(linkIntent(context, link))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.about_no_app, Toast.LENGTH_SHORT).show()
    }
}

/** The activity this context belongs to, through any wrappers; null if there is none. */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
