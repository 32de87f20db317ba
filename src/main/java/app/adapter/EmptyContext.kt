package app.adapter

/**
 * 不包含任何元素的上下文。
 *
 * 查不到元素都返回空、合并时尽量不产生额外节点。
 */
object EmptyContext : CoroutineContext {
  /**
   * 按照上下文元素键读取对应元素。
   *
   * @param key 目标上下文元素的键。
   * @return 查找到的元素；未找到时返回 null。
   */
  override fun get(key: ContextKey): Element? = null

  /**
   * 按照从内到外的顺序折叠上下文元素。
   *
   * @param initial 折叠开始时使用的初始累加值。
   * @param operation 每次合并上下文元素时调用的折叠操作。
   * @return 返回折叠后的累计结果。
   */
  override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial

  /**
   * 创建去掉指定上下文元素后的新上下文。
   *
   * @param key 要移除的上下文元素键。
   * @return 返回移除指定元素后的新上下文。
   */
  override fun minusKey(key: ContextKey): CoroutineContext = this

  /**
   * 合并另一个上下文；空上下文直接返回对方。
   *
   * @param context 要合并的上下文。
   * @return 返回合并后的新上下文。
   */
  override fun plus(context: CoroutineContext): CoroutineContext = context
}
