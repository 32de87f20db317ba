/*
 * Runs one fixed no-argument action, chosen by kind, against the receiver given at construction.
 * Kinds 0 to 3 work on a SearchViewModel. They call removeBondFromList, set searchState to true,
 * or hand a new search-update or diagnostics coroutine to E7.D_2.s. Kinds 4 and 5 both call e on a
 * b.y_2 receiver. Kinds 6 and 7 pass the current thread name and a fixed prefix to z7.k_2.x. Any
 * other kind returns true when the caller is not on the main looper's thread.
 */
package app.events

import android.os.Looper
import app.search.FiltersState
import app.search.LaunchDiagnosticsCoroutine
import app.search.SearchUpdateCoroutine
import app.search.SearchViewModel

class DelegatedCallable(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.h(arity, flags, owner, receiver, name, signature), k6.a_2 {
    /**
     * Each branch casts receiver to the type its kind needs, so a receiver of another type fails
     * with ClassCastException; kinds 0 to 5 return Unit.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                (this.receiver as SearchViewModel).removeBondFromList()
                return Unit
            }
            1 -> {
                val flow = (this.receiver as SearchViewModel).searchState
                var current: Any?
                // Sets the flag to true atomically
                do {
                    current = flow.value
                } while (!flow.h(current, true))
                return Unit
            }
            2 -> {
                val viewModel = this.receiver as SearchViewModel
                val filtersFlow = viewModel.filtersFlow
                // Filters, period and extra come from the FiltersState held in filtersFlow.p at
                // this moment, and go with the view model into a fresh SearchUpdateCoroutine.
                val filters = ((filtersFlow.p as H7.r0_2).value as FiltersState).filters
                val stateFlow = filtersFlow.p as H7.r0_2
                val period = (stateFlow.value as FiltersState).period
                val extra = (stateFlow.value as FiltersState).extra
                E7.D_2.s(
                    androidx.lifecycle.N_2.h(viewModel),
                    null, SearchUpdateCoroutine(viewModel, filters, period, extra, null), 3
                )
                return Unit
            }
            3 -> {
                val viewModel = this.receiver as SearchViewModel
                E7.D_2.s(androidx.lifecycle.N_2.h(viewModel), null, LaunchDiagnosticsCoroutine(viewModel, null), 3)
                return Unit
            }
            4 -> {
                (this.receiver as b.y_2).e()
                return Unit
            }
            5 -> {
                (this.receiver as b.y_2).e()
                return Unit
            }
            6 -> {
                val threadName = Thread.currentThread().name
                // Returns whatever z7.k_2.x gives for this thread's name and the prefix; kind 7
                // does the same with the blocking-thread prefix.
                return z7.k_2.x(threadName, "Firebase Background Thread #")
            }
            7 -> {
                val threadName = Thread.currentThread().name
                return z7.k_2.x(threadName, "Firebase Blocking Thread #")
            }
            else -> return !Looper.getMainLooper().isCurrentThread
        }
    }
}
