/*
 * Wraps a call on an IxmeRexActivity as a no-argument function, where the stored index picks which
 * activity method runs and its return value is handed back.
 */
package app.ui.bond

import com.seltaren.garbevo.ui.bond.IxmeRexActivity

import kotlin.jvm.internal.Lambda

class IxmeRexActivityLambda(val activity: IxmeRexActivity, val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (this@IxmeRexActivityLambda.index) {
            0 -> return this@IxmeRexActivityLambda.activity.d()
            else -> {
                // Only index 1 calls g(); every index other than 0 and 1 falls through to e()
                // rather than being rejected.
                return if (this@IxmeRexActivityLambda.index == 1) {
                    this@IxmeRexActivityLambda.activity.g()
                } else {
                    this@IxmeRexActivityLambda.activity.e()
                }
            }
        }
    }
}
