package app.adapter

/**
 * 单个上下文元素。
 *
 * 自身也是一个上下文,负责处理对应键的查找和折叠。
 */
interface Element : CoroutineContext {
  /**
   * get and minusKey compare this key with ==, so a single element behaves as a context of one.
   */
  val key: ContextKey

  /**
   * 按照上下文元素键读取对应元素。
   *
   * @param key 目标上下文元素的键。
   * @return 查找到的元素；未找到时返回 null。
   */
  override fun get(key: ContextKey): Element? =
    if (this.key == key) this else null

  /**
   * 按照从内到外的顺序折叠上下文元素。
   *
   * @param initial 折叠开始时使用的初始累加值。
   * @param operation 每次合并上下文元素时调用的折叠操作。
   * @return 返回折叠后的累计结果。
   */
  override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
      operation(initial, this)

  /**
   * 创建去掉指定上下文元素后的新上下文。
   *
   * @param key 要移除的上下文元素键。
   * @return 返回移除指定元素后的新上下文。
   */
  override fun minusKey(key: ContextKey): CoroutineContext =
      if (this.key == key) EmptyContext else this
}
