/*
 * Top-level Query.Data holding a SummaryBonds; toString labels it Data.
 */
package app.bonds

import com.apollographql.apollo3.api.Query

data class SummaryWrapper(
    val summary: SummaryBonds
) : Query.Data {
    override fun toString(): String = "Data(summary=$summary)"
}
