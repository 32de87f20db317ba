package app.adapter

import app.search.FoldOperation

/**
 * 协程上下文抽象。
 *
 * 内部用组合节点表达多个上下文元素，外部按不可变集合语义使用：
 * 每次合并或移除都返回新的上下文，而不是修改原对象。
 */
interface CoroutineContext {
    /**
     * 按照上下文元素键读取对应元素。
     *
     * @param key 目标上下文元素的键。
     * @return 查找到的元素；未找到时返回 null。
     */
    operator fun get(key: ContextKey): app.adapter.Element?

    /**
     * 按照从内到外的顺序折叠上下文元素。
     *
     * @param initial 折叠开始时使用的初始累加值。
     * @param operation 每次合并上下文元素时调用的折叠操作。
     * @return 返回折叠后的累计结果。
     */
    fun <R> fold(initial: R, operation: (R, app.adapter.Element) -> R): R

    /**
     * 创建去掉指定上下文元素后的新上下文。
     *
     * @param key 要移除的上下文元素键。
     * @return 返回移除指定元素后的新上下文。
     */
    fun minusKey(key: ContextKey): app.adapter.CoroutineContext

    /**
     * 合并另一个上下文。
     *
     * @param context 要叠加到当前上下文之后的上下文。
     * @return 返回合并后的新上下文。
     */
    operator fun plus(context: app.adapter.CoroutineContext): app.adapter.CoroutineContext =
        if (context === EmptyContext) this else context.fold(this, FoldOperation(19)) as app.adapter.CoroutineContext
}
