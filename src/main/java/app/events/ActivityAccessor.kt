package app.events

import com.seltaren.garbevo.ui.search.SearchActivity

class ActivityAccessor(
    @JvmField val activity: SearchActivity,
    @JvmField val kind: Int
) : () -> Any? {
    /**
     * The producers of the activity's view-model lazy: kind 0 gives the default factory, kind 1
     * the view-model store, and every other kind the default creation extras.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
