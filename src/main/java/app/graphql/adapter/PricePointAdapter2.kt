package app.graphql.adapter

import app.bonds.Proposal
import app.bonds.type.ProposalStatus
import app.bonds.type.ProposalType
import app.bonds.type.adapter.RatingAgency
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.missingField

/**
 * date is the only required field. price, type and status may be missing or null.
 */
object PricePointAdapter2 : Adapter<Proposal> {
    val fieldNames = listOf("date", "price", "type", "status")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Proposal) {
        writer.name("date")
        StringAdapter.toJson(writer, customScalarAdapters, value.date)
        writer.name("price")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
        writer.name("type")
        // type and status go through the RatingAgency adapters wrapped in nullable(), so a null
        // value is written as JSON null.
        RatingAgency.proposalType.nullable().toJson(writer, customScalarAdapters, value.type)
        writer.name("status")
        RatingAgency.proposalStatus.nullable().toJson(writer, customScalarAdapters, value.status)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Proposal {
        var date: String? = null
        var price: Double? = null
        var type: ProposalType? = null
        var status: ProposalStatus? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> date = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = RatingAgency.proposalType.nullable().fromJson(reader, customScalarAdapters)
                3 -> status = RatingAgency.proposalStatus.nullable().fromJson(reader, customScalarAdapters)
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
