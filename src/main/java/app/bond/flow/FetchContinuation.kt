/*
 * Keeps the locals of IxmeRexViewModel.fetchSecurities alive across a suspension. On resume, o
 * stores the result, sets the top bit of state and calls fetchSecurities again with this object,
 * so the call can continue from the saved fields.
 */
package app.bond.flow

import app.bond.result.FetchRequest
import kotlin.jvm.internal.Ref

/**
 * fetchSecurities の中断中に途中の値を退避し、再開時に処理へ戻す継続です。<br>
 */
class FetchContinuation(
  val owner: IxmeRexViewModel,
  continuation: d6.c_2?,
) : d6.c_2(continuation) {
  var startTime: Long = 0

  /**
   * 再開時に渡された結果を保持します。<br>
   */
  var lastResult: Any? = null

  /**
   * 再開位置を保持し、再開時に最上位ビットを立てます。<br>
   */
  var state: Int = 0

  var viewModel: IxmeRexViewModel? = null

  var scope: E7.A_2? = null

  var refA: Ref.ObjectRef<Any?>? = null

  var refB: Ref.ObjectRef<Any?>? = null

  var refC: Ref.ObjectRef<Any?>? = null

  var cache: Map<*, *>? = null

  var request: FetchRequest? = null

  var progress: FetchProgress? = null

  override fun o(result: Any?): Any? {
    this.lastResult = result
    // OR-ing Int.MIN_VALUE keeps the low bits that record the resume position.
    this.state = this.state or Int.MIN_VALUE
    return IxmeRexViewModel.fetchSecurities(owner, null, this)
  }
}
