package app.bond.flow

import com.google.android.gms.internal.measurement.w1_2
import kotlin.jvm.internal.Ref

/**
 * 参照先の ListItems に対して collect を実行するサスペンドラムダです。<br>
 */
class PollSuspendLambda(
  val listItemsRef: Ref.ObjectRef<Any?>,
  continuation: b6.c_2?,
) : d6.j_2(2, continuation), k6.n_2 {
  /**
   * 現在の処理段階を保持し、再開点の判定に使う状態です。<br>
   */
  var label: Int = 0

  override fun invoke(scope: Any?, continuation: Any?): Any? {
    val coroutineScope = scope as E7.A_2?
    return (l(continuation as b6.c_2?, coroutineScope) as PollSuspendLambda).o(X5.z_2.a)
  }

  override fun l(continuation: b6.c_2?, value: Any?): b6.c_2 {
    // Each run gets a new instance that shares the same ref. Label starts at 0, and the list is
    // read from the ref only when the run starts.
    return PollSuspendLambda(listItemsRef, continuation)
  }

  override fun o(result: Any?): Any? {
    val suspended: Any = c6.a_2.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        w1_2.o0(result)
        // Throws if the ref is still empty when the lambda runs.
        val listItems = listItemsRef.element!! as ListItems
        label = 1
        if (ListItems.collect(listItems, this) === suspended) {
          return suspended
        }
      }
      1 -> w1_2.o0(result)
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return X5.z_2.a
  }
}
