/*
 * Represents a currency amount as an immutable Long count tagged with a currency code and two Int
 * scale fields, maxFraction and exponent, and serializes it with kotlinx.serialization. Arithmetic
 * never mutates anything: times and plus each build a new Amount that copies maxFraction and
 * exponent from the left operand, and plus is the only operation that checks the currency.
 * Ordering and equality look at different sets of fields, so compareTo and equals can disagree.
 * The companion object holds a read-only table from three-letter currency codes to
 * CurrencyFraction values, plus the rounding helper that times uses, and the two typealiases give
 * Amount and ValueIn their other names.
 */
package bond.model

import errors.CurrencyMismatchException
import kotlinx.serialization.Serializable

/**
 * All four constructor properties are vals, so an instance never changes after construction, and
 * the serialization plugin builds the serializer from exactly these four properties.
 */
@Serializable
class Amount constructor(
  val maxFraction: Int,
  val exponent: Int,
  val value: Long,
  val ccy: String
) : Comparable<Amount> {
  /**
   * Multiplies the count by a scalar and returns a new Amount with the same maxFraction, exponent
   * and ccy. A Long factor uses exact Long multiplication, which wraps silently on overflow
   * instead of throwing. Any other Number, Int included, is converted to Double. Example with
   * maxFraction 100: value 1050 times 1.5 gives 1050 * 1.5 / 100 = 15.75, then roundScaled(100)
   * multiplies back to 1575.0 and rounds it to 1575.
   */
  operator fun times(number: Number): Amount {
    // The Double branch divides by maxFraction and roundScaled multiplies by it again, so the net
    // result is value * number rounded by Math.round, which sends halves toward positive infinity:
    // 2.5 becomes 3 and -2.5 becomes -2. A Double holds whole numbers exactly only up to 2^53, so
    // very large counts can lose their low digits on this path.
    return Amount(maxFraction, exponent, when (number) {
      is Long -> value * number
      else -> (value * number.toDouble() / maxFraction).roundScaled(maxFraction)
    }, ccy)
  }

  /**
   * Adds two amounts of the same currency by summing their Long counts, which wraps on overflow.
   * Only ccy is compared, and the result takes maxFraction and exponent from the left operand
   * whatever the right operand holds. Example: 1050 plus 25 in the same ccy gives 1075.
   */
  @Suppress("DuplicatedCode")
  operator fun plus(other: Amount): Amount {
    return when {
      // A currency mismatch is reported by throwing rather than by returning a value, so code that
      // sums mixed currencies has to catch CurrencyMismatchException or group amounts by ccy
      // first.
      ccy != other.ccy -> throw CurrencyMismatchException("Sum of numbers with different currencies is impossible.")
      else -> Amount(maxFraction, exponent, value + other.value, ccy)
    }
  }

  /**
   * Converts the count to a Double by dividing by maxFraction, so value 1575 with maxFraction 100
   * gives 15.75. The result is a binary floating value and can differ from the exact decimal in
   * its last bits.
   */
  @Suppress("unused")
  fun toDecimal() = value.toDouble() / maxFraction

  /**
   * Orders by value alone and ignores ccy, maxFraction and exponent. As a result, 500 in one
   * currency compares equal to 500 in another even though equals reports them unequal, and a
   * sorted set or map built on this ordering would treat the two as the same key.
   */
  override fun compareTo(other: Amount) = when {
    value < other.value -> -1
    value == other.value -> 0
    else -> 1
  }

  /**
   * Two amounts are equal only when all four fields match, so the same count with a different
   * maxFraction or exponent counts as a different amount. The Long value is compared first, and
   * the string comparison on ccy runs only when the counts already match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The is check also rejects null, and it smart-casts other so that the field reads below
    // compile.
    if (other !is Amount) return false
    if (value != other.value) return false
    if (ccy != other.ccy) return false
    if (maxFraction != other.maxFraction) return false
    if (exponent != other.exponent) return false
    return true
  }

  /**
   * Mixes the same four fields that equals compares, in the same order, so equal amounts always
   * hash alike, and any field added to equals must be added here too. The multiplications by 31
   * wrap on Int overflow, which keeps the result an Int without failing.
   */
  override fun hashCode(): Int {
    // Starts from the Long's own hash, which folds its upper and lower 32 bits together.
    var result = value.hashCode()
    result = 31 * result + ccy.hashCode()
    result = 31 * result + maxFraction
    result = 31 * result + exponent
    return result
  }

  /**
   * Lists value and ccy before the two scale fields, an order that differs from the constructor's.
   * Anything that reads these strings by field order must follow this text rather than the
   * declaration.
   */
  override fun toString(): String {
    return "Amount(value=$value, ccy=$ccy, maxFraction=$maxFraction, exponent=$exponent)"
  }

  /**
   * Members here belong to the class rather than to an instance, so every Amount shares the table,
   * and times can call roundScaled on a Double without an instance.
   */
  companion object {
    @JvmField
    val currencyFractions: Map<String, CurrencyFraction> = mapOf(
      "ADP" to CurrencyFraction(0, 1), //A
      "AED" to CurrencyFraction(2, 100),
      "AFA" to CurrencyFraction(2, 100),
      "AFN" to CurrencyFraction(0, 1),
      "ALK" to CurrencyFraction(2, 100),
      "ALL" to CurrencyFraction(0, 1),
      "AMD" to CurrencyFraction(0, 1),
      "ANG" to CurrencyFraction(2, 100),
      "AOA" to CurrencyFraction(2, 100),
      "AOK" to CurrencyFraction(2, 100),
      "AON" to CurrencyFraction(2, 100),
      "AOR" to CurrencyFraction(2, 100),
      "ARA" to CurrencyFraction(2, 100),
      "ARL" to CurrencyFraction(2, 100),
      "ARM" to CurrencyFraction(2, 100),
      "ARP" to CurrencyFraction(2, 100),
      "ARS" to CurrencyFraction(2, 100),
      "ATS" to CurrencyFraction(2, 100),
      "AUD" to CurrencyFraction(2, 100),
      "AWG" to CurrencyFraction(2, 100),
      "AZM" to CurrencyFraction(2, 100),
      "AZN" to CurrencyFraction(2, 100),
      "BAD" to CurrencyFraction(2, 100), //B
      "BAM" to CurrencyFraction(2, 100),
      "BAN" to CurrencyFraction(2, 100),
      "BBD" to CurrencyFraction(2, 100),
      "BDT" to CurrencyFraction(2, 100),
      "BEC" to CurrencyFraction(2, 100),
      "BEF" to CurrencyFraction(2, 100),
      "BEL" to CurrencyFraction(2, 100),
      "BGL" to CurrencyFraction(2, 100),
      "BGM" to CurrencyFraction(2, 100),
      "BGN" to CurrencyFraction(2, 100),
      "BGO" to CurrencyFraction(2, 100),
      "BHD" to CurrencyFraction(3, 1000),
      "BIF" to CurrencyFraction(0, 1),
      "BMD" to CurrencyFraction(2, 100),
      "BND" to CurrencyFraction(2, 100),
      "BOB" to CurrencyFraction(2, 100),
      "BOL" to CurrencyFraction(2, 100),
      "BOP" to CurrencyFraction(2, 100),
      "BOV" to CurrencyFraction(2, 100),
      "BRB" to CurrencyFraction(2, 100),
      "BRC" to CurrencyFraction(2, 100),
      "BRE" to CurrencyFraction(2, 100),
      "BRL" to CurrencyFraction(2, 100),
      "BRN" to CurrencyFraction(2, 100),
      "BRR" to CurrencyFraction(2, 100),
      "BRZ" to CurrencyFraction(2, 100),
      "BSD" to CurrencyFraction(2, 100),
      "BTN" to CurrencyFraction(2, 100),
      "BUK" to CurrencyFraction(2, 100),
      "BWP" to CurrencyFraction(2, 100),
      "BYB" to CurrencyFraction(2, 100),
      "BYN" to CurrencyFraction(2, 100),
      "BYR" to CurrencyFraction(0, 1),
      "BZD" to CurrencyFraction(2, 100),
      "CAD" to CurrencyFraction(2, 100), //C
      "CDF" to CurrencyFraction(2, 100),
      "CHE" to CurrencyFraction(2, 100),
      "CHF" to CurrencyFraction(2, 100),
      "CHW" to CurrencyFraction(2, 100),
      "CLE" to CurrencyFraction(2, 100),
      "CLF" to CurrencyFraction(4, 10000),
      "CLP" to CurrencyFraction(0, 1),
      "CNH" to CurrencyFraction(2, 100),
      "CNX" to CurrencyFraction(2, 100),
      "CNY" to CurrencyFraction(2, 100),
      "COP" to CurrencyFraction(0, 1),
      "COU" to CurrencyFraction(2, 100),
      "CRC" to CurrencyFraction(2, 100),
      "CSD" to CurrencyFraction(2, 100),
      "CSK" to CurrencyFraction(2, 100),
      "CUC" to CurrencyFraction(2, 100),
      "CUP" to CurrencyFraction(2, 100),
      "CVE" to CurrencyFraction(2, 100),
      "CYP" to CurrencyFraction(2, 100),
      "CZK" to CurrencyFraction(2, 100),
      "DDM" to CurrencyFraction(2, 100), //D
      "DEM" to CurrencyFraction(2, 100),
      "DJF" to CurrencyFraction(0, 1),
      "DKK" to CurrencyFraction(2, 100),
      "DOP" to CurrencyFraction(2, 100),
      "DZD" to CurrencyFraction(2, 100),
      "ECS" to CurrencyFraction(2, 100), //E
      "ECV" to CurrencyFraction(2, 100),
      "EEK" to CurrencyFraction(2, 100),
      "EGP" to CurrencyFraction(2, 100),
      "ERN" to CurrencyFraction(2, 100),
      "ESA" to CurrencyFraction(2, 100),
      "ESB" to CurrencyFraction(2, 100),
      "ESP" to CurrencyFraction(0, 1),
      "ETB" to CurrencyFraction(2, 100),
      "EUR" to CurrencyFraction(2, 100),
      "FIM" to CurrencyFraction(2, 100), //F
      "FJD" to CurrencyFraction(2, 100),
      "FKP" to CurrencyFraction(2, 100),
      "FRF" to CurrencyFraction(2, 100),
      "GBP" to CurrencyFraction(2, 100), //G
      "GEK" to CurrencyFraction(2, 100),
      "GEL" to CurrencyFraction(2, 100),
      "GHC" to CurrencyFraction(2, 100),
      "GHS" to CurrencyFraction(2, 100),
      "GIP" to CurrencyFraction(2, 100),
      "GMD" to CurrencyFraction(2, 100),
      "GNF" to CurrencyFraction(0, 1),
      "GNS" to CurrencyFraction(2, 100),
      "GQE" to CurrencyFraction(2, 100),
      "GRD" to CurrencyFraction(2, 100),
      "GTQ" to CurrencyFraction(2, 100),
      "GWE" to CurrencyFraction(2, 100),
      "GWP" to CurrencyFraction(2, 100),
      "GYD" to CurrencyFraction(0, 1),
      "HKD" to CurrencyFraction(2, 100), //H
      "HNL" to CurrencyFraction(2, 100),
      "HRD" to CurrencyFraction(2, 100),
      "HRK" to CurrencyFraction(2, 100),
      "HTG" to CurrencyFraction(2, 100),
      "HUF" to CurrencyFraction(2, 100),
      "IDR" to CurrencyFraction(0, 1), //I
      "IEP" to CurrencyFraction(2, 100),
      "ILP" to CurrencyFraction(2, 100),
      "ILR" to CurrencyFraction(2, 100),
      "ILS" to CurrencyFraction(2, 100),
      "INR" to CurrencyFraction(2, 100),
      "IQD" to CurrencyFraction(0, 1),
      "IRR" to CurrencyFraction(0, 1),
      "ISJ" to CurrencyFraction(2, 100),
      "ISK" to CurrencyFraction(0, 1),
      "ITL" to CurrencyFraction(0, 1),
      "JMD" to CurrencyFraction(2, 100), //J
      "JOD" to CurrencyFraction(3, 1000),
      "JPY" to CurrencyFraction(0, 1),
      "KES" to CurrencyFraction(2, 100), //K
      "KGS" to CurrencyFraction(2, 100),
      "KHR" to CurrencyFraction(2, 100),
      "KMF" to CurrencyFraction(0, 1),
      "KPW" to CurrencyFraction(0, 1),
      "KRH" to CurrencyFraction(2, 100),
      "KRO" to CurrencyFraction(2, 100),
      "KRW" to CurrencyFraction(0, 1),
      "KWD" to CurrencyFraction(3, 1000),
      "KYD" to CurrencyFraction(2, 100),
      "KZT" to CurrencyFraction(2, 100),
      "LAK" to CurrencyFraction(0, 1), //L
      "LBP" to CurrencyFraction(0, 1),
      "LKR" to CurrencyFraction(2, 100),
      "LRD" to CurrencyFraction(2, 100),
      "LSL" to CurrencyFraction(2, 100),
      "LTL" to CurrencyFraction(2, 100),
      "LTT" to CurrencyFraction(2, 100),
      "LUC" to CurrencyFraction(2, 100),
      "LUF" to CurrencyFraction(0, 1),
      "LUL" to CurrencyFraction(2, 100),
      "LVL" to CurrencyFraction(2, 100),
      "LVR" to CurrencyFraction(2, 100),
      "LYD" to CurrencyFraction(3, 1000),
      "MAD" to CurrencyFraction(2, 100), //M
      "MAF" to CurrencyFraction(2, 100),
      "MCF" to CurrencyFraction(2, 100),
      "MDC" to CurrencyFraction(2, 100),
      "MDL" to CurrencyFraction(2, 100),
      "MGA" to CurrencyFraction(0, 1),
      "MGF" to CurrencyFraction(0, 1),
      "MKD" to CurrencyFraction(2, 100),
      "MKN" to CurrencyFraction(2, 100),
      "MLF" to CurrencyFraction(2, 100),
      "MMK" to CurrencyFraction(0, 1),
      "MNT" to CurrencyFraction(0, 1),
      "MOP" to CurrencyFraction(2, 100),
      "MRO" to CurrencyFraction(0, 1),
      "MTL" to CurrencyFraction(2, 100),
      "MTP" to CurrencyFraction(2, 100),
      "MUR" to CurrencyFraction(0, 1),
      "MVR" to CurrencyFraction(2, 100),
      "MWK" to CurrencyFraction(2, 100),
      "MXN" to CurrencyFraction(2, 100),
      "MXP" to CurrencyFraction(2, 100),
      "MXV" to CurrencyFraction(2, 100),
      "MYR" to CurrencyFraction(2, 100),
      "MZE" to CurrencyFraction(2, 100),
      "MZM" to CurrencyFraction(2, 100),
      "MZN" to CurrencyFraction(2, 100),
      "NAD" to CurrencyFraction(2, 100), //N
      "NGN" to CurrencyFraction(2, 100),
      "NIC" to CurrencyFraction(2, 100),
      "NIO" to CurrencyFraction(2, 100),
      "NLG" to CurrencyFraction(2, 100),
      "NOK" to CurrencyFraction(2, 100),
      "NPR" to CurrencyFraction(2, 100),
      "NZD" to CurrencyFraction(2, 100),
      "OMR" to CurrencyFraction(3, 1000), //O
      "PAB" to CurrencyFraction(2, 100), //P
      "PEI" to CurrencyFraction(2, 100),
      "PEN" to CurrencyFraction(2, 100),
      "PES" to CurrencyFraction(2, 100),
      "PGK" to CurrencyFraction(2, 100),
      "PHP" to CurrencyFraction(2, 100),
      "PKR" to CurrencyFraction(0, 1),
      "PLN" to CurrencyFraction(2, 100),
      "PLZ" to CurrencyFraction(2, 100),
      "PTE" to CurrencyFraction(2, 100),
      "PYG" to CurrencyFraction(0, 1),
      "QAR" to CurrencyFraction(2, 100), //Q
      "RHD" to CurrencyFraction(2, 100), //R
      "ROL" to CurrencyFraction(2, 100),
      "RON" to CurrencyFraction(2, 100),
      "RSD" to CurrencyFraction(0, 1),
      "RUB" to CurrencyFraction(2, 100),
      "RUR" to CurrencyFraction(2, 100),
      "RWF" to CurrencyFraction(0, 1),
      "SAR" to CurrencyFraction(2, 100), //S
      "SBD" to CurrencyFraction(2, 100),
      "SCR" to CurrencyFraction(2, 100),
      "SDD" to CurrencyFraction(2, 100),
      "SDG" to CurrencyFraction(2, 100),
      "SDP" to CurrencyFraction(2, 100),
      "SEK" to CurrencyFraction(2, 100),
      "SGD" to CurrencyFraction(2, 100),
      "SHP" to CurrencyFraction(2, 100),
      "SIT" to CurrencyFraction(2, 100),
      "SKK" to CurrencyFraction(2, 100),
      "SLL" to CurrencyFraction(0, 1),
      "SOS" to CurrencyFraction(0, 1),
      "SRD" to CurrencyFraction(2, 100),
      "SRG" to CurrencyFraction(2, 100),
      "SSP" to CurrencyFraction(2, 100),
      "STD" to CurrencyFraction(0, 1),
      "STN" to CurrencyFraction(2, 100),
      "SUR" to CurrencyFraction(2, 100),
      "SVC" to CurrencyFraction(2, 100),
      "SYP" to CurrencyFraction(0, 1),
      "SZL" to CurrencyFraction(2, 100),
      "THB" to CurrencyFraction(2, 100), //T
      "TJR" to CurrencyFraction(2, 100),
      "TJS" to CurrencyFraction(2, 100),
      "TMM" to CurrencyFraction(0, 1),
      "TMT" to CurrencyFraction(2, 100),
      "TND" to CurrencyFraction(3, 1000),
      "TOP" to CurrencyFraction(2, 100),
      "TPE" to CurrencyFraction(2, 100),
      "TRL" to CurrencyFraction(0, 1),
      "TRY" to CurrencyFraction(2, 100),
      "TTD" to CurrencyFraction(2, 100),
      "TWD" to CurrencyFraction(2, 100),
      "TZS" to CurrencyFraction(0, 1),
      "UAH" to CurrencyFraction(2, 100), //U
      "UAK" to CurrencyFraction(2, 100),
      "UDI" to CurrencyFraction(2, 100),
      "UGS" to CurrencyFraction(2, 100),
      "UGX" to CurrencyFraction(0, 1),
      "USD" to CurrencyFraction(2, 100),
      "USN" to CurrencyFraction(2, 100),
      "USS" to CurrencyFraction(2, 100),
      "UYI" to CurrencyFraction(0, 1),
      "UYP" to CurrencyFraction(2, 100),
      "UYU" to CurrencyFraction(2, 100),
      "UZS" to CurrencyFraction(0, 1),
      "VEB" to CurrencyFraction(2, 100), //V
      "VEF" to CurrencyFraction(2, 100),
      "VND" to CurrencyFraction(0, 1),
      "VNN" to CurrencyFraction(2, 100),
      "VUV" to CurrencyFraction(0, 1),
      "WST" to CurrencyFraction(2, 100), //W
      "XAF" to CurrencyFraction(0, 1), //X
      "XAG" to CurrencyFraction(2, 100),
      "XAU" to CurrencyFraction(2, 100),
      "XBA" to CurrencyFraction(2, 100),
      "XBB" to CurrencyFraction(2, 100),
      "XBC" to CurrencyFraction(2, 100),
      "XBD" to CurrencyFraction(2, 100),
      "XCD" to CurrencyFraction(2, 100),
      "XDR" to CurrencyFraction(2, 100),
      "XEU" to CurrencyFraction(2, 100),
      "XFO" to CurrencyFraction(2, 100),
      "XFU" to CurrencyFraction(2, 100),
      "XOF" to CurrencyFraction(0, 1),
      "XPD" to CurrencyFraction(2, 100),
      "XPF" to CurrencyFraction(0, 1),
      "XPT" to CurrencyFraction(2, 100),
      "XRE" to CurrencyFraction(2, 100),
      "XSU" to CurrencyFraction(2, 100),
      "XTS" to CurrencyFraction(2, 100),
      "XUA" to CurrencyFraction(2, 100),
      "XXX" to CurrencyFraction(2, 100),
      "YDD" to CurrencyFraction(2, 100), //Y
      "YER" to CurrencyFraction(0, 1),
      "YUD" to CurrencyFraction(2, 100),
      "YUM" to CurrencyFraction(2, 100),
      "YUN" to CurrencyFraction(2, 100),
      "YUR" to CurrencyFraction(2, 100),
      "ZAL" to CurrencyFraction(2, 100), //Z
      "ZAR" to CurrencyFraction(2, 100),
      "ZMK" to CurrencyFraction(0, 1),
      "ZMW" to CurrencyFraction(2, 100),
      "ZRN" to CurrencyFraction(2, 100),
      "ZRZ" to CurrencyFraction(2, 100),
      "ZWD" to CurrencyFraction(0, 1),
      "ZWL" to CurrencyFraction(2, 100),
      "ZWR" to CurrencyFraction(2, 100),
      "" to CurrencyFraction(0, 1)
    )

    // Scales the value back up and rounds it to whole minor units.
    fun Double.roundScaled(scale: Int): Long = Math.round(this * scale)
  }
}

/** The name most of the app uses for [Amount]. */
typealias Money = Amount

/** A currency's minor-unit digits and factor, as the table above names it. */
typealias CurrencyFraction = ValueIn
