/*
 * Waits for owner.refreshDelay by way of E7.D_2.g, then hands the three shared Ref holders to
 * IxmeRexViewModel.applyBondResults. The label field lets o resume: label 0 starts the wait and
 * moves to 1 before calling, so a resume after a suspension skips straight to applying the
 * results.
 */
package app.bond.flow

import com.google.android.gms.internal.measurement.w1_2
import kotlin.jvm.internal.Ref

/**
 * 所定時間待機した後、集めた結果を IxmeRexViewModel に反映するサスペンドラムダです。<br>
 */
class DelayedActionLambda(
  val owner: IxmeRexViewModel,
  val refA: Ref.ObjectRef<Any?>,
  val refB: Ref.ObjectRef<Any?>,
  val refC: Ref.ObjectRef<Any?>,
  continuation: b6.c_2?,
) : d6.j_2(2, continuation), k6.n_2 {
  /**
   * 現在の処理段階を保持し、再開点の判定に使う状態です。<br>
   */
  var label: Int = 0

  override fun invoke(scope: Any?, continuation: Any?): Any? {
    val coroutineScope = scope as E7.A_2?
    return (l(continuation as b6.c_2?, coroutineScope) as DelayedActionLambda).o(X5.z_2.a)
  }

  override fun l(continuation: b6.c_2?, value: Any?): b6.c_2 {
    val second = refB
    val third = refC
    // Each invoke gets a fresh instance that shares the owner and the same Ref holders but starts
    // at label 0, so runs never share progress.
    return DelayedActionLambda(owner, refA, second, third, continuation)
  }

  override fun o(result: Any?): Any? {
    val suspended: Any = c6.a_2.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        w1_2.o0(result)
        val delayMillis = owner.refreshDelay
        label = 1
        if (E7.D_2.g(delayMillis, this) === suspended) {
          return suspended
        }
      }
      1 -> w1_2.o0(result)
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    val second = refB
    val third = refC
    IxmeRexViewModel.applyBondResults(refA, second, third)
    return X5.z_2.a
  }
}
