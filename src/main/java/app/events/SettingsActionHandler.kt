/*
 * Turns UI actions from a settings or advice sheet into effects on a SearchViewModel and an
 * Android Context. Kind 0 expects a SheetContentMarker and either hides the advice prompt by
 * writing a new TelegramAdviseViewState into progressState or opens a channel link. Kind 1 expects
 * a UiEvent and then starts an activity, opens a link, logs out or toggles display naming. A
 * marker or event it does not recognise throws NoWhenBranchMatchedException, and any other kind
 * throws UnsupportedOperationException, so a handler works only with the kind and argument type it
 * was built for.
 */
package app.events

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.bond.ui.DismissAdvise
import app.bond.ui.OpenTelegram
import app.bond.ui.SheetContentMarker
import app.bond.ui.UiEvent
import app.search.SearchViewModel
import app.search.TelegramAdviseViewState
import kotlinx.coroutines.launch
import com.seltaren.garbevo.ui.about.AboutActivity

// Handles settings, advise and list actions; kind selects which one.
class SettingsActionHandler(
    val viewModel: SearchViewModel,
    val context: Context,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?): Unit = when (this.kind) {
        0 -> {
            val action = arg as SheetContentMarker
            if (action == DismissAdvise) {
                val state = this.viewModel.progressState
                var current: TelegramAdviseViewState
                // The new value does not depend on what was read, so the loop retries only when
                // another writer changed the state between the read and compareAndSet, and it
                // always ends with a state built from false.
                do {
                    current = state.value
                } while (!state.compareAndSet(current, TelegramAdviseViewState(false)))

            } else {
                // Only the two known markers are accepted, and anything else throws instead of
                // being ignored.
                if (action != OpenTelegram) throw NoWhenBranchMatchedException()
                SearchViewModel.openLink(context, "https://t.me/product_channel")
            }

            Unit
        }

        1 -> {
            val userAction = arg as UiEvent
            when (userAction) {
                UiEvent.NAVIGATE_FEEDBACK -> {
                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; the
                    // address, subject and body go in as extras, with subject and body taken from
                    // string resources.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@product.example"))
                    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(2131820600))
                    intent.putExtra(Intent.EXTRA_TEXT, context.getString(2131820601))
                    context.startActivity(Intent.createChooser(intent, null))
                }

                UiEvent.NAVIGATE_ABOUT -> {
                    context.startActivity(Intent(context, AboutActivity::class.java))
                }

                UiEvent.LOGOUT -> {
                    // Logout does anything only while a list is selected; when the value is null,
                    // nothing is logged and no reset starts.
                    if ((this.viewModel.selectedListState).value != null) {
                        this.viewModel.analytics.logEvent(
                            AnalyticsEvent(
                                "log_out", mapOf<AnalyticsParam, Any>(
                                    AnalyticsParam.ACCOUNT_TYPE to "google"
                                )
                            )
                        )

                        // The reset runs in a coroutine on viewModelScope, so this returns before
                        // the state is reset, and the work is cancelled if the view model is
                        // cleared.
                        this.viewModel.viewModelScope.launch {
                            this@SettingsActionHandler.viewModel.resetState(context)
                        }
                    }
                }

                UiEvent.NAVIGATE_TELEGRAM -> {
                    SearchViewModel.openLink(
                        context,
                        "https://t.me/product_channel"
                    )
                }

                UiEvent.NAVIGATE_FAQ -> {
                    SearchViewModel.openLink(
                        context,
                        "https://product.example/faq"
                    )
                }

                UiEvent.TOGGLE_NAMING -> {
                    // The current naming flag is saved before the toggle so the view model keeps
                    // the value from before the change; swapping these two steps would store the
                    // new value instead.
                    this.viewModel.previousNameIssuerAndIssue =
                        this.viewModel.displayOptionsFlow.value.isNameIssuerAndIssue
                    this.viewModel.toggleDisplayName()
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }

        // Kinds 2 (refresh) and 3 (delete or save a list) stand in SettingsActionHandlerParts.kt, not built.
        else -> throw UnsupportedOperationException("SettingsActionHandler kind " + this.kind + " is not built")
    }
}
