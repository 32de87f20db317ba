/*
 * Calls fetchBondsSync on the view model with the context, as a hand-written coroutine whose label
 * records that the call has started.
 */
package app.events

import android.content.Context
import app.search.SearchViewModel
import com.google.android.gms.internal.measurement.w1_2

class SyncCoroutine(
    val state: SearchViewModel,
    val context: Context,
    completion: b6.c_2?
) : d6.j_2(2, completion), k6.n_2 {
    var label: Int = 0

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as E7.A_2
        // Unlike ShowMessageCoroutine, invoke returns the first step's own result, which is Unit
        // when fetchBondsSync finishes without suspending.
        return (this.l(o1 as b6.c_2, scope) as SyncCoroutine).o(Unit)
    }

    override fun l(completion: b6.c_2, value: Any?): b6.c_2 {
        return SyncCoroutine(this.state, this.context, completion)
    }

    override fun o(result: Any?): Any? {
        val suspended = c6.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            w1_2.o0(result)
        } else {
            w1_2.o0(result)
            this.label = 1
            // label is already 1 here, so a later resume returns Unit at once without calling
            // fetchBondsSync again; any other label throws.
            if (this.state.fetchBondsSync(this.context, this) === suspended) {
                return suspended
            }
        }

        return Unit
    }
}
