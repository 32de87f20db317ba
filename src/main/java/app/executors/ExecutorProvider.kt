/*
 * Maps an integer type to one of four executor qualifiers, and c looks up the Executor registered
 * under that qualifier through c.d, then wraps it in a Y_2. The four shared instances in the
 * companion object fix types 0 to 3. Any other type falls through to the same lookup as type 3.
 */
package app.executors

import E7.Y_2
import Q6.c_2
import X3.e_2
import X3.r_2
import java.util.concurrent.Executor

class ExecutorProvider(
    @JvmField val type: Int
) : e_2 {

    override fun c(c: c_2): Any {
        val key: r_2<*>
        when (type) {
            0 -> {
                key = r_2(W3.a_2::class.java, Executor::class.java)
                val d: Any = c.d(key)
                // The cast throws ClassCastException if the value stored under the key is not an
                // Executor.
                val executor = d as Executor
                return Y_2(executor)
            }

            1 -> {
                key = r_2(W3.c_2::class.java, Executor::class.java)
                val d: Any = c.d(key)
                val executor = d as Executor
                return Y_2(executor)
            }

            2 -> {
                key = r_2(W3.b_2::class.java, Executor::class.java)
                val d: Any = c.d(key)
                val executor = d as Executor
                return Y_2(executor)
            }

            else -> {
                // Every type other than 0, 1 or 2 reaches this branch. So uiExecutorProvider and
                // any out-of-range value both resolve the W3.d_2 qualifier.
                key = r_2(W3.d_2::class.java, Executor::class.java)
                val d: Any = c.d(key)
                val executor = d as Executor
                return Y_2(executor)
            }
        }
    }


    companion object {
        @JvmField
        val blockingExecutorProvider = ExecutorProvider(0)

        @JvmField
        val lightweightExecutorProvider = ExecutorProvider(1)

        @JvmField
        val backgroundExecutorProvider = ExecutorProvider(2)

        @JvmField
        val uiExecutorProvider = ExecutorProvider(3)
    }
}
