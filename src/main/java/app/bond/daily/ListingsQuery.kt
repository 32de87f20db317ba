package app.bond.daily

import app.bond.ListingsAdapter
import bond.model.Filter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The new-issue listings (GraphQL api/v1/listing/graphql), each with its daily record, schedule
 * and organizers. filters narrows them; absent, the variable is not sent at all.
 */
data class ListingsQuery(
    val filters: Optional<List<Filter>> = Optional.Absent,
) : Query<Listings> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Listings> = ListingsAdapter.obj()

  /**
   * Each filter goes out as its name and value map (Filter.fields), e.g.
   * {"name": "placingType", "value": ["public"]}, in list order.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    if (filters is Optional.Present) {
      writer.name("filters")
      writer.beginArray()
      filters.value.forEach { AnyAdapter.toJson(writer, customScalarAdapters, it.fields) }
      writer.endArray()
    }
  }

  /**
   * Root field for Apollo's normalized cache; no schema types were generated, so it carries no
   * compiled selections.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    /** SHA-256 of OPERATION_DOCUMENT, as Apollo's codegen makes operation ids. */
    const val OPERATION_ID: String =
        "3aec1bd1b7d0e62d7894a70aaca11e203410e7df8b9c09843d426dc919cb1aa6"

    /** The daily fields are the keys app.bond.BondAdapter reads, in its order. */
    const val OPERATION_DOCUMENT: String =
        "query Listings(\$filters: [FilterInput!]) { listings(filters: \$filters) { daily { id date isin name name_ru standard_name issuer issuer_id sector domestic country ccy issue_date issue_number maturity_date acra_rating acra_rating_date raex_rating raex_rating_date nra_rating nra_rating_date ncr_rating ncr_rating_date guarantor_national_rating guarantor_national_rating_scale national_rating national_rating_scale coupon guidance_coupon_min guidance_coupon_max guidance_margin_min guidance_margin_max coupon_payment_frequency accrued_coupon_convention coupon_formula_type coupon_formula_type_final_date coupon_floor coupon_cap floater_coupon_rate_name floater_coupon_rate_margin floater_coupon_rate_delay floating_rate_formula mortgage is_zero_coupon is_structured is_covered is_securitization is_convertible is_perpetual is_amortizing is_subordinated is_floater is_for_qualified_investor is_replacement principal yield guidance_yield_min guidance_yield_max price_initial yield_type yield_effective yield_nominal yield_calc_date duration modified_duration effective_duration spread_to_bmk bmk_curve_name state_reg_number state_reg_date date_of_end_placing date_of_start_placing amount_announced_lc amount_issued_lc status agents_ru placing_type private_offering early_redemption_conditions documents nearest_put_date nearest_call_date book_open_date book_close_date last_update_date } schedule { id schedule { date redemption_amount coupon_number } } organizers { issuer issuer_ru seltaren_id } } }"

    const val OPERATION_NAME: String = "Listings"
  }
}
