/*
 * Suspends on s.g0_2.g for a non-null state holder; a null holder makes the call return at once.
 */
package app.bond.ui

suspend fun refresh(stateHolder: s.w_2?) {
        if (stateHolder != null) {
            K4.c_2.Start
            s.g0_2.g(stateHolder)
        }
    }
