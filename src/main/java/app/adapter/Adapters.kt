/*
 * Shares one instance per scalar kind (string, int, double, boolean, any), matching
 * ScalarAdapter's kind branches 4 down to 0, plus nullable wrappers for four of them; nullable and
 * list wrap any ResponseAdapter in a NullableAdapter or ListAdapter.
 */
package app.adapter

import wrappers.ListAdapter

/**
 * 内置 Adapter 工具对象。
 *
 * 集中提供字符串、数字、布尔值、任意值和可空值的基础适配器。
 */
object Adapters {
  val StringAdapter = ScalarAdapter(kind = 4)
  val IntAdapter = ScalarAdapter(kind = 3)
  val DoubleAdapter = ScalarAdapter(kind = 2)
  val BooleanAdapter = ScalarAdapter(kind = 1)
  val AnyAdapter = ScalarAdapter(kind = 0)

  val nullableStringAdapter = nullable(StringAdapter)
  val nullableIntAdapter = nullable(IntAdapter)
  val nullableDoubleAdapter = nullable(DoubleAdapter)
  val nullableBooleanAdapter = nullable(BooleanAdapter)

  init {
    nullable(AnyAdapter)
  }

  /**
   * 返回可空值适配器。
   *
   * @param adapter 被包装的基础适配器。
   */
  fun <T> nullable(adapter: ResponseAdapter<T>): NullableAdapter<T> =
      NullableAdapter(adapter)

  /**
   * 返回包装给定适配器的 [ListAdapter]。
   *
   * @param adapter 被包装的基础适配器。
   */
  fun <T> list(adapter: ResponseAdapter<T>): ListAdapter<T> =
      ListAdapter(adapter)
}
