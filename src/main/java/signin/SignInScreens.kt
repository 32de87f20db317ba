/*
 * Draws the sign-in flow with Jetpack Compose. SignInRoute collects four state flows from
 * LoginViewModel, reads the installed version name, calls onStart once with it, and then hands the
 * states and view-model callbacks to SignInScreen. SignInScreen picks its layout from the
 * SearchUiState: the sign-in header and prompt, a retry view for load errors, or a loading
 * indicator. It also starts the search state's load and reacts to the Play Services state with a
 * dialog or a toast. The Context from each sign-in tap travels up through SignInPrompt to
 * viewModel.signIn.
 */
package signin

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.gms.common.GoogleApiAvailability
import common.RetryContent
import common.findActivity
import core.AccountNotFound
import common.AppIcon
import core.LoadError
import core.SignInCancelled
import dialogs.AccountNotFoundDialog
import app.login.LoginViewModel
import login.PlayServicesAvailable
import login.PlayServicesNotSupported
import login.PlayServicesOk
import login.PlayServicesState
import login.SearchState
import loginstate.ErrorState
import loginstate.LoadingState
import loginstate.SearchUiState
import loginstate.SignInRequired
import onboarding.OnboardingState
import uikit.ChartLoading
import uikit.DescriptionText
import uikit.DisplayText
import uikit.HeadlineText
import uikit.LoadingScreen
import uikit.TopBarTitleText


/**
 * Forwards each click to onSingInRequest with no arguments. It adds a fixed 44 dp height to the
 * caller's modifier, and takes the container color from the theme's surfaceDim while keeping the
 * other default button colors.
 */
@Composable
fun SignInButton(
    onSingInRequest: () -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    Button(
        onClick = { onSingInRequest() },
        modifier = modifier.height(44.dp),
        colors = ButtonDefaults.buttonColors().copy(containerColor = MaterialTheme.colorScheme.surfaceDim)
    ) {
        SignInButtonContent(context)
    }
}

/**
 * Stacks the logo, a display title and a centered description of at most two lines, with 16 dp
 * gaps between them. Both texts are resource strings looked up by numeric id through the
 * composition's context.
 */
@Composable
fun SignInHeader(modifier: Modifier) {
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified leaves the logo in its own colors instead of tinting it with the
        // current content color.
        Icon(
            painter = painterResource(AppIcon.Logo.icon()),
            contentDescription = "login icon",
            modifier = Modifier.size(180.dp),
            tint = Color.Unspecified
        )
        DisplayText(text = context.getString(2131820598))
        DescriptionText(
            text = context.getString(2131820772),
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

/**
 * Turns the button's argument-less click into onSingInRequest(context) by capturing the
 * composition's context. The same caller modifier is applied to the Column and, with full width
 * and 60 dp side padding added, to the button.
 */
@Composable
fun SignInPrompt(
    onSingInRequest: (Context) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeadlineText(text = context.getString(2131820773), color = MaterialTheme.colorScheme.outline)
        SignInButton(
            { onSingInRequest(context) },
            modifier
                .fillMaxWidth()
                .padding(start = 60.dp, end = 60.dp)
        )
    }
}

/**
 * Connects LoginViewModel to SignInScreen. The collected values recompose the screen whenever any
 * of the four flows emits. systemBarsPadding is added so the content stays clear of the status and
 * navigation bars.
 */
@Composable
fun SignInRoute(
    viewModel: LoginViewModel,
    modifier: Modifier = Modifier
) {
    val viewState by viewModel.loginStateFlow.collectAsState()
    val showSearchState by viewModel.searchStateFlow.collectAsState()
    val playServicesAvailabilityState by viewModel.playServicesStateFlow.collectAsState()
    val showOnboarding by viewModel.onboardingStateFlow.collectAsState()
    val context = LocalContext.current
    // This value stays in place when getPackageInfo throws or returns a null versionName.
    var versionName = "1.13.0"
    try {
        val installedVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        if (installedVersion != null) {
            versionName = installedVersion
        }
    } catch (e: Exception) {
        // The default version name is used.
    }
    // Keyed on Unit, so onStart runs once when the route enters composition and not again on
    // recomposition. It receives the versionName resolved during that first composition.
    LaunchedEffect(Unit) {
        viewModel.onStart(versionName)
    }
    // Each callback only wraps one view-model call. signIn receives the Context supplied by
    // SignInPrompt.
    SignInScreen(
        viewState = viewState,
        onSingInRequest = { viewModel.signIn(it) },
        onGetUserRequest = { viewModel.getUser() },
        showSearchState = showSearchState,
        onHideAccountNotFoundDialog = { viewModel.hideAccountNotFoundDialog() },
        playServicesAvailabilityState = playServicesAvailabilityState,
        onShowPlayServicesDialog = { viewModel.onPlayServicesDialogShown() },
        showOnboarding = showOnboarding,
        modifier = modifier.systemBarsPadding()
    )
}

/**
 * Renders the UI state it is given and reports user actions only through the callbacks.
 */
@Composable
fun SignInScreen(
    viewState: SearchUiState,
    onSingInRequest: (Context) -> Unit,
    onGetUserRequest: () -> Unit,
    showSearchState: SearchState,
    onHideAccountNotFoundDialog: () -> Unit,
    playServicesAvailabilityState: PlayServicesState,
    onShowPlayServicesDialog: () -> Unit,
    showOnboarding: OnboardingState,
    modifier: Modifier
) {
    val context = LocalContext.current
    // When findActivity returns null, nothing is drawn and no effect or dialog runs. The activity
    // is required both for the search load and for the Play Services error dialog.
    context.findActivity()?.let {
        // The effect restarts, cancelling any run still in progress, whenever the visible flag or
        // the onboarding state changes.
        LaunchedEffect(showSearchState.visible, showOnboarding) {
            showSearchState.load(context, showOnboarding, it)
        }

        Box(modifier.fillMaxSize()) {
            when (viewState) {
                is SignInRequired -> {
                    SignInHeader(modifier.align(Alignment.Center))
                    SignInPrompt(onSingInRequest, modifier.align(Alignment.BottomCenter).fillMaxWidth())
                }

                is ErrorState -> {
                    when (viewState.error) {
                        // A load error replaces the sign-in layout with a title at the top and a
                        // centered error icon above RetryContent. Retrying calls onGetUserRequest.
                        LoadError -> {
                            Box(modifier.fillMaxSize()) {
                                TopBarTitleText(
                                    text = stringResource(2131820598),
                                    modifier = Modifier
                                        .align(Alignment.TopCenter)
                                        .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                                )
                                Column(
                                    modifier = Modifier.align(Alignment.Center),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Icon(
                                        painter = painterResource(AppIcon.ErrorSign.icon()),
                                        contentDescription = "error sign",
                                        modifier = Modifier.size(64.dp),
                                        tint = MaterialTheme.colorScheme.outline
                                    )
                                    Spacer(Modifier.height(16.dp))
                                    RetryContent { onGetUserRequest() }
                                }
                            }
                        }

                        // Keeps the normal sign-in layout and shows the dialog over it. Dismissing
                        // the dialog calls onHideAccountNotFoundDialog.
                        AccountNotFound -> {
                            SignInHeader(modifier.align(Alignment.Center))
                            SignInPrompt(onSingInRequest, modifier.align(Alignment.BottomCenter).fillMaxWidth())
                            AccountNotFoundDialog(onDismiss = { onHideAccountNotFoundDialog() })
                        }

                        SignInCancelled -> {
                            SignInHeader(modifier.align(Alignment.Center))
                            SignInPrompt(onSingInRequest, modifier.align(Alignment.BottomCenter).fillMaxWidth())
                        }

                        else -> {
                            // Any other error keeps the sign-in layout available. A message is
                            // shown only when the error carries one.
                            SignInHeader(modifier.align(Alignment.Center))
                            SignInPrompt(onSingInRequest, modifier.align(Alignment.BottomCenter).fillMaxWidth())
                            val message = viewState.message
                            if (message != null) {
                                // Keyed on the message text, so the toast appears once per
                                // distinct message rather than on every recomposition. A repeat of
                                // the same message raises no new toast while this effect stays in
                                // composition.
                                LaunchedEffect(message) {
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    }
                }

                is LoadingState -> {
                    // With showSignIn true, the sign-in layout stays visible and ChartLoading is
                    // drawn centered over it. Otherwise the whole area becomes a full-screen
                    // LoadingScreen.
                    if (viewState.showSignIn) {
                        SignInHeader(modifier.align(Alignment.Center))
                        SignInPrompt(onSingInRequest, modifier.align(Alignment.BottomCenter).fillMaxWidth())
                        ChartLoading(modifier.align(Alignment.Center))
                    } else {
                        LoadingScreen(modifier.fillMaxSize())
                    }
                }
            }
        }

        when (playServicesAvailabilityState) {
            is PlayServicesAvailable -> {
                // Builds the dialog for the activity from the state's error code, with request
                // code 1 and no cancel listener. When getErrorDialog returns null, show is
                // skipped.
                GoogleApiAvailability.getInstance().getErrorDialog(
                    it,
                    playServicesAvailabilityState.code,
                    1,
                    null
                )?.show()
                // Runs right after the show attempt, including when no dialog was produced.
                onShowPlayServicesDialog()
            }

            PlayServicesNotSupported -> {
                // Keyed on the state object, so the toast is shown once while the state remains
                // PlayServicesNotSupported.
                LaunchedEffect(playServicesAvailabilityState) {
                    Toast.makeText(context, "This device is not supported", Toast.LENGTH_LONG)
                        .show()
                }
            }

            // Play Services being usable needs no UI.
            PlayServicesOk -> {}
        }
    }
}
