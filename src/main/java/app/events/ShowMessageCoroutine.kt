/*
 * Collects the SearchViewModel's events into an EventCollector built on the context, as a
 * hand-written coroutine state machine driven by label.
 */
package app.events

import android.content.Context
import app.flows.EventCollector
import app.search.SearchViewModel
import com.google.android.gms.internal.measurement.w1_2

class ShowMessageCoroutine(
    val state: SearchViewModel,
    val context: Context,
    completion: b6.c_2?
) : d6.j_2(2, completion), k6.n_2 {
    var label: Int = 0

    /**
     * Makes a fresh copy bound to the given completion and starts it, and always returns
     * COROUTINE_SUSPENDED even if that first step ended differently.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as E7.A_2
        (this.l(o1 as b6.c_2, scope) as ShowMessageCoroutine).o(Unit)
        return c6.a_2.COROUTINE_SUSPENDED
    }

    override fun l(completion: b6.c_2, value: Any?): b6.c_2 {
        return ShowMessageCoroutine(this.state, this.context, completion)
    }

    override fun o(result: Any?): Any? {
        val suspended = c6.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            w1_2.o0(result)
            // Collecting the shared flow never completes normally
            throw B1.p_2()
        }

        w1_2.o0(result)
        val events = this.state.events
        val collector = EventCollector(1, this.context)
        // label is set before events.a, so when the collection resumes this object, o takes the
        // label-1 path instead of starting a second collection.
        this.label = 1
        events.a(collector, this)
        return suspended
    }
}
