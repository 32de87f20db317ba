/*
 * Passes every writer call straight to a wrapped writer of the same type, returning itself instead
 * of the delegate's result so that chained calls keep going through the wrapper.
 */
package app.writer

import java.io.IOException
import t2.c_2
import t2.f

/**
 * The delegate is supplied by the caller and never replaced, so all output ends up there.
 */
class ForwardingJsonWriter(val delegate: f) : f {
    val map = LinkedHashMap<Any, Any>()

    override fun N(v: String): f {
        delegate.N(v)
        return this
    }

    override fun R(v: c_2): f {
        delegate.R(v)
        return this
    }

    override fun P(v: Boolean): f {
        delegate.P(v)
        return this
    }

    override fun d(): f {
        delegate.d()
        return this
    }

    override fun e(): f {
        delegate.e()
        return this
    }

    override fun g(): f {
        delegate.g()
        return this
    }

    override fun h(): f {
        delegate.h()
        return this
    }

    override fun x(v: String): f {
        delegate.x(v)
        return this
    }

    override fun n(v: Long): f {
        delegate.n(v)
        return this
    }

    override fun o(v: Int): f {
        delegate.o(v)
        return this
    }

    override fun s(v: Double): f {
        delegate.s(v)
        return this
    }

    override fun K(): f {
        delegate.K()
        return this
    }

    /**
     * close is forwarded as is, and an IOException from the delegate propagates to the caller.
     */
    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }
}
