/*
 * Acts as a three-argument suspend block that takes a downstream collector and a value and, for
 * each caseId, turns the value into zero or more emissions. The entry point f builds a fresh
 * handler with the same receiver and caseId, stores the collector and value in the collector and
 * result fields, and runs o. In o, each case is a resumable state machine: label records the last
 * suspending call started, so a resume continues after it. Case 0 filters OperationResult values,
 * cases 1 to 3 transform through the receiver, case 4 follows a settings flow, and case 5 records
 * operation failures.
 */
package app.bond.flow

import app.api.BondListsRepositoryImpl
import app.api.SettingFlow
import app.api.SettingKey
import app.api.SettingsRepository
import app.bond.result.EmptyResult
import app.bond.result.ErrorResult
import app.bond.result.IdleResult
import app.bond.result.OperationResult
import app.bond.result.ProgressResult
import app.bondlist.BondListViewModel
import app.bondlist.mapper.ListIdSelector
import app.bondlist.model.BondList
import app.combine.CombinePairSuspend
import app.operation.OperationFailed
import app.operation.OperationRecord
import app.operation.OperationType
import app.operation.error.OperationException
import app.operation.queue.QueuedOperation
import app.search.CombineStateSuspend
import app.search.ForwardCollector
import com.google.android.gms.internal.measurement.w1_2
import java.util.UUID

/**
 * 業務処理の結果や入力を後続の FlowCollector へ渡すサスペンドラムダです。<br>
 * caseId ごとに処理内容を切り替えます。<br>
 */
class OperationResultHandler : d6.j_2, k6.o_2 {
  /**
   * 現在の処理段階を保持し、再開点の判定に使う状態です。<br>
   */
  var label: Int = 0

  var collector: H7.f? = null

  var result: Any? = null

  val caseId: Int

  val receiver: Any?

  constructor(continuation: b6.c_2?, receiver: Any?, caseId: Int) : super(3, continuation) {
    this.caseId = caseId
    this.receiver = receiver
  }

  /**
   * Differs from the first constructor only in argument order; both set the same two fields.
   */
  constructor(receiver: Any?, continuation: b6.c_2?, caseId: Int) : super(3, continuation) {
    this.caseId = caseId
    this.receiver = receiver
  }

  /**
   * The only constructor that fixes caseId at 1, with the receiver holding the block that case 1
   * invokes.
   */
  constructor(block: k6.n_2?, continuation: b6.c_2?) : super(3, continuation) {
    this.caseId = 1
    this.receiver = block as d6.j_2?
  }

  override fun f(first: Any?, value: Any?, continuationArg: Any?): Any? {
    val downstream = first as H7.f?
    when (caseId) {
      0 -> {
        val operationResult = value as OperationResult?
        val continuation = continuationArg as b6.c_2?
        val handler = OperationResultHandler(receiver as QueuedOperation?, continuation, 0)
        // The collector and result are set after construction and before o runs, because o reads
        // them at label 0.
        handler.collector = downstream
        handler.result = operationResult
        return handler.o(X5.z_2.a)
      }
      1 -> {
        val continuation = continuationArg as b6.c_2?
        val handler = OperationResultHandler((receiver as d6.j_2?) as k6.n_2?, continuation)
        handler.collector = downstream
        handler.result = value
        return handler.o(X5.z_2.a)
      }
      2 -> {
        val args = value as Array<Any?>?
        val continuation = continuationArg as b6.c_2?
        val handler = OperationResultHandler(continuation, receiver as CombineStateSuspend?, 2)
        handler.collector = downstream
        handler.result = args
        return handler.o(X5.z_2.a)
      }
      3 -> {
        val args = value as Array<Any?>?
        val continuation = continuationArg as b6.c_2?
        val handler = OperationResultHandler(receiver as CombinePairSuspend?, continuation, 3)
        handler.collector = downstream
        handler.result = args
        return handler.o(X5.z_2.a)
      }
      4 -> {
        val continuation = continuationArg as b6.c_2?
        val handler = OperationResultHandler(continuation, receiver as BondListViewModel?, 4)
        handler.collector = downstream
        handler.result = value
        return handler.o(X5.z_2.a)
      }
      else -> {
        val error = value as Throwable?
        val continuation = continuationArg as b6.c_2?
        val handler = OperationResultHandler(receiver as OperationType?, continuation, 5)
        handler.collector = downstream
        handler.result = error
        return handler.o(X5.z_2.a)
      }
    }
  }

  override fun o(outcome: Any?): Any? {
    when (caseId) {
      0 -> {
        // 処理を続けるかどうかを返す
        val suspended: Any = c6.a_2.COROUTINE_SUSPENDED
        var keepGoing = false
        when (label) {
          0 -> {
            w1_2.o0(outcome)
            val downstream = collector
            val current = this.result as OperationResult?
            if (current !is IdleResult && current !is EmptyResult) {
              // IdleResult and EmptyResult skip this block, so nothing is emitted and false is
              // returned.
              if (current is ProgressResult) {
                // The field is cleared before emitting, and the local downstream keeps it for the
                // call; labels 1 and 2 never read it again.
                collector = null
                label = 1
                if (downstream!!.k(current, this) === suspended) {
                  return suspended
                }
              } else {
                if (current is ErrorResult) {
                  // Error results are printed and not emitted. The receiver must be a
                  // QueuedOperation whose type is an OperationType, or the cast throws.
                  val message = "Received general error while executing operation " +
                    ((receiver as QueuedOperation).type as OperationType).name + ": " + current.message
                  println(message)
                } else {
                  collector = null
                  label = 2
                  if (downstream!!.k(current, this) === suspended) {
                    return suspended
                  }
                }
                keepGoing = true
              }
            }
          }
          1 -> w1_2.o0(outcome)
          2 -> {
            w1_2.o0(outcome)
            keepGoing = true
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // For example, an IdleResult gives false with no emission, a ProgressResult is emitted and
        // gives false, an ErrorResult is printed and gives true, and any other result is emitted
        // and gives true. A resume at label 2 also gives true.
        return keepGoing
      }
      1 -> {
        val suspended: Any = c6.a_2.COROUTINE_SUSPENDED
        var value = outcome
        val downstream: H7.f?
        when (label) {
          0 -> {
            w1_2.o0(outcome)
            downstream = collector
            val input = this.result
            // The collector is stored again before the block is called, so a resume at label 1 can
            // read it back.
            collector = downstream
            label = 1
            // If the block suspends, its result arrives later as outcome at label 1, and the code
            // falls through to emit it.
            value = ((receiver as d6.j_2?) as k6.n_2).invoke(input, this)
            if (value === suspended) {
              return suspended
            }
          }
          1 -> {
            downstream = collector
            w1_2.o0(outcome)
          }
          2 -> {
            w1_2.o0(outcome)
            return X5.z_2.a
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        collector = null
        // Label 2 is set before the emission, so a resume after it returns at once without
        // emitting twice.
        label = 2
        if (downstream!!.k(value, this) === suspended) {
          return suspended
        }
        return X5.z_2.a
      }
      2 -> {
        val suspended: Any = c6.a_2.COROUTINE_SUSPENDED
        var value = outcome
        val downstream: H7.f?
        when (label) {
          0 -> {
            w1_2.o0(outcome)
            downstream = collector
            // The array must hold at least three elements, or indexing throws.
            val args = this.result as Array<Any?>
            val firstArg = args[0]
            val secondArg = args[1]
            val thirdArg = args[2]
            collector = downstream
            label = 1
            value = (receiver as CombineStateSuspend).q(firstArg, secondArg, thirdArg, this)
            if (value === suspended) {
              return suspended
            }
          }
          1 -> {
            downstream = collector
            w1_2.o0(outcome)
          }
          2 -> {
            w1_2.o0(outcome)
            return X5.z_2.a
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        collector = null
        label = 2
        if (downstream!!.k(value, this) === suspended) {
          return suspended
        }
        return X5.z_2.a
      }
      3 -> {
        val suspended: Any = c6.a_2.COROUTINE_SUSPENDED
        var value = outcome
        val downstream: H7.f?
        when (label) {
          0 -> {
            w1_2.o0(outcome)
            downstream = collector
            // Needs at least two elements.
            val args = this.result as Array<Any?>
            val firstArg = args[0]
            val secondArg = args[1]
            collector = downstream
            label = 1
            value = (receiver as CombinePairSuspend).f(firstArg, secondArg, this)
            if (value === suspended) {
              return suspended
            }
          }
          1 -> {
            downstream = collector
            w1_2.o0(outcome)
          }
          2 -> {
            w1_2.o0(outcome)
            return X5.z_2.a
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        collector = null
        label = 2
        if (downstream!!.k(value, this) === suspended) {
          return suspended
        }
        return X5.z_2.a
      }
      4 -> {
        val suspended: Any = c6.a_2.COROUTINE_SUSPENDED
        val unit = X5.z_2.a
        val viewModel = receiver as BondListViewModel?
        var source = outcome
        val bondList: BondList?
        val downstream: H7.f?
        when (label) {
          0 -> {
            w1_2.o0(outcome)
            downstream = collector
            bondList = this.result as BondList?
            val repository = viewModel!!.repository
            collector = downstream
            // bondList is kept in result so that a resume at label 1 can recover it.
            this.result = bondList
            label = 1
            val repositoryImpl = repository as BondListsRepositoryImpl
            val key = SettingKey.ActiveListId
            val data = (repositoryImpl.settings as SettingsRepository).dataStore.b()
            val settingFlow = SettingFlow(data, key, 1)
            if (settingFlow === suspended) {
              return suspended
            }
            source = settingFlow
          }
          1 -> {
            bondList = this.result as BondList?
            downstream = collector
            w1_2.o0(outcome)
          }
          2 -> {
            w1_2.o0(outcome)
            return unit
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // source is the SettingFlow built at label 0, or the outcome of a resume at label 1. It is
        // mapped through a ListIdSelector that holds the view model.
        val mapped = H7.r_2.k(source as H7.e_2?, ListIdSelector(6, viewModel))
        collector = null
        // result is cleared before collection starts, so the handler no longer holds the BondList.
        this.result = null
        label = 2
        H7.r_2.o(downstream)
        // Each mapped item goes to a ForwardCollector built from the downstream collector and
        // bondList.
        var collected = mapped.a(ForwardCollector(downstream, bondList, 1), this)
        if (collected !== suspended) {
          collected = unit
        }
        if ((if (collected !== suspended) unit else collected) === suspended) {
          return suspended
        }
        return unit
      }
      else -> {
        val suspended: Any = c6.a_2.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            w1_2.o0(outcome)
            val downstream = collector
            // Only an OperationException produces output; any other error, including null, ends
            // with no emission.
            val error = this.result as Throwable?
            if (error is OperationException) {
              val uuid = UUID.randomUUID()
              val type = receiver as OperationType?
              val status = OperationFailed
              // Each failure gets a fresh random UUID and the OperationFailed status, with the
              // operation type taken from the receiver.
              val record = OperationRecord(uuid, type, null, null, error, Y5.z_2.p, status, false)
              collector = null
              label = 1
              if (downstream!!.k(record, this) === suspended) {
                return suspended
              }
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
