package app.bonds

import app.graphql.adapter.IssuerIdInfoQueryAdapter

class IssuerIdInfoQuery(
    val ids: List<Int>
) : p2.p_2 {
  override fun g(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun f(): String = OPERATION_ID

  override fun d(): a0.b_2 = p2.c_2.b(IssuerIdInfoQueryAdapter.instance)

  /**
   * Not a data class, so equality on ids is written out; order counts: [1, 2] differs from [2, 1].
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is IssuerIdInfoQuery) return false
    if (ids != other.ids) return false
    return true
  }

  override fun hashCode(): Int = ids.hashCode()

  override fun toString(): String = "IssuerIdInfoQuery(ids=$ids)"

  override fun c(writer: t2.f, customScalarAdapters: p2.f) {
    // Must match $ids in OPERATION_DOCUMENT.
    writer.N("ids")
    val listAdapter: p2.a_2 = p2.c_2.b
    writer.g()
    // Duplicates and order are kept; each id is written as given.
    ids.forEach { listAdapter.n(writer, customScalarAdapters, it) }
    writer.e()
  }

  companion object {
    const val OPERATION_ID: String =
        "f7856b1e106763a2d31324290a5128b86d7c39718460cac1ccc5e5368f5ee2b4"

    const val OPERATION_DOCUMENT: String =
        "query IssuerIdInfo(\$ids: [Int!]!) { issuerIdInfo(ids: \$ids) { ratingsHistory { date changes { parameter value } } } }"

    const val OPERATION_NAME: String = "IssuerIdInfo"
  }
}
