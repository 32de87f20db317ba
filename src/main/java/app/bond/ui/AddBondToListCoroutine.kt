/*
 * After a 300 ms wait, passes the model's bond to onAdd as a BondListItem, but only if focus still
 * holds and the bond isn't listed yet.
 */
package app.bond.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun addBondToList(alreadyInList: Boolean,
                                   quantityController: LoanModel,
                                   onAdd: (BondListItem) -> Unit,
                                   focused: MutableState<Boolean>) {
    delay(300L)

    // A cancelled call throws from delay and never adds.
    if (focused.value && !alreadyInList) {
        val item = BondListItem(quantityController.id,
                                quantityController.details)
        Timber.tag("BondInListsDialogModel").d("addBondToList called on focus")
        onAdd(item)
    }
}
