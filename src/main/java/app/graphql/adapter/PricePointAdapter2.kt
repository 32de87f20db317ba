/*
 * Converts a Proposal to and from a four-key JSON object holding date, price, type and status.
 * toJson writes the keys in fieldNames order. fromJson matches keys by their index in fieldNames
 * until an index falls outside it, then builds the Proposal with date as the only required value.
 * type and status are decoded by the ProposalType and ProposalStatus response adapters.
 */
package app.graphql.adapter

import app.bonds.Proposal
import app.graphql.type.ProposalStatus
import app.graphql.type.ProposalType
import app.graphql.type.adapter.ProposalStatus_ResponseAdapter
import app.graphql.type.adapter.ProposalType_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.missingField

object PricePointAdapter2 : Adapter<Proposal> {
    /**
     * Indices 0..3 here must match the branch numbers in fromJson.
     */
    val fieldNames = listOf("date", "price", "type", "status")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Proposal) {
        writer.name("date")
        StringAdapter.toJson(writer, customScalarAdapters, value.date)
        writer.name("price")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
        writer.name("type")
        // type and status go through the ProposalType and ProposalStatus adapters wrapped in nullable(), so a null
        // value is written as JSON null.
        ProposalType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
        writer.name("status")
        ProposalStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }

    /**
     * Example: an object with a date d and "price": null leaves type and status unset and gives
     * Proposal(d, null, null, null). The same input without date fails in missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Proposal {
        var date: String? = null
        var price: Double? = null
        var type: ProposalType? = null
        var status: ProposalStatus? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> date = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = ProposalType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> status = ProposalStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Positional arguments must match Proposal's constructor order. A missing date throws
        // through missingField(reader, "date").
        return Proposal(
            date ?: missingField(reader, "date"),
            price,
            type,
            status
            )
    }
}
