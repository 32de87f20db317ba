package firebase.sessions

import k6.p_2
import kotlin.jvm.internal.h

/** Abstract base of [h] that also implements [p_2]. */
public abstract class AbstractFunction protected constructor() : h(ARITY, null, null, null, 0), p_2 {
    public companion object {
        /**
         * Zero is passed as the arity to the h constructor above.
         */
        public const val ARITY: Int = 0
    }
}
