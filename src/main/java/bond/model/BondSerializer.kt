// The generated-serializer internals of kotlinx.serialization are used directly here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package bond.model

import date.CalendarDate
import date.serialization.CalendarDateSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for Bond built on the kotlinx.serialization generated-serializer interface. One
 * descriptor defines 88 elements by index. serialize writes them in ascending index order.
 * deserialize reads them in whatever order the decoder reports, notes each index it sees in three
 * Int masks, and passes those masks with the values to a Bond constructor. The element index ties
 * together the descriptor, childSerializers, serialize, deserialize, the mask bit and the
 * constructor argument position, so adding, removing or reordering a field means changing all of
 * them together.
 */
object BondSerializer : GeneratedSerializer<Bond> {
    /**
     * The descriptor is built once, when the object is initialised. Passing this lets
     * PluginGeneratedSerialDescriptor take element descriptors from childSerializers. The count 88
     * must equal the number of addElement calls below, which cover indices 0 to 87. The serial
     * name is the type name that formats see for Bond.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.seltaren.garbevo.model.Bond", this, 88).apply {
        // The second argument is the optional flag. Every element except name at index 87 passes
        // false, so all the others are declared required. The order of these calls fixes each
        // field's index: isin is 0, date is 1, and so on down to name at 87.
        addElement("isin", false)
        addElement("date", false)
        addElement("moexName", false)
        addElement("bloombergTicker", false)
        addElement("ccy", false)
        addElement("country", false)
        addElement("sector", false)
        addElement("status", false)
        addElement("issueDate", false)
        addElement("maturityDate", false)
        addElement("yield", false)
        addElement("yieldSimple", false)
        addElement("yieldCalcDate", false)
        addElement("price", false)
        addElement("duration", false)
        addElement("modifiedDuration", false)
        addElement("effectiveDuration", false)
        addElement("accruedCoupon", false)
        addElement("accruedCouponAmountEod", false)
        addElement("principal", false)
        addElement("initialPrincipal", false)
        addElement("lotAmount", false)
        addElement("spreadToBmkCurve", false)
        addElement("bmkCurveName", false)
        addElement("coupon", false)
        addElement("couponFrequency", false)
        addElement("floatingRateFormula", false)
        addElement("floaterCouponRateName", false)
        addElement("floaterCouponRateMargin", false)
        addElement("floaterCouponRateDelay", false)
        addElement("couponFormulaType", false)
        addElement("couponCap", false)
        addElement("couponFloor", false)
        addElement("usedOfferType", false)
        addElement("usedOfferDate", false)
        addElement("compositeRating", false)
        addElement("compositeNationalRating", false)
        addElement("compositeNationalRatingScale", false)
        addElement("acraRating", false)
        addElement("nraRating", false)
        addElement("raexRating", false)
        addElement("ncrRating", false)
        addElement("issuerId", false)
        addElement("issuerLei", false)
        addElement("issuerName", false)
        addElement("issuerNameRu", false)
        addElement("issueNumber", false)
        addElement("issuerFullName", false)
        addElement("issuerFullNameRu", false)
        addElement("issuerInn", false)
        addElement("issuerWebsiteLink", false)
        addElement("issuerType", false)
        addElement("issuerCountry", false)
        addElement("issuerSector", false)
        addElement("issuerCompositeNationalRating", false)
        addElement("issuerCompositeNationalRatingScale", false)
        addElement("issuerAcraRating", false)
        addElement("issuerRaexRating", false)
        addElement("issuerNraRating", false)
        addElement("issuerNcrRating", false)
        addElement("isAmortizing", false)
        addElement("isSubordinated", false)
        addElement("isFloater", false)
        addElement("isConvertible", false)
        addElement("isPerpetual", false)
        addElement("isStructured", false)
        addElement("isZeroCoupon", false)
        addElement("isCovered", false)
        addElement("isForQualifiedInvestor", false)
        addElement("isSecuritization", false)
        addElement("isVaryingCouponSpec", false)
        addElement("amountOutstanding", false)
        addElement("amountIssued", false)
        addElement("amountAnnounced", false)
        addElement("turnoverAmount", false)
        addElement("guarantorCompositeRating", false)
        addElement("guarantorCompositeNationalRating", false)
        addElement("guarantorCompositeNationalRatingScale", false)
        addElement("guarantors", false)
        addElement("options", false)
        addElement("schedule", false)
        addElement("defaults", false)
        addElement("effectivePremium", false)
        addElement("seltarenName", false)
        addElement("seltarenNameRu", false)
        addElement("yields", false)
        addElement("ratingHistory", false)
        // name is the only optional element. serialize may leave it out. When it is missing on
        // input, local87 stays null and bit 0x800000 of bitMask2 stays clear, and both are handed
        // to the Bond constructor that way.
        addElement("name", true)
    }
    
    
    
    /**
     * The casts of Bond.serializers entries to KSerializer<Any?> are unchecked, so they can be
     * passed to the typed encode calls. A wrong entry at 7, 30, 33, 78, 79 or 81 would only
     * surface while a value is being encoded, not at compile time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Bond) {
        // Every element write must sit between beginStructure and endStructure on the same
        // descriptor. The calls below run strictly by ascending index, so the output follows
        // descriptor order.
        val output = encoder.beginStructure(descriptor)
        // isin is written with encodeStringElement and date with encodeSerializableElement, so
        // neither has a null path on output. Most other fields use
        // encodeNullableSerializableElement, which lets the format decide how a null property is
        // written.
        output.encodeStringElement(descriptor, 0, value.isin)
        // CalendarDateSerializer handles the required date here. The same serializer handles the
        // nullable dates at 8, 9, 12 and 34, and deserialize uses it again for those indices.
        output.encodeSerializableElement(descriptor, 1, CalendarDateSerializer, value.date)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.moexName)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.bloombergTicker)
        output.encodeNullableSerializableElement(descriptor, 4, CurrencySerializer, value.ccy)
        output.encodeNullableSerializableElement(descriptor, 5, CountrySerializer, value.country)
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.sector)
        // status at 7, couponFormulaType at 30 and usedOfferType at 33 take their serializer from
        // Bond.serializers instead of a named object. childSerializers and deserialize use the
        // same array positions, so all three places stay consistent only while that array keeps
        // these indices.
        output.encodeNullableSerializableElement(descriptor, 7, Bond.serializers[7] as KSerializer<Any?>, value.status)
        output.encodeNullableSerializableElement(descriptor, 8, CalendarDateSerializer, value.issueDate)
        output.encodeNullableSerializableElement(descriptor, 9, CalendarDateSerializer, value.maturityDate)
        output.encodeNullableSerializableElement(descriptor, 10, DoubleSerializer, value.yield)
        output.encodeNullableSerializableElement(descriptor, 11, DoubleSerializer, value.yieldSimple)
        output.encodeNullableSerializableElement(descriptor, 12, CalendarDateSerializer, value.yieldCalcDate)
        output.encodeNullableSerializableElement(descriptor, 13, DoubleSerializer, value.price)
        output.encodeNullableSerializableElement(descriptor, 14, DoubleSerializer, value.duration)
        output.encodeNullableSerializableElement(descriptor, 15, DoubleSerializer, value.modifiedDuration)
        output.encodeNullableSerializableElement(descriptor, 16, DoubleSerializer, value.effectiveDuration)
        output.encodeNullableSerializableElement(descriptor, 17, DoubleSerializer, value.accruedCoupon)
        output.encodeNullableSerializableElement(descriptor, 18, DoubleSerializer, value.accruedCouponAmountEod)
        output.encodeNullableSerializableElement(descriptor, 19, DoubleSerializer, value.principal)
        output.encodeNullableSerializableElement(descriptor, 20, DoubleSerializer, value.initialPrincipal)
        output.encodeNullableSerializableElement(descriptor, 21, DoubleSerializer, value.lotAmount)
        output.encodeNullableSerializableElement(descriptor, 22, DoubleSerializer, value.spreadToBmkCurve)
        output.encodeNullableSerializableElement(descriptor, 23, StringSerializer, value.bmkCurveName)
        output.encodeNullableSerializableElement(descriptor, 24, DoubleSerializer, value.coupon)
        output.encodeNullableSerializableElement(descriptor, 25, CouponFrequencySerializer, value.couponFrequency)
        output.encodeNullableSerializableElement(descriptor, 26, FloatingRateFormulaSerializer, value.floatingRateFormula)
        output.encodeNullableSerializableElement(descriptor, 27, FloaterCouponRateNameSerializer, value.floaterCouponRateName)
        output.encodeNullableSerializableElement(descriptor, 28, DoubleSerializer, value.floaterCouponRateMargin)
        // floaterCouponRateDelay is the one nullable Int here besides issuerId at 42. Both use
        // IntSerializer and are read back into Int? locals.
        output.encodeNullableSerializableElement(descriptor, 29, IntSerializer, value.floaterCouponRateDelay)
        output.encodeNullableSerializableElement(descriptor, 30, Bond.serializers[30] as KSerializer<Any?>, value.couponFormulaType)
        output.encodeNullableSerializableElement(descriptor, 31, DoubleSerializer, value.couponCap)
        output.encodeNullableSerializableElement(descriptor, 32, DoubleSerializer, value.couponFloor)
        output.encodeNullableSerializableElement(descriptor, 33, Bond.serializers[33] as KSerializer<Any?>, value.usedOfferType)
        output.encodeNullableSerializableElement(descriptor, 34, CalendarDateSerializer, value.usedOfferDate)
        output.encodeNullableSerializableElement(descriptor, 35, CompositeRatingSerializer, value.compositeRating)
        output.encodeNullableSerializableElement(descriptor, 36, CompositeRatingSerializer, value.compositeNationalRating)
        output.encodeNullableSerializableElement(descriptor, 37, StringSerializer, value.compositeNationalRatingScale)
        output.encodeNullableSerializableElement(descriptor, 38, RatingSerializer, value.acraRating)
        output.encodeNullableSerializableElement(descriptor, 39, RatingSerializer, value.nraRating)
        output.encodeNullableSerializableElement(descriptor, 40, RatingSerializer, value.raexRating)
        output.encodeNullableSerializableElement(descriptor, 41, RatingSerializer, value.ncrRating)
        output.encodeNullableSerializableElement(descriptor, 42, IntSerializer, value.issuerId)
        output.encodeNullableSerializableElement(descriptor, 43, StringSerializer, value.issuerLei)
        output.encodeNullableSerializableElement(descriptor, 44, StringSerializer, value.issuerName)
        output.encodeNullableSerializableElement(descriptor, 45, StringSerializer, value.issuerNameRu)
        output.encodeNullableSerializableElement(descriptor, 46, StringSerializer, value.issueNumber)
        output.encodeNullableSerializableElement(descriptor, 47, StringSerializer, value.issuerFullName)
        output.encodeNullableSerializableElement(descriptor, 48, StringSerializer, value.issuerFullNameRu)
        output.encodeNullableSerializableElement(descriptor, 49, StringSerializer, value.issuerInn)
        output.encodeNullableSerializableElement(descriptor, 50, StringSerializer, value.issuerWebsiteLink)
        output.encodeNullableSerializableElement(descriptor, 51, StringSerializer, value.issuerType)
        output.encodeNullableSerializableElement(descriptor, 52, StringSerializer, value.issuerCountry)
        output.encodeNullableSerializableElement(descriptor, 53, StringSerializer, value.issuerSector)
        output.encodeNullableSerializableElement(descriptor, 54, CompositeRatingSerializer, value.issuerCompositeNationalRating)
        output.encodeNullableSerializableElement(descriptor, 55, StringSerializer, value.issuerCompositeNationalRatingScale)
        output.encodeNullableSerializableElement(descriptor, 56, RatingSerializer, value.issuerAcraRating)
        output.encodeNullableSerializableElement(descriptor, 57, RatingSerializer, value.issuerRaexRating)
        output.encodeNullableSerializableElement(descriptor, 58, RatingSerializer, value.issuerNraRating)
        output.encodeNullableSerializableElement(descriptor, 59, RatingSerializer, value.issuerNcrRating)
        // The eleven flags at indices 60 to 70 are plain Booleans written with
        // encodeBooleanElement and never null. On input, an absent flag leaves its local at false
        // with its mask bit unset.
        output.encodeBooleanElement(descriptor, 60, value.isAmortizing)
        output.encodeBooleanElement(descriptor, 61, value.isSubordinated)
        output.encodeBooleanElement(descriptor, 62, value.isFloater)
        output.encodeBooleanElement(descriptor, 63, value.isConvertible)
        output.encodeBooleanElement(descriptor, 64, value.isPerpetual)
        output.encodeBooleanElement(descriptor, 65, value.isStructured)
        output.encodeBooleanElement(descriptor, 66, value.isZeroCoupon)
        output.encodeBooleanElement(descriptor, 67, value.isCovered)
        output.encodeBooleanElement(descriptor, 68, value.isForQualifiedInvestor)
        output.encodeBooleanElement(descriptor, 69, value.isSecuritization)
        output.encodeBooleanElement(descriptor, 70, value.isVaryingCouponSpec)
        // The four amount fields at 71 to 74 all go through AmountSerializer. In deserialize that
        // serializer's results are stored in Money? locals.
        output.encodeNullableSerializableElement(descriptor, 71, AmountSerializer, value.amountOutstanding)
        output.encodeNullableSerializableElement(descriptor, 72, AmountSerializer, value.amountIssued)
        output.encodeNullableSerializableElement(descriptor, 73, AmountSerializer, value.amountAnnounced)
        output.encodeNullableSerializableElement(descriptor, 74, AmountSerializer, value.turnoverAmount)
        output.encodeNullableSerializableElement(descriptor, 75, CompositeRatingSerializer, value.guarantorCompositeRating)
        output.encodeNullableSerializableElement(descriptor, 76, CompositeRatingSerializer, value.guarantorCompositeNationalRating)
        output.encodeNullableSerializableElement(descriptor, 77, StringSerializer, value.guarantorCompositeNationalRatingScale)
        // guarantors, options and defaults (78, 79, 81) and schedule (80) are non-nullable, so
        // they use encodeSerializableElement. Their childSerializers entries are not wrapped in
        // nullable, and deserialize reads them with decodeSerializableElement.
        output.encodeSerializableElement(descriptor, 78, Bond.serializers[78] as KSerializer<Any?>, value.guarantors)
        output.encodeSerializableElement(descriptor, 79, Bond.serializers[79] as KSerializer<Any?>, value.options)
        output.encodeSerializableElement(descriptor, 80, ScheduleSerializer, value.schedule)
        output.encodeSerializableElement(descriptor, 81, Bond.serializers[81] as KSerializer<Any?>, value.defaults)
        output.encodeNullableSerializableElement(descriptor, 82, DoubleSerializer, value.effectivePremium)
        output.encodeNullableSerializableElement(descriptor, 83, SeltarenNameSerializer, value.seltarenName)
        output.encodeNullableSerializableElement(descriptor, 84, SeltarenNameSerializer, value.seltarenNameRu)
        output.encodeNullableSerializableElement(descriptor, 85, YieldsSerializer, value.yields)
        output.encodeNullableSerializableElement(descriptor, 86, RatingHistorySerializer, value.ratingHistory)
        val name = value.name
        // The name is written only when defaults are encoded or it differs from the identifier-derived default
        val identifierDefault = when {
            // Precedence is moexName first, then bloombergTicker, then isin. For example, with
            // moexName null and bloombergTicker "ABC", the default is BondName("ABC",
            // IdentifierKind.Bloomberg). A name equal to that is left out when the format does not
            // ask for defaults.
            value.moexName != null -> BondName(value.moexName, IdentifierKind.Moex)
            value.bloombergTicker != null -> BondName(value.bloombergTicker, IdentifierKind.Bloomberg)
            else -> BondName(value.isin, IdentifierKind.Isin)
        }
        // shouldEncodeElementDefault lets the format force the write, for example when it is set
        // to encode defaults. Otherwise the != test uses BondName's equals against the
        // identifier-derived default, and name is written only when they differ.
        if (output.shouldEncodeElementDefault(descriptor, 87) || name != identifierDefault) output.encodeSerializableElement(descriptor, 87, BondNameSerializer, value.name)
        // endStructure closes the structure opened by beginStructure. It runs after name, so name
        // is always the last element a format receives.
        output.endStructure(descriptor)
    }
    
    /**
     * Bond takes no type parameters, so there are no type-argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    
    /**
     * The casts to KSerializer<Any> are unchecked. They are needed because the nullable extension
     * is only defined for serializers of non-null types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = run {
        // stringSer and calendarSer are used only for isin and date, the two required non-null
        // fields. Each later nullable variant is created in place with .nullable.
        val stringSer = StringSerializer
        val calendarSer = CalendarDateSerializer
        // booleanSer fills positions 60 to 70 without nullable, matching the non-null Boolean
        // properties and the encodeBooleanElement calls.
        val booleanSer = BooleanSerializer
        
        // Counting entries gives 60 before the booleans (indices 0 to 59), then 11 booleans (60 to
        // 70), then 17 more (71 to 87). That is 88 in total, equal to the descriptor's element
        // count.
        arrayOf<KSerializer<*>>(
            stringSer,
            calendarSer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            CurrencySerializer.nullable,
            CountrySerializer.nullable,
            StringSerializer.nullable,
            (Bond.serializers[7] as KSerializer<Any>).nullable,
            CalendarDateSerializer.nullable,
            CalendarDateSerializer.nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            CalendarDateSerializer.nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            StringSerializer.nullable,
            DoubleSerializer.nullable,
            CouponFrequencySerializer.nullable,
            FloatingRateFormulaSerializer.nullable,
            FloaterCouponRateNameSerializer.nullable,
            DoubleSerializer.nullable,
            IntSerializer.nullable,
            (Bond.serializers[30] as KSerializer<Any>).nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            (Bond.serializers[33] as KSerializer<Any>).nullable,
            CalendarDateSerializer.nullable,
            CompositeRatingSerializer.nullable,
            CompositeRatingSerializer.nullable,
            StringSerializer.nullable,
            RatingSerializer.nullable,
            RatingSerializer.nullable,
            RatingSerializer.nullable,
            RatingSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            CompositeRatingSerializer.nullable,
            StringSerializer.nullable,
            RatingSerializer.nullable,
            RatingSerializer.nullable,
            RatingSerializer.nullable,
            RatingSerializer.nullable,
            booleanSer,
            booleanSer,
            booleanSer,
            booleanSer,
            booleanSer,
            booleanSer,
            booleanSer,
            booleanSer,
            booleanSer,
            booleanSer,
            booleanSer,
            AmountSerializer.nullable,
            AmountSerializer.nullable,
            AmountSerializer.nullable,
            AmountSerializer.nullable,
            CompositeRatingSerializer.nullable,
            CompositeRatingSerializer.nullable,
            StringSerializer.nullable,
            Bond.serializers[78],
            Bond.serializers[79],
            ScheduleSerializer,
            Bond.serializers[81],
            DoubleSerializer.nullable,
            SeltarenNameSerializer.nullable,
            SeltarenNameSerializer.nullable,
            YieldsSerializer.nullable,
            RatingHistorySerializer.nullable,
            BondNameSerializer,
        )
    }
    
    /**
     * Reads elements in the order the decoder reports them, storing each in its own local and
     * setting its bit in a mask. It then passes the three masks and the 88 values to the Bond
     * constructor. Any element the decoder never reports keeps its initial null or false, with its
     * bit clear.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Bond {
        // Element i is marked by bit i % 32 of mask i / 32. For example, index 5 sets 0x20 in
        // bitMask0, index 40 sets 0x100 (1 shl 8) in bitMask1, and index 87 sets 0x800000 (1 shl
        // 23) in bitMask2. Three Ints give 96 bits, enough for 88 elements.
        var bitMask0 = 0
        var bitMask1 = 0
        var bitMask2 = 0
        
        // Locals start as null even for the non-nullable isin and date, because the decoder may
        // report elements in any order or not at all. A present element can also decode to null,
        // so the masks, not the nullness of these locals, tell the constructor what was actually
        // read.
        var local0: String? = null
        var local1: CalendarDate? = null
        var local2: String? = null
        var local3: String? = null
        var local4: Currency? = null
        var local5: Country? = null
        var local6: String? = null
        var local7: BondStatus? = null
        var local8: CalendarDate? = null
        var local9: CalendarDate? = null
        var local10: Double? = null
        var local11: Double? = null
        var local12: CalendarDate? = null
        var local13: Double? = null
        var local14: Double? = null
        var local15: Double? = null
        var local16: Double? = null
        var local17: Double? = null
        var local18: Double? = null
        var local19: Double? = null
        var local20: Double? = null
        var local21: Double? = null
        var local22: Double? = null
        var local23: String? = null
        var local24: Double? = null
        var local25: CouponFrequency? = null
        var local26: FloatingRateFormula? = null
        var local27: FloaterRateName? = null
        var local28: Double? = null
        var local29: Int? = null
        var local30: CouponFormulaType? = null
        var local31: Double? = null
        var local32: Double? = null
        var local33: UsedOfferType? = null
        var local34: CalendarDate? = null
        var local35: CompositeRating? = null
        var local36: CompositeRating? = null
        var local37: String? = null
        var local38: Rating? = null
        var local39: Rating? = null
        var local40: Rating? = null
        var local41: Rating? = null
        var local42: Int? = null
        var local43: String? = null
        var local44: String? = null
        var local45: String? = null
        var local46: String? = null
        var local47: String? = null
        var local48: String? = null
        var local49: String? = null
        var local50: String? = null
        var local51: String? = null
        var local52: String? = null
        var local53: String? = null
        var local54: CompositeRating? = null
        var local55: String? = null
        var local56: Rating? = null
        var local57: Rating? = null
        var local58: Rating? = null
        var local59: Rating? = null
        // A Boolean cannot use null to mean absent, so an unread flag and a decoded false differ
        // only in their mask bit.
        var local60: Boolean = false
        var local61: Boolean = false
        var local62: Boolean = false
        var local63: Boolean = false
        var local64: Boolean = false
        var local65: Boolean = false
        var local66: Boolean = false
        var local67: Boolean = false
        var local68: Boolean = false
        var local69: Boolean = false
        var local70: Boolean = false
        var local71: Money? = null
        var local72: Money? = null
        var local73: Money? = null
        var local74: Money? = null
        var local75: CompositeRating? = null
        var local76: CompositeRating? = null
        var local77: String? = null
        // The three list elements are held as List<*>? because their serializers come from
        // Bond.serializers. The casts after decoding check only that the value is a List, not its
        // element type.
        var local78: List<*>? = null
        var local79: List<*>? = null
        var local80: Schedule? = null
        var local81: List<*>? = null
        var local82: Double? = null
        var local83: SeltarenName? = null
        var local84: SeltarenName? = null
        var local85: Yields? = null
        var local86: RatingHistory? = null
        // local87 holds name and stays null when the optional element is absent from input.
        var local87: BondName? = null
        // beginStructure returns the composite decoder that yields element indices. It must be
        // paired with endStructure on the same descriptor after the loop.
        val input = decoder.beginStructure(descriptor)
        // Each pass handles exactly one element. If the same index appears twice, the later value
        // overwrites the local and the bit simply stays set.
        loop@ while (true) {
            // Any index other than DECODE_DONE and 0..87 reaches the else branch and throws
            // SerializationException.
            when (val index = input.decodeElementIndex(descriptor)) {
                // DECODE_DONE is the only normal exit from the loop. After it, the masks record
                // every index that was read at least once.
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // isin is read as a plain String with decodeStringElement. Unlike the nullable
                    // string elements, index 0 has no null path.
                    local0 = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    // The current local is passed as the previous value, so a format may combine
                    // it with the new read. On a first read it is null.
                    local1 = input.decodeSerializableElement(descriptor, 1, CalendarDateSerializer, local1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, CurrencySerializer, local4)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, CountrySerializer, local5)
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, local6)
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    // The Bond.serializers entry is used untyped, so the result comes back as Any?
                    // and is cast to BondStatus?. A serializer that produced another type would
                    // fail here with ClassCastException.
                    local7 = input.decodeNullableSerializableElement(descriptor, 7, Bond.serializers[7], local7) as BondStatus?
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    local8 = input.decodeNullableSerializableElement(descriptor, 8, CalendarDateSerializer, local8)
                    bitMask0 = bitMask0 or 0x100
                }
                9 -> {
                    local9 = input.decodeNullableSerializableElement(descriptor, 9, CalendarDateSerializer, local9)
                    bitMask0 = bitMask0 or 0x200
                }
                10 -> {
                    local10 = input.decodeNullableSerializableElement(descriptor, 10, DoubleSerializer, local10)
                    bitMask0 = bitMask0 or 0x400
                }
                11 -> {
                    local11 = input.decodeNullableSerializableElement(descriptor, 11, DoubleSerializer, local11)
                    bitMask0 = bitMask0 or 0x800
                }
                12 -> {
                    local12 = input.decodeNullableSerializableElement(descriptor, 12, CalendarDateSerializer, local12)
                    bitMask0 = bitMask0 or 0x1000
                }
                13 -> {
                    local13 = input.decodeNullableSerializableElement(descriptor, 13, DoubleSerializer, local13)
                    bitMask0 = bitMask0 or 0x2000
                }
                14 -> {
                    local14 = input.decodeNullableSerializableElement(descriptor, 14, DoubleSerializer, local14)
                    bitMask0 = bitMask0 or 0x4000
                }
                15 -> {
                    local15 = input.decodeNullableSerializableElement(descriptor, 15, DoubleSerializer, local15)
                    bitMask0 = bitMask0 or 0x8000
                }
                16 -> {
                    local16 = input.decodeNullableSerializableElement(descriptor, 16, DoubleSerializer, local16)
                    bitMask0 = bitMask0 or 0x10000
                }
                17 -> {
                    local17 = input.decodeNullableSerializableElement(descriptor, 17, DoubleSerializer, local17)
                    bitMask0 = bitMask0 or 0x20000
                }
                18 -> {
                    local18 = input.decodeNullableSerializableElement(descriptor, 18, DoubleSerializer, local18)
                    bitMask0 = bitMask0 or 0x40000
                }
                19 -> {
                    local19 = input.decodeNullableSerializableElement(descriptor, 19, DoubleSerializer, local19)
                    bitMask0 = bitMask0 or 0x80000
                }
                20 -> {
                    local20 = input.decodeNullableSerializableElement(descriptor, 20, DoubleSerializer, local20)
                    bitMask0 = bitMask0 or 0x100000
                }
                21 -> {
                    local21 = input.decodeNullableSerializableElement(descriptor, 21, DoubleSerializer, local21)
                    bitMask0 = bitMask0 or 0x200000
                }
                22 -> {
                    local22 = input.decodeNullableSerializableElement(descriptor, 22, DoubleSerializer, local22)
                    bitMask0 = bitMask0 or 0x400000
                }
                23 -> {
                    local23 = input.decodeNullableSerializableElement(descriptor, 23, StringSerializer, local23)
                    bitMask0 = bitMask0 or 0x800000
                }
                24 -> {
                    local24 = input.decodeNullableSerializableElement(descriptor, 24, DoubleSerializer, local24)
                    bitMask0 = bitMask0 or 0x1000000
                }
                25 -> {
                    local25 = input.decodeNullableSerializableElement(descriptor, 25, CouponFrequencySerializer, local25)
                    bitMask0 = bitMask0 or 0x2000000
                }
                26 -> {
                    local26 = input.decodeNullableSerializableElement(descriptor, 26, FloatingRateFormulaSerializer, local26)
                    bitMask0 = bitMask0 or 0x4000000
                }
                27 -> {
                    // The value from FloaterCouponRateNameSerializer is stored in a
                    // FloaterRateName? local, as the declaration of local27 requires.
                    local27 = input.decodeNullableSerializableElement(descriptor, 27, FloaterCouponRateNameSerializer, local27)
                    bitMask0 = bitMask0 or 0x8000000
                }
                28 -> {
                    local28 = input.decodeNullableSerializableElement(descriptor, 28, DoubleSerializer, local28)
                    bitMask0 = bitMask0 or 0x10000000
                }
                29 -> {
                    local29 = input.decodeNullableSerializableElement(descriptor, 29, IntSerializer, local29)
                    bitMask0 = bitMask0 or 0x20000000
                }
                30 -> {
                    local30 = input.decodeNullableSerializableElement(descriptor, 30, Bond.serializers[30], local30) as CouponFormulaType?
                    bitMask0 = bitMask0 or 0x40000000
                }
                31 -> {
                    local31 = input.decodeNullableSerializableElement(descriptor, 31, DoubleSerializer, local31)
                    // 0x80000000 exceeds Int.MAX_VALUE, so Kotlin types the literal as Long.
                    // toInt() turns it into the Int with only the sign bit set (Int.MIN_VALUE),
                    // which is bit 31 of bitMask0.
                    bitMask0 = bitMask0 or 0x80000000.toInt()
                }
                32 -> {
                    local32 = input.decodeNullableSerializableElement(descriptor, 32, DoubleSerializer, local32)
                    // Index 32 starts the second mask at bit 0 (32 / 32 = 1, 32 % 32 = 0).
                    // bitMask1 covers indices 32 to 63, and bitMask2 covers 64 to 87.
                    bitMask1 = bitMask1 or 0x1
                }
                33 -> {
                    local33 = input.decodeNullableSerializableElement(descriptor, 33, Bond.serializers[33], local33) as UsedOfferType?
                    bitMask1 = bitMask1 or 0x2
                }
                34 -> {
                    local34 = input.decodeNullableSerializableElement(descriptor, 34, CalendarDateSerializer, local34)
                    bitMask1 = bitMask1 or 0x4
                }
                35 -> {
                    local35 = input.decodeNullableSerializableElement(descriptor, 35, CompositeRatingSerializer, local35)
                    bitMask1 = bitMask1 or 0x8
                }
                36 -> {
                    local36 = input.decodeNullableSerializableElement(descriptor, 36, CompositeRatingSerializer, local36)
                    bitMask1 = bitMask1 or 0x10
                }
                37 -> {
                    // Element 37 (compositeNationalRatingScale) is stored in local77, while its
                    // bit is set in bitMask1 just as for any index 37. The constructor call passes
                    // local77 in the value position for index 37, so the element still reaches its
                    // own parameter. Any change here must keep this branch, branch 77 and the
                    // constructor arguments in step.
                    local77 = input.decodeNullableSerializableElement(descriptor, 37, StringSerializer, local77)
                    bitMask1 = bitMask1 or 0x20
                }
                38 -> {
                    local38 = input.decodeNullableSerializableElement(descriptor, 38, RatingSerializer, local38)
                    bitMask1 = bitMask1 or 0x40
                }
                39 -> {
                    local39 = input.decodeNullableSerializableElement(descriptor, 39, RatingSerializer, local39)
                    bitMask1 = bitMask1 or 0x80
                }
                40 -> {
                    local40 = input.decodeNullableSerializableElement(descriptor, 40, RatingSerializer, local40)
                    bitMask1 = bitMask1 or 0x100
                }
                41 -> {
                    local41 = input.decodeNullableSerializableElement(descriptor, 41, RatingSerializer, local41)
                    bitMask1 = bitMask1 or 0x200
                }
                42 -> {
                    local42 = input.decodeNullableSerializableElement(descriptor, 42, IntSerializer, local42)
                    bitMask1 = bitMask1 or 0x400
                }
                43 -> {
                    local43 = input.decodeNullableSerializableElement(descriptor, 43, StringSerializer, local43)
                    bitMask1 = bitMask1 or 0x800
                }
                44 -> {
                    local44 = input.decodeNullableSerializableElement(descriptor, 44, StringSerializer, local44)
                    bitMask1 = bitMask1 or 0x1000
                }
                45 -> {
                    local45 = input.decodeNullableSerializableElement(descriptor, 45, StringSerializer, local45)
                    bitMask1 = bitMask1 or 0x2000
                }
                46 -> {
                    local46 = input.decodeNullableSerializableElement(descriptor, 46, StringSerializer, local46)
                    bitMask1 = bitMask1 or 0x4000
                }
                47 -> {
                    local47 = input.decodeNullableSerializableElement(descriptor, 47, StringSerializer, local47)
                    bitMask1 = bitMask1 or 0x8000
                }
                48 -> {
                    local48 = input.decodeNullableSerializableElement(descriptor, 48, StringSerializer, local48)
                    bitMask1 = bitMask1 or 0x10000
                }
                49 -> {
                    local49 = input.decodeNullableSerializableElement(descriptor, 49, StringSerializer, local49)
                    bitMask1 = bitMask1 or 0x20000
                }
                50 -> {
                    local50 = input.decodeNullableSerializableElement(descriptor, 50, StringSerializer, local50)
                    bitMask1 = bitMask1 or 0x40000
                }
                51 -> {
                    local51 = input.decodeNullableSerializableElement(descriptor, 51, StringSerializer, local51)
                    bitMask1 = bitMask1 or 0x80000
                }
                52 -> {
                    local52 = input.decodeNullableSerializableElement(descriptor, 52, StringSerializer, local52)
                    bitMask1 = bitMask1 or 0x100000
                }
                53 -> {
                    local53 = input.decodeNullableSerializableElement(descriptor, 53, StringSerializer, local53)
                    bitMask1 = bitMask1 or 0x200000
                }
                54 -> {
                    local54 = input.decodeNullableSerializableElement(descriptor, 54, CompositeRatingSerializer, local54)
                    bitMask1 = bitMask1 or 0x400000
                }
                55 -> {
                    local55 = input.decodeNullableSerializableElement(descriptor, 55, StringSerializer, local55)
                    bitMask1 = bitMask1 or 0x800000
                }
                56 -> {
                    local56 = input.decodeNullableSerializableElement(descriptor, 56, RatingSerializer, local56)
                    bitMask1 = bitMask1 or 0x1000000
                }
                57 -> {
                    local57 = input.decodeNullableSerializableElement(descriptor, 57, RatingSerializer, local57)
                    bitMask1 = bitMask1 or 0x2000000
                }
                58 -> {
                    local58 = input.decodeNullableSerializableElement(descriptor, 58, RatingSerializer, local58)
                    bitMask1 = bitMask1 or 0x4000000
                }
                59 -> {
                    local59 = input.decodeNullableSerializableElement(descriptor, 59, RatingSerializer, local59)
                    bitMask1 = bitMask1 or 0x8000000
                }
                60 -> {
                    // Boolean elements use decodeBooleanElement, which returns a non-null value,
                    // so the local is overwritten directly with no previous value passed.
                    local60 = input.decodeBooleanElement(descriptor, 60)
                    bitMask1 = bitMask1 or 0x10000000
                }
                61 -> {
                    local61 = input.decodeBooleanElement(descriptor, 61)
                    bitMask1 = bitMask1 or 0x20000000
                }
                62 -> {
                    local62 = input.decodeBooleanElement(descriptor, 62)
                    bitMask1 = bitMask1 or 0x40000000
                }
                63 -> {
                    local63 = input.decodeBooleanElement(descriptor, 63)
                    // As with index 31, 0x80000000.toInt() sets bit 31, here for index 63 in
                    // bitMask1.
                    bitMask1 = bitMask1 or 0x80000000.toInt()
                }
                64 -> {
                    local64 = input.decodeBooleanElement(descriptor, 64)
                    // Index 64 is bit 0 of bitMask2 (64 / 32 = 2, 64 % 32 = 0).
                    bitMask2 = bitMask2 or 0x1
                }
                65 -> {
                    local65 = input.decodeBooleanElement(descriptor, 65)
                    bitMask2 = bitMask2 or 0x2
                }
                66 -> {
                    local66 = input.decodeBooleanElement(descriptor, 66)
                    bitMask2 = bitMask2 or 0x4
                }
                67 -> {
                    local67 = input.decodeBooleanElement(descriptor, 67)
                    bitMask2 = bitMask2 or 0x8
                }
                68 -> {
                    local68 = input.decodeBooleanElement(descriptor, 68)
                    bitMask2 = bitMask2 or 0x10
                }
                69 -> {
                    local69 = input.decodeBooleanElement(descriptor, 69)
                    bitMask2 = bitMask2 or 0x20
                }
                70 -> {
                    local70 = input.decodeBooleanElement(descriptor, 70)
                    bitMask2 = bitMask2 or 0x40
                }
                71 -> {
                    local71 = input.decodeNullableSerializableElement(descriptor, 71, AmountSerializer, local71)
                    bitMask2 = bitMask2 or 0x80
                }
                72 -> {
                    local72 = input.decodeNullableSerializableElement(descriptor, 72, AmountSerializer, local72)
                    bitMask2 = bitMask2 or 0x100
                }
                73 -> {
                    local73 = input.decodeNullableSerializableElement(descriptor, 73, AmountSerializer, local73)
                    bitMask2 = bitMask2 or 0x200
                }
                74 -> {
                    local74 = input.decodeNullableSerializableElement(descriptor, 74, AmountSerializer, local74)
                    bitMask2 = bitMask2 or 0x400
                }
                75 -> {
                    local75 = input.decodeNullableSerializableElement(descriptor, 75, CompositeRatingSerializer, local75)
                    bitMask2 = bitMask2 or 0x800
                }
                76 -> {
                    local76 = input.decodeNullableSerializableElement(descriptor, 76, CompositeRatingSerializer, local76)
                    bitMask2 = bitMask2 or 0x1000
                }
                77 -> {
                    // This mirrors branch 37. Element 77 (guarantorCompositeNationalRatingScale)
                    // goes into local37, and local37 is passed in the value position for index 77.
                    local37 = input.decodeNullableSerializableElement(descriptor, 77, StringSerializer, local37)
                    bitMask2 = bitMask2 or 0x2000
                }
                78 -> {
                    // The non-nullable list elements at 78, 79 and 81 use
                    // decodeSerializableElement, so they are not read through a nullable path. The
                    // cast to List<*>? checks only the container type.
                    local78 = input.decodeSerializableElement(descriptor, 78, Bond.serializers[78], local78) as List<*>?
                    bitMask2 = bitMask2 or 0x4000
                }
                79 -> {
                    local79 = input.decodeSerializableElement(descriptor, 79, Bond.serializers[79], local79) as List<*>?
                    bitMask2 = bitMask2 or 0x8000
                }
                80 -> {
                    // schedule uses ScheduleSerializer directly, matching the non-nullable entry
                    // at position 80 in childSerializers and the encodeSerializableElement call in
                    // serialize.
                    local80 = input.decodeSerializableElement(descriptor, 80, ScheduleSerializer, local80)
                    bitMask2 = bitMask2 or 0x10000
                }
                81 -> {
                    local81 = input.decodeSerializableElement(descriptor, 81, Bond.serializers[81], local81) as List<*>?
                    bitMask2 = bitMask2 or 0x20000
                }
                82 -> {
                    local82 = input.decodeNullableSerializableElement(descriptor, 82, DoubleSerializer, local82)
                    bitMask2 = bitMask2 or 0x40000
                }
                83 -> {
                    local83 = input.decodeNullableSerializableElement(descriptor, 83, SeltarenNameSerializer, local83)
                    bitMask2 = bitMask2 or 0x80000
                }
                84 -> {
                    local84 = input.decodeNullableSerializableElement(descriptor, 84, SeltarenNameSerializer, local84)
                    bitMask2 = bitMask2 or 0x100000
                }
                85 -> {
                    local85 = input.decodeNullableSerializableElement(descriptor, 85, YieldsSerializer, local85)
                    bitMask2 = bitMask2 or 0x200000
                }
                86 -> {
                    local86 = input.decodeNullableSerializableElement(descriptor, 86, RatingHistorySerializer, local86)
                    bitMask2 = bitMask2 or 0x400000
                }
                87 -> {
                    // name is decoded with the non-null BondNameSerializer even though the element
                    // is optional. Absence shows up as a clear bit 0x800000 and a null local87,
                    // never as a decoded null.
                    local87 = input.decodeSerializableElement(descriptor, 87, BondNameSerializer, local87)
                    // Index 87 is bit 23 of bitMask2 (87 − 64 = 23), and 1 shl 23 is 0x800000, the
                    // highest bit any branch sets.
                    bitMask2 = bitMask2 or 0x800000
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // endStructure runs only after DECODE_DONE. An exception from the else branch or from a
        // nested decode leaves the method before it is reached.
        input.endStructure(descriptor)
        // The arguments are the three masks followed by one value per index from 0 to 87. The
        // exceptions are positions 37 and 77, which take local77 and local37, matching where
        // branches 37 and 77 stored those elements. The masks let the constructor tell which
        // elements were actually read.
        return Bond(bitMask0, bitMask1, bitMask2, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, local12, local13, local14, local15, local16, local17, local18, local19, local20, local21, local22, local23, local24, local25, local26, local27, local28, local29, local30, local31, local32, local33, local34, local35, local36, local77, local38, local39, local40, local41, local42, local43, local44, local45, local46, local47, local48, local49, local50, local51, local52, local53, local54, local55, local56, local57, local58, local59, local60, local61, local62, local63, local64, local65, local66, local67, local68, local69, local70, local71, local72, local73, local74, local75, local76, local37, local78, local79, local80, local81, local82, local83, local84, local85, local86, local87)
    }
}
