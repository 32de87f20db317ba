package app.stream

import N0.p_2
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches nested fling events to the parent [AppComponent] and provides the nested coroutine scope.
 */
public class NestedScrollDispatcher {
    /**
     * Reads coroutineScope at each call, so a scope assigned later is still picked up.
     */
    internal var scopeProvider: () -> CoroutineScope? = { coroutineScope }

    /**
     * Scope returned by the default [scopeProvider].
     */
    internal var coroutineScope: CoroutineScope? = null

    /**
     * Throws IllegalStateException whenever the provider returns null.
     */
    internal val nestedCoroutineScope: CoroutineScope
        get() =
            checkNotNull(scopeProvider.invoke()) {
                "in order to access nested coroutine scope you need " +
                    "to attach dispatcher to the `Modifier.nestedScroll` first."
            }

    internal var connection: AppComponent? = null

    /**
     * Null when there is no connection, so both dispatch methods then return p_2.b.
     */
    internal val parentConnection: AppComponent?
        get() = connection?.d(ObservableCallback.handler)

    /**
     * Dispatches a post-fling event to the parent connection; returns [p_2.b] when there is no parent.
     */
    public suspend fun dispatchPostFling(consumed: p_2, available: p_2): p_2 {
        return parentConnection?.pre_scroll(consumed, available) ?: p_2.b
    }

    /**
     * Dispatches a pre-fling event to the parent connection; returns [p_2.b] when there is no parent.
     */
    public suspend fun dispatchPreFling(available: p_2): p_2 {
        return parentConnection?.pre_fling(available) ?: p_2.b
    }
}
