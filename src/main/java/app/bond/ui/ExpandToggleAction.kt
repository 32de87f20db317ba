/*
 * Handles a tap on a broker row. When no broker is loading, it flips expanded and then either
 * sends a BrokerIssueChanged, built from kind and the current bond info, through onShowDialog, or
 * writes a message string and sets showMessage to true. showSheet decides between the dialog path
 * and the message path.
 */
package app.bond.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import bond.model.BrokerType

internal class ExpandToggleAction(
        private val state: BondInListsState,
        private val showSheet: Boolean,
        private val onShowDialog: (Any?) -> Unit,
        private val kind: BrokerType,
        private val useAltMessage: Boolean,
        private val context: Context,
        private val expanded: MutableState<Boolean>,
        private val message: MutableState<String?>,
        private val showMessage: MutableState<Boolean>
    ) : () -> Any {
        override fun invoke(): Any {
            // Ignores the tap while any broker is still loading.
            if (!(state.bondInfo
                    ?.isLoadingInBrokers
                    ?.any { it }
                    ?: false)
            ) {
                // expanded is flipped on both paths, before the dialog call or the message write.
                expanded.value = !expanded.value
                if (showSheet) {
                    onShowDialog(
                        BrokerIssueChanged(
                            kind,
                            state.bondInfo
                        )
                    )
                } else {
                    // useAltMessage picks one of two string resources. The message is stored
                    // before showMessage turns true.
                    message.value =
                        if (useAltMessage)
                            context.getString(2131820625)
                        else
                            context.getString(2131820626)
                    showMessage.value = true
                }
            }
            return Unit
        }
    }
