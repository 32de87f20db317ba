/*
 * Declares the DataStore for bond_in_list_amounts.json as a Context extension.
 */
package app.api

import android.content.Context
import androidx.datastore.dataStore

val Context.bondInListAmountsStore
        by dataStore(
            "bond_in_list_amounts.json",
            BondInListAmountCollectionSerializer.INSTANCE
        )
