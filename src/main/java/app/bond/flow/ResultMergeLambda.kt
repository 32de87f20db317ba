/*
 * A three-argument suspend block whose work depends on caseId. Case 0 sends an
 * OperationFailedEvent for a QueuedOperation to the view model's operationEvents. Cases 1 and 3
 * pass a state value read from the receiver to the block held in input. Case 2 merges an array of
 * FilterResult into one FilterItems that it emits downstream. The entry point f builds a fresh
 * instance carrying receiver and input and runs o, whose label lets each case resume after its
 * single suspending call.
 */
package app.bond.flow

import app.bond.filter.FilterItems
import app.bond.filter.FilterResult
import app.bond.filter.NoFilter
import app.bond.result.OperationFailedEvent
import app.operation.queue.QueuedOperation
import com.google.android.gms.internal.measurement.w1_2
import s.i0_2

/**
 * 失敗通知の送信、状態への処理委譲、フィルタ結果の結合を caseId ごとに行うサスペンドラムダです。<br>
 */
class ResultMergeLambda : d6.j_2, k6.o_2 {
  /**
   * 現在の処理段階を保持し、再開点の判定に使う状態です。<br>
   */
  var label: Int = 0

  val caseId: Int

  var receiver: Any? = null

  var input: Any? = null

  /**
   * This constructor always gives caseId 2 and leaves receiver and input null. The caller must set
   * both to the downstream collector and the result array before o runs, as f does.
   */
  constructor(arity: Int, continuation: b6.c_2?) : super(arity, continuation) {
    this.caseId = 2
  }

  constructor(receiver: Any?, input: Any?, continuation: b6.c_2?, caseId: Int) : super(3, continuation) {
    this.caseId = caseId
    this.receiver = receiver
    this.input = input
  }

  /**
   * Only case 2 uses first and second. The other cases ignore them and reuse the stored receiver
   * and input.
   */
  override fun f(first: Any?, second: Any?, continuationArg: Any?): Any? {
    when (caseId) {
      0 -> {
        val continuation = continuationArg as b6.c_2?
        return ResultMergeLambda(receiver as IxmeRexViewModel?, input as QueuedOperation?, continuation, 0).o(X5.z_2.a)
      }
      1 -> {
        val continuation = continuationArg as b6.c_2?
        val block = input as i0_2?
        return ResultMergeLambda(receiver as GestureStateHolder?, block, continuation, 1).o(X5.z_2.a)
      }
      2 -> {
        val downstream = first as H7.f?
        val results = second as Array<Any?>?
        val continuation = continuationArg as b6.c_2?
        val merger = ResultMergeLambda(3, continuation)
        merger.receiver = downstream
        merger.input = results
        return merger.o(X5.z_2.a)
      }
      else -> {
        // Any caseId of 3 or more takes this branch and creates an instance fixed at caseId 3.
        val continuation = continuationArg as b6.c_2?
        val block = input as i0_2?
        return ResultMergeLambda(receiver as o0.s_2?, block, continuation, 3).o(X5.z_2.a)
      }
    }
  }

  override fun o(outcome: Any?): Any? {
    when (caseId) {
      0 -> {
        val suspended: Any = c6.a_2.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            w1_2.o0(outcome)
            val events = (receiver as IxmeRexViewModel).operationEvents
            val event = OperationFailedEvent(input as QueuedOperation?)
            // The label moves to 1 before the send, so a resume after a suspension returns without
            // sending again.
            label = 1
            if (events.k(this, event) === suspended) {
              return suspended
            }
          }
          1 -> w1_2.o0(outcome)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return X5.z_2.a
      }
      1 -> {
        val suspended: Any = c6.a_2.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            w1_2.o0(outcome)
            val state = (receiver as GestureStateHolder).gestureState as K.x_2?
            label = 1
            // The input block receives the state read at this point, before any suspension.
            if ((input as i0_2).invoke(state, this) === suspended) {
              return suspended
            }
          }
          1 -> w1_2.o0(outcome)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return X5.z_2.a
      }
      2 -> {
        val suspended: Any = c6.a_2.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            w1_2.o0(outcome)
            val downstream = receiver as H7.f
            val results = (input as Array<Any?>?) as Array<FilterResult?>
            // すべての結果の項目を一つのリストにまとめる
            val list = ArrayList<Any?>()
            // The merge keeps array order. For example, [FilterItems([a, b]), NoFilter,
            // FilterItems([c])] becomes FilterItems([a, b, c]). A NoFilter element is skipped, and
            // a null element or any other FilterResult throws B1.p_2.
            for (item in results) {
              if (item !is NoFilter) {
                if (item !is FilterItems) {
                  throw B1.p_2()
                }
                list.addAll(item.items as Collection<Any?>)
              }
            }
            val merged = FilterItems(Y5.q_2.S1(list))
            label = 1
            if (downstream.k(merged, this) === suspended) {
              return suspended
            }
          }
          1 -> w1_2.o0(outcome)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return X5.z_2.a
      }
      else -> {
        val suspended: Any = c6.a_2.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            w1_2.o0(outcome)
            // Works like case 1, but the state comes from the receiver's q_3 field.
            val state = (receiver as o0.s_2).q_3 as K.x_2?
            label = 1
            if ((input as i0_2).invoke(state, this) === suspended) {
              return suspended
            }
          }
          1 -> w1_2.o0(outcome)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return X5.z_2.a
      }
    }
  }
}
