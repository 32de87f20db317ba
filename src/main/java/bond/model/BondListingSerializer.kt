/*
 * Converts BondListing objects to and from any kotlinx.serialization format as one structure of 70
 * indexed elements. The descriptor fixes each element's name and index. childSerializers lists one
 * serializer per index, and serialize and deserialize address elements by those same indices, so
 * all four must change together. serialize writes the elements in index order, but writes the two
 * name elements only when the encoder asks for defaults or the value differs from one derived from
 * the other name fields. deserialize accepts elements in any order, records which indices arrived
 * in three bit masks, and passes the masks and values to a BondListing constructor.
 */
package bond.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * A single object, so every caller shares one descriptor instance. The opt-in is needed because
 * GeneratedSerializer and PluginGeneratedSerialDescriptor are marked as internal serialization
 * API.
 */
@OptIn(InternalSerializationApi::class)
object BondListingSerializer : GeneratedSerializer<BondListing> {
    /**
     * Element order here is the index contract: the nth addElement call is index n in
     * childSerializers, serialize and deserialize. Inserting or reordering an entry shifts every
     * later index, and the change must be made in all three places, or values are written under
     * the wrong name.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.seltaren.garbevo.model.BondListing", this, 70).apply {
            // The second argument marks whether the element is optional. It is false for every
            // element from index 0 to 67, so all of those are declared required.
            addElement("id", false)
            addElement("date", false)
            addElement("isin", false)
            addElement("plainName", false)
            addElement("plainNameRu", false)
            addElement("issuerName", false)
            addElement("issuerId", false)
            addElement("sector", false)
            addElement("country", false)
            addElement("ccy", false)
            addElement("issueDate", false)
            addElement("maturityDate", false)
            addElement("coupon", false)
            addElement("guidanceCouponMin", false)
            addElement("guidanceCouponMax", false)
            addElement("guidanceMarginMin", false)
            addElement("guidanceMarginMax", false)
            addElement("couponFrequency", false)
            addElement("couponFormulaType", false)
            addElement("couponFloor", false)
            addElement("couponCap", false)
            addElement("floaterCouponRateName", false)
            addElement("floaterCouponRateMargin", false)
            addElement("floatingRateFormula", false)
            addElement("floaterCouponRateDelay", false)
            addElement("principal", false)
            addElement("yield", false)
            addElement("yieldType", false)
            addElement("yieldEffective", false)
            addElement("yieldNominal", false)
            addElement("yieldCalcDate", false)
            addElement("guidanceYieldMin", false)
            addElement("guidanceYieldMax", false)
            addElement("priceInitial", false)
            addElement("duration", false)
            addElement("modifiedDuration", false)
            addElement("effectiveDuration", false)
            addElement("spreadToBmk", false)
            addElement("bmkCurveName", false)
            addElement("status", false)
            addElement("nearestPutDate", false)
            addElement("nearestCallDate", false)
            addElement("bookOpenDate", false)
            addElement("lastUpdateDate", false)
            addElement("acraRating", false)
            addElement("nraRating", false)
            addElement("raexRating", false)
            addElement("ncrRating", false)
            addElement("guarantorNationalRating", false)
            addElement("guarantorNationalRatingScale", false)
            addElement("nationalRating", false)
            addElement("nationalRatingScale", false)
            addElement("mortgage", false)
            addElement("isZeroCoupon", false)
            addElement("isStructured", false)
            addElement("isCovered", false)
            addElement("isSecuritization", false)
            addElement("isConvertible", false)
            addElement("isPerpetual", false)
            addElement("isAmortizing", false)
            addElement("isSubordinated", false)
            addElement("isFloater", false)
            addElement("isForQualifiedInvestor", false)
            addElement("isReplacement", false)
            addElement("amountAnnounced", false)
            addElement("amountIssued", false)
            addElement("organizers", false)
            addElement("schedule", false)
            // Indices 68 and 69 are the only elements declared optional. This matches serialize,
            // which may leave them out when they equal the value derived from the other name
            // fields.
            addElement("name", true)
            addElement("nameRu", true)
        }

    /**
     * Returns one serializer per descriptor index, in the same order, for format code that
     * inspects the structure. The nullable wrappers mark elements whose property may be null. Four
     * slots, 18, 27, 39 and 66, come from BondListing.childSerializers instead of being named
     * here, and slot 66 is the only one of those not wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The array is viewed as KSerializer<Any> so its entries can be wrapped with nullable and
        // placed in this array. The cast is unchecked, so a mismatched entry at one of the used
        // positions shows up only when that element is encoded or decoded.
        @Suppress("UNCHECKED_CAST")
        val childSerializers = BondListing.childSerializers as Array<KSerializer<Any>>
        // Entry n must match the serializer that serialize uses for index n; for example, entry 17
        // is CouponFrequencySerializer, and index 17 is written with it. The entries for 52 to 63
        // are plain Boolean serializers because those properties go through encodeBooleanElement.
        return arrayOf(
            String.serializer(),
            CalendarDateSerializer,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            CountrySerializer.nullable,
            CurrencySerializer.nullable,
            CalendarDateSerializer.nullable,
            CalendarDateSerializer.nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            CouponFrequencySerializer.nullable,
            childSerializers[18].nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            FloaterCouponRateNameSerializer.nullable,
            Double.serializer().nullable,
            FloatingRateFormulaSerializer.nullable,
            Int.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            childSerializers[27].nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            CalendarDateSerializer.nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            childSerializers[39].nullable,
            CalendarDateSerializer.nullable,
            CalendarDateSerializer.nullable,
            CalendarDateSerializer.nullable,
            CalendarDateSerializer.nullable,
            RatingSerializer.nullable,
            RatingSerializer.nullable,
            RatingSerializer.nullable,
            RatingSerializer.nullable,
            CompositeRatingSerializer.nullable,
            String.serializer().nullable,
            CompositeRatingSerializer.nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            AmountSerializer.nullable,
            AmountSerializer.nullable,
            childSerializers[66],
            BondListingScheduleSerializer.nullable,
            IdentifierSerializer,
            IdentifierSerializer
        )
    }

    /**
     * BondListing takes no type parameters, so there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Writes every element from 0 to 67 unconditionally, nulls included, then decides separately
     * for 68 and 69. The index passed to each call must agree with the descriptor position of the
     * element of the same name.
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: BondListing) {
        // This is the same unchecked view as in childSerializers. It is used only for the four
        // slots whose serializer is not named in this object.
        @Suppress("UNCHECKED_CAST")
        val childSerializers = BondListing.childSerializers as Array<KSerializer<Any>>
        // Every element call goes through this composite encoder, and endStructure closes it at
        // the end. Formats rely on that begin/end pairing to mark the bounds of the object.
        val composite = encoder.beginStructure(descriptor)
        // id and date are written without null handling, so the BondListing must hold non-null
        // values for them. The nullable properties that follow go through
        // encodeNullableSerializableElement, which lets the format write an explicit null.
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeSerializableElement(descriptor, 1, CalendarDateSerializer, value.date)
        composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.isin)
        composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.plainName)
        composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.plainNameRu)
        composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.issuerName)
        composite.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.issuerId)
        composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.sector)
        composite.encodeNullableSerializableElement(descriptor, 8, CountrySerializer, value.country)
        composite.encodeNullableSerializableElement(descriptor, 9, CurrencySerializer, value.ccy)
        composite.encodeNullableSerializableElement(descriptor, 10, CalendarDateSerializer, value.issueDate)
        composite.encodeNullableSerializableElement(descriptor, 11, CalendarDateSerializer, value.maturityDate)
        composite.encodeNullableSerializableElement(descriptor, 12, Double.serializer(), value.coupon)
        composite.encodeNullableSerializableElement(descriptor, 13, Double.serializer(), value.guidanceCouponMin)
        composite.encodeNullableSerializableElement(descriptor, 14, Double.serializer(), value.guidanceCouponMax)
        composite.encodeNullableSerializableElement(descriptor, 15, Double.serializer(), value.guidanceMarginMin)
        composite.encodeNullableSerializableElement(descriptor, 16, Double.serializer(), value.guidanceMarginMax)
        composite.encodeNullableSerializableElement(descriptor, 17, CouponFrequencySerializer, value.couponFrequency)
        // Index 18 uses the shared array entry, the same one that childSerializers wraps as
        // nullable, so the encoding and the listed serializer stay in step.
        composite.encodeNullableSerializableElement(descriptor, 18, childSerializers[18], value.couponFormulaType)
        composite.encodeNullableSerializableElement(descriptor, 19, Double.serializer(), value.couponFloor)
        composite.encodeNullableSerializableElement(descriptor, 20, Double.serializer(), value.couponCap)
        composite.encodeNullableSerializableElement(descriptor, 21, FloaterCouponRateNameSerializer, value.floaterCouponRateName)
        composite.encodeNullableSerializableElement(descriptor, 22, Double.serializer(), value.floaterCouponRateMargin)
        composite.encodeNullableSerializableElement(descriptor, 23, FloatingRateFormulaSerializer, value.floatingRateFormula)
        composite.encodeNullableSerializableElement(descriptor, 24, Int.serializer(), value.floaterCouponRateDelay)
        composite.encodeNullableSerializableElement(descriptor, 25, Double.serializer(), value.principal)
        composite.encodeNullableSerializableElement(descriptor, 26, Double.serializer(), value.yield)
        composite.encodeNullableSerializableElement(descriptor, 27, childSerializers[27], value.yieldType)
        composite.encodeNullableSerializableElement(descriptor, 28, Double.serializer(), value.yieldEffective)
        composite.encodeNullableSerializableElement(descriptor, 29, Double.serializer(), value.yieldNominal)
        composite.encodeNullableSerializableElement(descriptor, 30, CalendarDateSerializer, value.yieldCalcDate)
        composite.encodeNullableSerializableElement(descriptor, 31, Double.serializer(), value.guidanceYieldMin)
        composite.encodeNullableSerializableElement(descriptor, 32, Double.serializer(), value.guidanceYieldMax)
        composite.encodeNullableSerializableElement(descriptor, 33, Double.serializer(), value.priceInitial)
        composite.encodeNullableSerializableElement(descriptor, 34, Double.serializer(), value.duration)
        composite.encodeNullableSerializableElement(descriptor, 35, Double.serializer(), value.modifiedDuration)
        composite.encodeNullableSerializableElement(descriptor, 36, Double.serializer(), value.effectiveDuration)
        composite.encodeNullableSerializableElement(descriptor, 37, Double.serializer(), value.spreadToBmk)
        composite.encodeNullableSerializableElement(descriptor, 38, String.serializer(), value.bmkCurveName)
        composite.encodeNullableSerializableElement(descriptor, 39, childSerializers[39], value.status)
        composite.encodeNullableSerializableElement(descriptor, 40, CalendarDateSerializer, value.nearestPutDate)
        composite.encodeNullableSerializableElement(descriptor, 41, CalendarDateSerializer, value.nearestCallDate)
        composite.encodeNullableSerializableElement(descriptor, 42, CalendarDateSerializer, value.bookOpenDate)
        composite.encodeNullableSerializableElement(descriptor, 43, CalendarDateSerializer, value.lastUpdateDate)
        // The four agency ratings at 44 to 47 share RatingSerializer, while 48 and 50 use
        // CompositeRatingSerializer. childSerializers lists them with the same split.
        composite.encodeNullableSerializableElement(descriptor, 44, RatingSerializer, value.acraRating)
        composite.encodeNullableSerializableElement(descriptor, 45, RatingSerializer, value.nraRating)
        composite.encodeNullableSerializableElement(descriptor, 46, RatingSerializer, value.raexRating)
        composite.encodeNullableSerializableElement(descriptor, 47, RatingSerializer, value.ncrRating)
        composite.encodeNullableSerializableElement(descriptor, 48, CompositeRatingSerializer, value.guarantorNationalRating)
        composite.encodeNullableSerializableElement(descriptor, 49, String.serializer(), value.guarantorNationalRatingScale)
        composite.encodeNullableSerializableElement(descriptor, 50, CompositeRatingSerializer, value.nationalRating)
        composite.encodeNullableSerializableElement(descriptor, 51, String.serializer(), value.nationalRatingScale)
        // The twelve flags at indices 52 to 63 are plain Booleans and are always written, false
        // values included.
        composite.encodeBooleanElement(descriptor, 52, value.mortgage)
        composite.encodeBooleanElement(descriptor, 53, value.isZeroCoupon)
        composite.encodeBooleanElement(descriptor, 54, value.isStructured)
        composite.encodeBooleanElement(descriptor, 55, value.isCovered)
        composite.encodeBooleanElement(descriptor, 56, value.isSecuritization)
        composite.encodeBooleanElement(descriptor, 57, value.isConvertible)
        composite.encodeBooleanElement(descriptor, 58, value.isPerpetual)
        composite.encodeBooleanElement(descriptor, 59, value.isAmortizing)
        composite.encodeBooleanElement(descriptor, 60, value.isSubordinated)
        composite.encodeBooleanElement(descriptor, 61, value.isFloater)
        composite.encodeBooleanElement(descriptor, 62, value.isForQualifiedInvestor)
        composite.encodeBooleanElement(descriptor, 63, value.isReplacement)
        composite.encodeNullableSerializableElement(descriptor, 64, AmountSerializer, value.amountAnnounced)
        composite.encodeNullableSerializableElement(descriptor, 65, AmountSerializer, value.amountIssued)
        // organizers at index 66 is written with the non-nullable call, so the property must hold
        // a value here.
        composite.encodeSerializableElement(descriptor, 66, childSerializers[66], value.organizers)
        composite.encodeNullableSerializableElement(descriptor, 67, BondListingScheduleSerializer, value.schedule)
        // Names are written only when they differ from the value derived from the other name fields
        if (composite.shouldEncodeElementDefault(descriptor, 68) || value.name != with(value) {
                // The derived default for name is the first non-null of plainName, issuerName and
                // isin, falling back to id. The kind depends on the source: Undefined for
                // plainName and id, Issuer for issuerName and Isin for isin. For example, with
                // plainName null and issuerName "X" the default is Identifier("X",
                // IdentifierKind.Issuer), and a name equal to that is skipped unless the encoder
                // asks for defaults.
                if (plainName != null) {
                    Identifier(plainName, IdentifierKind.Undefined)
                } else if (issuerName != null) {
                    Identifier(issuerName, IdentifierKind.Issuer)
                } else if (isin != null) {
                    Identifier(isin, IdentifierKind.Isin)
                } else {
                    // id is written above with encodeStringElement, so it is a non-null String;
                    // this branch therefore always yields an Identifier, and the comparison never
                    // sees null.
                    Identifier(id, IdentifierKind.Undefined)
                }
            }
        ) {
            // Reached only through the condition above. When it is skipped, the output holds
            // nothing for index 68, and its bit stays clear in the masks that deserialize builds.
            composite.encodeSerializableElement(descriptor, 68, IdentifierSerializer, value.name)
        }

        // nameRu follows the same rule, except that plainNameRu is tried first; issuerName, isin
        // and id follow in the same order and with the same kinds as for name. With plainNameRu
        // "Y" the default is Identifier("Y", IdentifierKind.Undefined), whatever plainName holds.
        if (composite.shouldEncodeElementDefault(descriptor, 69) || value.nameRu != with(value) {
                if (plainNameRu != null) {
                    Identifier(plainNameRu, IdentifierKind.Undefined)
                } else if (issuerName != null) {
                    Identifier(issuerName, IdentifierKind.Issuer)
                } else if (isin != null) {
                    Identifier(isin, IdentifierKind.Isin)
                } else {
                    Identifier(id, IdentifierKind.Undefined)
                }
            }
        ) {
            // Written only when nameRu differs from that default or when the encoder asks for
            // defaults.
            composite.encodeSerializableElement(descriptor, 69, IdentifierSerializer, value.nameRu)
        }

        // Must come after the last element, since nothing may be written into the structure once
        // it is closed.
        composite.endStructure(descriptor)
    }

    /**
     * Rebuilds a BondListing from a structure in any element order. Each index fills one local and
     * sets one bit, and the constructor receives the three masks followed by all 70 values in
     * descriptor order.
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): BondListing {
        // Opened before anything else is read, and closed only after the loop sees DECODE_DONE.
        val composite = decoder.beginStructure(descriptor)
        // This cast lets the four shared slots decode into Any. Their results are cast back to the
        // property types at indices 18, 27, 39 and 66.
        @Suppress("UNCHECKED_CAST")
        val childSerializers = BondListing.childSerializers as Array<KSerializer<Any>>
        // Presence masks: set1 holds indices 0 to 31, set2 holds 32 to 63 and set3 holds 64 to 69.
        // They start at zero, so an element that never appears in the input leaves its bit clear.
        var set1 = 0
        var set2 = 0
        var set3 = 0
        // Every reference-typed local starts as null, including id and date, which serialize
        // treats as non-null. A missing id or date therefore reaches the constructor as null with
        // its bit clear.
        var id: String? = null
        var date: LocalDate? = null
        var isin: String? = null
        var plainName: String? = null
        var plainNameRu: String? = null
        var issuerName: String? = null
        var issuerId: Int? = null
        var sector: String? = null
        var country: Country? = null
        var ccy: Currency? = null
        var issueDate: LocalDate? = null
        var maturityDate: LocalDate? = null
        var coupon: Double? = null
        var guidanceCouponMin: Double? = null
        var guidanceCouponMax: Double? = null
        var guidanceMarginMin: Double? = null
        var guidanceMarginMax: Double? = null
        var couponFrequency: CouponFrequency? = null
        var couponFormulaType: CouponFormulaType? = null
        var couponFloor: Double? = null
        var couponCap: Double? = null
        var floaterCouponRateName: FloaterRateName? = null
        var floaterCouponRateMargin: Double? = null
        var floatingRateFormula: FloatingRateFormula? = null
        var floaterCouponRateDelay: Int? = null
        var principal: Double? = null
        var yield: Double? = null
        var yieldType: YieldType? = null
        var yieldEffective: Double? = null
        var yieldNominal: Double? = null
        var yieldCalcDate: LocalDate? = null
        var guidanceYieldMin: Double? = null
        var guidanceYieldMax: Double? = null
        var priceInitial: Double? = null
        var duration: Double? = null
        var modifiedDuration: Double? = null
        var effectiveDuration: Double? = null
        var spreadToBmk: Double? = null
        var bmkCurveName: String? = null
        var status: BondStatus? = null
        var nearestPutDate: LocalDate? = null
        var nearestCallDate: LocalDate? = null
        var bookOpenDate: LocalDate? = null
        var lastUpdateDate: LocalDate? = null
        var acraRating: CreditRating? = null
        var nraRating: CreditRating? = null
        var raexRating: CreditRating? = null
        var ncrRating: CreditRating? = null
        var guarantorNationalRating: NationalRating? = null
        var guarantorNationalRatingScale: String? = null
        var nationalRating: NationalRating? = null
        var nationalRatingScale: String? = null
        // Flags start false, so an absent flag is passed as false. Only its clear bit tells it
        // apart from an explicit false.
        var mortgage = false
        var isZeroCoupon = false
        var isStructured = false
        var isCovered = false
        var isSecuritization = false
        var isConvertible = false
        var isPerpetual = false
        var isAmortizing = false
        var isSubordinated = false
        var isFloater = false
        var isForQualifiedInvestor = false
        var isReplacement = false
        var amountAnnounced: Amount? = null
        var amountIssued: Amount? = null
        // Holds element 66, the one the descriptor names organizers.
        var underwriters: List<String>? = null
        var schedule: Schedule? = null
        // These stay null unless the input carries index 68 or 69. Input written by serialize may
        // leave them out when they equal the derived default, which leaves the locals null and
        // their bits clear.
        var name: Identifier? = null
        var nameRu: Identifier? = null
        // Decoders may return indices in any order and may skip absent ones. The loop runs until
        // DECODE_DONE, and any index outside 0..69 throws a SerializationException.
        loop@ while (true) {
            // Each call returns the index of the next element the decoder found. A format that
            // stores values by name can therefore return them in any order.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                // A plain string read. Unlike the serializable branches, it passes no previous
                // value.
                0 -> id = composite.decodeStringElement(descriptor, 0)
                // Each serializable branch passes the current local as the previous value. If a
                // key appears twice, the later read replaces the local and sets the same bit
                // again, which leaves the mask unchanged.
                1 -> date = composite.decodeSerializableElement(descriptor, 1, CalendarDateSerializer, date)
                2 -> isin = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), isin)
                3 -> plainName = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), plainName)
                4 -> plainNameRu = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), plainNameRu)
                5 -> issuerName = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), issuerName)
                6 -> issuerId = composite.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), issuerId)
                7 -> sector = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), sector)
                8 -> country = composite.decodeNullableSerializableElement(descriptor, 8, CountrySerializer, country)
                9 -> ccy = composite.decodeNullableSerializableElement(descriptor, 9, CurrencySerializer, ccy)
                10 -> issueDate = composite.decodeNullableSerializableElement(descriptor, 10, CalendarDateSerializer, issueDate)
                11 -> maturityDate = composite.decodeNullableSerializableElement(descriptor, 11, CalendarDateSerializer, maturityDate)
                12 -> coupon = composite.decodeNullableSerializableElement(descriptor, 12, Double.serializer(), coupon)
                13 -> guidanceCouponMin = composite.decodeNullableSerializableElement(descriptor, 13, Double.serializer(), guidanceCouponMin)
                14 -> guidanceCouponMax = composite.decodeNullableSerializableElement(descriptor, 14, Double.serializer(), guidanceCouponMax)
                15 -> guidanceMarginMin = composite.decodeNullableSerializableElement(descriptor, 15, Double.serializer(), guidanceMarginMin)
                16 -> guidanceMarginMax = composite.decodeNullableSerializableElement(descriptor, 16, Double.serializer(), guidanceMarginMax)
                17 -> couponFrequency = composite.decodeNullableSerializableElement(descriptor, 17, CouponFrequencySerializer, couponFrequency)
                // The shared slot yields Any?, so the result is cast back to CouponFormulaType?. A
                // non-null value of another type would throw ClassCastException here.
                18 -> couponFormulaType = composite.decodeNullableSerializableElement(descriptor, 18, childSerializers[18], couponFormulaType) as CouponFormulaType?
                19 -> couponFloor = composite.decodeNullableSerializableElement(descriptor, 19, Double.serializer(), couponFloor)
                20 -> couponCap = composite.decodeNullableSerializableElement(descriptor, 20, Double.serializer(), couponCap)
                21 -> floaterCouponRateName = composite.decodeNullableSerializableElement(descriptor, 21, FloaterCouponRateNameSerializer, floaterCouponRateName)
                22 -> floaterCouponRateMargin = composite.decodeNullableSerializableElement(descriptor, 22, Double.serializer(), floaterCouponRateMargin)
                23 -> floatingRateFormula = composite.decodeNullableSerializableElement(descriptor, 23, FloatingRateFormulaSerializer, floatingRateFormula)
                24 -> floaterCouponRateDelay = composite.decodeNullableSerializableElement(descriptor, 24, Int.serializer(), floaterCouponRateDelay)
                25 -> principal = composite.decodeNullableSerializableElement(descriptor, 25, Double.serializer(), principal)
                26 -> yield = composite.decodeNullableSerializableElement(descriptor, 26, Double.serializer(), yield)
                27 -> yieldType = composite.decodeNullableSerializableElement(descriptor, 27, childSerializers[27], yieldType) as YieldType?
                28 -> yieldEffective = composite.decodeNullableSerializableElement(descriptor, 28, Double.serializer(), yieldEffective)
                29 -> yieldNominal = composite.decodeNullableSerializableElement(descriptor, 29, Double.serializer(), yieldNominal)
                30 -> yieldCalcDate = composite.decodeNullableSerializableElement(descriptor, 30, CalendarDateSerializer, yieldCalcDate)
                31 -> guidanceYieldMin = composite.decodeNullableSerializableElement(descriptor, 31, Double.serializer(), guidanceYieldMin)
                32 -> guidanceYieldMax = composite.decodeNullableSerializableElement(descriptor, 32, Double.serializer(), guidanceYieldMax)
                33 -> priceInitial = composite.decodeNullableSerializableElement(descriptor, 33, Double.serializer(), priceInitial)
                34 -> duration = composite.decodeNullableSerializableElement(descriptor, 34, Double.serializer(), duration)
                35 -> modifiedDuration = composite.decodeNullableSerializableElement(descriptor, 35, Double.serializer(), modifiedDuration)
                36 -> effectiveDuration = composite.decodeNullableSerializableElement(descriptor, 36, Double.serializer(), effectiveDuration)
                37 -> spreadToBmk = composite.decodeNullableSerializableElement(descriptor, 37, Double.serializer(), spreadToBmk)
                38 -> bmkCurveName = composite.decodeNullableSerializableElement(descriptor, 38, String.serializer(), bmkCurveName)
                39 -> status = composite.decodeNullableSerializableElement(descriptor, 39, childSerializers[39], status) as BondStatus?
                40 -> nearestPutDate = composite.decodeNullableSerializableElement(descriptor, 40, CalendarDateSerializer, nearestPutDate)
                41 -> nearestCallDate = composite.decodeNullableSerializableElement(descriptor, 41, CalendarDateSerializer, nearestCallDate)
                42 -> bookOpenDate = composite.decodeNullableSerializableElement(descriptor, 42, CalendarDateSerializer, bookOpenDate)
                43 -> lastUpdateDate = composite.decodeNullableSerializableElement(descriptor, 43, CalendarDateSerializer, lastUpdateDate)
                44 -> acraRating = composite.decodeNullableSerializableElement(descriptor, 44, RatingSerializer, acraRating)
                45 -> nraRating = composite.decodeNullableSerializableElement(descriptor, 45, RatingSerializer, nraRating)
                46 -> raexRating = composite.decodeNullableSerializableElement(descriptor, 46, RatingSerializer, raexRating)
                47 -> ncrRating = composite.decodeNullableSerializableElement(descriptor, 47, RatingSerializer, ncrRating)
                48 -> guarantorNationalRating = composite.decodeNullableSerializableElement(descriptor, 48, CompositeRatingSerializer, guarantorNationalRating)
                49 -> guarantorNationalRatingScale = composite.decodeNullableSerializableElement(descriptor, 49, String.serializer(), guarantorNationalRatingScale)
                50 -> nationalRating = composite.decodeNullableSerializableElement(descriptor, 50, CompositeRatingSerializer, nationalRating)
                51 -> nationalRatingScale = composite.decodeNullableSerializableElement(descriptor, 51, String.serializer(), nationalRatingScale)
                // Boolean elements are read directly, with no null handling.
                52 -> mortgage = composite.decodeBooleanElement(descriptor, 52)
                53 -> isZeroCoupon = composite.decodeBooleanElement(descriptor, 53)
                54 -> isStructured = composite.decodeBooleanElement(descriptor, 54)
                55 -> isCovered = composite.decodeBooleanElement(descriptor, 55)
                56 -> isSecuritization = composite.decodeBooleanElement(descriptor, 56)
                57 -> isConvertible = composite.decodeBooleanElement(descriptor, 57)
                58 -> isPerpetual = composite.decodeBooleanElement(descriptor, 58)
                59 -> isAmortizing = composite.decodeBooleanElement(descriptor, 59)
                60 -> isSubordinated = composite.decodeBooleanElement(descriptor, 60)
                61 -> isFloater = composite.decodeBooleanElement(descriptor, 61)
                62 -> isForQualifiedInvestor = composite.decodeBooleanElement(descriptor, 62)
                63 -> isReplacement = composite.decodeBooleanElement(descriptor, 63)
                64 -> amountAnnounced = composite.decodeNullableSerializableElement(descriptor, 64, AmountSerializer, amountAnnounced)
                65 -> amountIssued = composite.decodeNullableSerializableElement(descriptor, 65, AmountSerializer, amountIssued)
                // The cast to List<String> is unchecked for the element type; only the List part
                // is checked at runtime.
                66 -> underwriters = composite.decodeSerializableElement(descriptor, 66, childSerializers[66], underwriters) as List<String>
                67 -> schedule = composite.decodeNullableSerializableElement(descriptor, 67, BondListingScheduleSerializer, schedule)
                // name and nameRu are read with the non-nullable call. When they are absent, the
                // locals stay null.
                68 -> name = composite.decodeSerializableElement(descriptor, 68, IdentifierSerializer, name)
                69 -> nameRu = composite.decodeSerializableElement(descriptor, 69, IdentifierSerializer, nameRu)
                // DECODE_DONE ends reading and is the only way out of the loop other than an
                // exception.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw SerializationException("An unknown field for index $index")
            }
            // Mark the element as present: one bit per index, 32 indices per mask
            when {
                // Examples: index 5 sets bit 5 of set1 (value 32), index 45 sets bit 13 of set2,
                // and index 68 sets bit 4 of set3 (value 16).
                index < 32 -> set1 = set1 or (1 shl index)
                // Subtracting 32, or 64 in the next branch, keeps every shift within 0 to 31, so
                // each bit stays inside its Int mask.
                index < 64 -> set2 = set2 or (1 shl (index - 32))
                else -> set3 = set3 or (1 shl (index - 64))
            }
        }
        // Closing the structure after the loop lets the decoder finish the structure before the
        // object is built.
        composite.endStructure(descriptor)
        // After the three masks, set1 to set3, the arguments follow descriptor order. A new
        // element therefore needs its local, its bit and its position here to line up with its
        // index.
        return BondListing(
            set1,
            set2,
            set3,
            id,
            date,
            isin,
            plainName,
            plainNameRu,
            issuerName,
            issuerId,
            sector,
            country,
            ccy,
            issueDate,
            maturityDate,
            coupon,
            guidanceCouponMin,
            guidanceCouponMax,
            guidanceMarginMin,
            guidanceMarginMax,
            couponFrequency,
            couponFormulaType,
            couponFloor,
            couponCap,
            floaterCouponRateName,
            floaterCouponRateMargin,
            floatingRateFormula,
            floaterCouponRateDelay,
            principal,
            yield,
            yieldType,
            yieldEffective,
            yieldNominal,
            yieldCalcDate,
            guidanceYieldMin,
            guidanceYieldMax,
            priceInitial,
            duration,
            modifiedDuration,
            effectiveDuration,
            spreadToBmk,
            bmkCurveName,
            status,
            nearestPutDate,
            nearestCallDate,
            bookOpenDate,
            lastUpdateDate,
            acraRating,
            nraRating,
            raexRating,
            ncrRating,
            guarantorNationalRating,
            guarantorNationalRatingScale,
            nationalRating,
            nationalRatingScale,
            mortgage,
            isZeroCoupon,
            isStructured,
            isCovered,
            isSecuritization,
            isConvertible,
            isPerpetual,
            isAmortizing,
            isSubordinated,
            isFloater,
            isForQualifiedInvestor,
            isReplacement,
            amountAnnounced,
            amountIssued,
            underwriters,
            schedule,
            name,
            nameRu
        )
    }
}
