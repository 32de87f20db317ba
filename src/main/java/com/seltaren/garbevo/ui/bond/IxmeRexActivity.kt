package com.seltaren.garbevo.ui.bond

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppComponent
import app.ixmerex.IxmeRexViewModel
import app.search.SearchSurface
import app.theme.Container
import app.ui.bond.IxmeRexActivityLambda
import app.ui.bond.IxmeRexScreen
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The bond card screen, opened from a bond row (search, watchlists) with the bonds' ISINs
 * ([intent]). Its view model comes from the app's graph; its content is [IxmeRexScreen].
 */
@AndroidEntryPoint(BaseActivity::class)
class IxmeRexActivity : Hilt_IxmeRexActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponent.from(this).viewModelFactory

    /** The screen's view model; IxmeRexActivityLambda 0, 1 and 2 hand it this activity's store, factory and extras. */
    @Suppress("UNCHECKED_CAST")
    val viewModelState: Lazy<IxmeRexViewModel> = ViewModelLazy(
        IxmeRexViewModel::class,
        IxmeRexActivityLambda(this, 0) as () -> ViewModelStore,
        IxmeRexActivityLambda(this, 1) as () -> ViewModelProvider.Factory,
        IxmeRexActivityLambda(this, 2) as () -> CreationExtras,
    )

    /** The view model store (IxmeRexActivityLambda index 0). */
    fun d(): ViewModelStore = viewModelStore

    /** The view model factory (IxmeRexActivityLambda index 1). */
    fun g(): ViewModelProvider.Factory = defaultViewModelProviderFactory

    /** The creation extras (IxmeRexActivityLambda's other indexes). */
    fun e(): CreationExtras = defaultViewModelCreationExtras

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isins = intent.getStringArrayListExtra(EXTRA_ISINS).orEmpty()
        val viewModel = viewModelState.value
        // A new view model (first start, not a configuration change) opens the intent's bonds.
        if (viewModel.cardList.value.isEmpty() && isins.isNotEmpty()) {
            viewModel.open(isins, intent.getStringExtra(EXTRA_SELECTED_ISIN))
        }
        setContent {
            Container(false) {
                SearchSurface { IxmeRexScreen(viewModel, null) }
            }
        }
    }

    companion object {
        /** The opened bonds' ISINs (a string array list). */
        const val EXTRA_ISINS = "com.seltaren.garbevo.ui.bond.ISINS"

        /** The ISIN of the bond shown first; the first of [EXTRA_ISINS] when absent. */
        const val EXTRA_SELECTED_ISIN = "com.seltaren.garbevo.ui.bond.SELECTED_ISIN"

        /** Opens the card of [selected] among [isins] (a search result or a list's bonds). */
        fun intent(context: Context, isins: List<String>, selected: String = isins.first()): Intent =
            Intent(context, IxmeRexActivity::class.java)
                .putStringArrayListExtra(EXTRA_ISINS, ArrayList(isins))
                .putExtra(EXTRA_SELECTED_ISIN, selected)
    }
}
