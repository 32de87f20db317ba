/*
 * Hands a newly built coroutine object to E7.D_2.s on the stored scope each time invoke runs.
 * Variant 0 builds a SwipeContentCoroutine and any other variant builds a RequestCoroutine, both
 * from the same state, repository, settings, context and onDone.
 */
package app.bond.ui;

import android.content.Context;
import app.search.SearchBondInfo;

public final class LaunchAction implements k6.a_2 {
    public final int variant;
    public final J7.c_2 scope;
    public final s.w_2 state;
    public final V5.b_2 repository;
    public final SearchBondInfo settings;
    public final Context context;
    public final k6.k_2 onDone;

    public LaunchAction(J7.c_2 scope, s.w_2 state, V5.b_2 repository, SearchBondInfo settings, Context context, k6.k_2 onDone, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.state = state;
        this.repository = repository;
        this.settings = settings;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                SwipeContentCoroutine swipeJob = new SwipeContentCoroutine(this.state, this.repository, this.settings, this.context, this.onDone, null);
                // Both branches call E7.D_2.s with null as the second argument and 3 as the last.
                E7.D_2.s(this.scope, null, swipeJob, 3);
                return X5.z_2.a;
            default:
                RequestCoroutine requestJob = new RequestCoroutine(this.state, this.repository, this.settings, this.context, this.onDone, null);
                E7.D_2.s(this.scope, null, requestJob, 3);
                return X5.z_2.a;
        }
    }
}
