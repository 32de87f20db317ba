/*
 * Immutable request snapshot; toRequest copies its operation, id, headers, items, extensions and
 * extra headers into a fresh RequestBuilder, then merges in the context and the batching flag.
 */
package app.adapter

import app.error.ErrorDetails
import request.RequestBuilder
import java.util.UUID

/**
 * 操作请求模型。
 *
 * 把操作、请求头、扩展字段和执行上下文打包在一起。
 */
class OperationRequest(
  val requestId: UUID,
  val operation: ErrorCode<*, *>,
  val headers: Headers,
  val items: List<Any?>?,
  val extraHeaders: ErrorDetails,
  val extensions: Map<String, Any?>,
  val executionContext: CoroutineContext,
  val canBeBatched: Boolean,
) {
  /**
   * 判断 `items` 是否非空。
   *
   * @return `items` 不为 null 且不为空时返回 true。
   */
  fun hasItems(): Boolean = !items.isNullOrEmpty()

  /**
   * 把当前快照转换成可修改的请求构造器。
   *
   * @return 返回请求构造器。
   */
  fun toRequest(): RequestBuilder =
      RequestBuilder(operation, requestId, headers, items, extensions,
          extraHeaders).also {
        // Merged with += instead of assigned, so the builder's existing context is combined with
        // this one rather than replaced.
        it.executionContext += executionContext
        it.canBeBatched = canBeBatched
      }
}
