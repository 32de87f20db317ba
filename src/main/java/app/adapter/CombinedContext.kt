package app.adapter

/**
 * 两段上下文元素组成的组合上下文。
 *
 * 在内部生成组合结构；使用时仍保持不可变集合语义。
 *
 * @property left 上下文链中当前节点左侧的元素集合。
 * @property element 当前上下文链节点保存的元素。
 */
class CombinedContext(val left: CoroutineContext, val element: Element) :
    CoroutineContext {
  /**
   * 按照上下文元素键读取对应元素。
   *
   * @param key 目标上下文元素的键。
   * @return 查找到的元素；未找到时返回 null。
   */
  override fun get(key: ContextKey): Element? {
    // The left chain is walked in a loop rather than by recursion, so chain length costs no stack
    // depth. Each node's own element is checked before its left side, so the most recently added
    // match wins.
    var cur = this
    while (true) {
      cur.element[key]?.let {
        return it
      }
      val next = cur.left
      if (next !is CombinedContext) return next[key]
      cur = next
    }
  }

  /**
   * 按照从内到外的顺序折叠上下文元素。
   *
   * @param initial 折叠开始时使用的初始累加值。
   * @param operation 每次合并上下文元素时调用的折叠操作。
   * @return 返回折叠后的累计结果。
   */
  override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
      operation(left.fold(initial, operation), element)

  /**
   * 创建去掉指定上下文元素后的新上下文。
   *
   * @param key 要移除的上下文元素键。
   * @return 返回移除指定元素后的新上下文。
   */
  override fun minusKey(key: ContextKey): CoroutineContext {
    // If this node holds the key, only this node is dropped and left is returned as is.
    element[key]?.let {
      return left
    }
    val newLeft = left.minusKey(key)
    return when {
      // Returning this keeps identity for a no-op removal. A left side that becomes empty
      // collapses to the bare element.
      newLeft === left -> this // 未修改
      newLeft === EmptyContext -> element
      else -> CombinedContext(newLeft, element)
    }
  }
}
