package bond.model

import errors.CurrencyMismatchException
import kotlinx.serialization.Serializable

/**
 * Only the four constructor properties are encoded; the companion table is not part of the
 * serialized form.
 */
@Serializable
class Amount constructor(
  val maxFraction: Int,
  val exponent: Int,
  val value: Long,
  val ccy: String
) : Comparable<Amount> {
  /**
   * Returns a new Amount with the same currency, maxFraction and exponent and leaves the receiver
   * unchanged.
   */
  operator fun times(number: Number): Amount {
    // Only a Long factor stays in exact integer math, and that product wraps silently on overflow.
    // Int, Double and every other Number take the Double path: the value is divided by maxFraction
    // and roundScaled multiplies it back, so the result is the value times the factor, rounded
    // with Math.round to whole units. For example, with value 1050, maxFraction 100 and factor
    // 1.5: 1050 * 1.5 / 100 = 15.75, then 15.75 * 100 rounds to 1575. Products beyond the Long
    // range clamp to Long.MAX_VALUE or Long.MIN_VALUE instead of wrapping.
    return Amount(maxFraction, exponent, when (number) {
      is Long -> value * number
      else -> (value * number.toDouble() / maxFraction).roundScaled(maxFraction)
    }, ccy)
  }

  @Suppress("DuplicatedCode")
  operator fun plus(other: Amount): Amount {
    // Currencies must match exactly as strings, and a mismatch throws before any arithmetic. The
    // result always keeps this amount's maxFraction and exponent, whatever the other amount
    // carries, and the Long sum wraps silently on overflow.
    return when {
      ccy != other.ccy -> throw CurrencyMismatchException("Sum of numbers with different currencies is impossible.")
      else -> Amount(maxFraction, exponent, value + other.value, ccy)
    }
  }

  /**
   * Converts whole units back to a Double, for example 1575 / 100 = 15.75. The division is done in
   * Double, so a maxFraction of 0 gives Infinity, or NaN for a zero value, instead of throwing.
   */
  @Suppress("unused")
  fun toDecimal() = value.toDouble() / maxFraction

  /**
   * Orders by value alone; ccy, maxFraction and exponent are ignored. Amounts in different
   * currencies compare as 0 whenever their values match, while equals still tells them apart, so a
   * sorted set or map keyed on Amount would merge them.
   */
  override fun compareTo(other: Amount) = when {
    value < other.value -> -1
    value == other.value -> 0
    else -> 1
  }

  /**
   * All four fields must match. Two amounts with the same value and currency but a different
   * maxFraction or exponent are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Amount) return false
    if (value != other.value) return false
    if (ccy != other.ccy) return false
    if (maxFraction != other.maxFraction) return false
    if (exponent != other.exponent) return false
    return true
  }

  /**
   * Combines exactly the fields that equals compares, so equal amounts always share a hash code.
   */
  override fun hashCode(): Int {
    var result = value.hashCode()
    result = 31 * result + ccy.hashCode()
    result = 31 * result + maxFraction
    result = 31 * result + exponent
    return result
  }

  override fun toString(): String {
    return "Amount(value=$value, ccy=$ccy, maxFraction=$maxFraction, exponent=$exponent)"
  }

  companion object {
    @JvmField
    val currencyFractions: Map<String, ValueIn> = mapOf(
      "ADP" to ValueIn(0, 1), //A
      "AED" to ValueIn(2, 100),
      "AFA" to ValueIn(2, 100),
      "AFN" to ValueIn(0, 1),
      "ALK" to ValueIn(2, 100),
      "ALL" to ValueIn(0, 1),
      "AMD" to ValueIn(0, 1),
      "ANG" to ValueIn(2, 100),
      "AOA" to ValueIn(2, 100),
      "AOK" to ValueIn(2, 100),
      "AON" to ValueIn(2, 100),
      "AOR" to ValueIn(2, 100),
      "ARA" to ValueIn(2, 100),
      "ARL" to ValueIn(2, 100),
      "ARM" to ValueIn(2, 100),
      "ARP" to ValueIn(2, 100),
      "ARS" to ValueIn(2, 100),
      "ATS" to ValueIn(2, 100),
      "AUD" to ValueIn(2, 100),
      "AWG" to ValueIn(2, 100),
      "AZM" to ValueIn(2, 100),
      "AZN" to ValueIn(2, 100),
      "BAD" to ValueIn(2, 100), //B
      "BAM" to ValueIn(2, 100),
      "BAN" to ValueIn(2, 100),
      "BBD" to ValueIn(2, 100),
      "BDT" to ValueIn(2, 100),
      "BEC" to ValueIn(2, 100),
      "BEF" to ValueIn(2, 100),
      "BEL" to ValueIn(2, 100),
      "BGL" to ValueIn(2, 100),
      "BGM" to ValueIn(2, 100),
      "BGN" to ValueIn(2, 100),
      "BGO" to ValueIn(2, 100),
      "BHD" to ValueIn(3, 1000),
      "BIF" to ValueIn(0, 1),
      "BMD" to ValueIn(2, 100),
      "BND" to ValueIn(2, 100),
      "BOB" to ValueIn(2, 100),
      "BOL" to ValueIn(2, 100),
      "BOP" to ValueIn(2, 100),
      "BOV" to ValueIn(2, 100),
      "BRB" to ValueIn(2, 100),
      "BRC" to ValueIn(2, 100),
      "BRE" to ValueIn(2, 100),
      "BRL" to ValueIn(2, 100),
      "BRN" to ValueIn(2, 100),
      "BRR" to ValueIn(2, 100),
      "BRZ" to ValueIn(2, 100),
      "BSD" to ValueIn(2, 100),
      "BTN" to ValueIn(2, 100),
      "BUK" to ValueIn(2, 100),
      "BWP" to ValueIn(2, 100),
      "BYB" to ValueIn(2, 100),
      "BYN" to ValueIn(2, 100),
      "BYR" to ValueIn(0, 1),
      "BZD" to ValueIn(2, 100),
      "CAD" to ValueIn(2, 100), //C
      "CDF" to ValueIn(2, 100),
      "CHE" to ValueIn(2, 100),
      "CHF" to ValueIn(2, 100),
      "CHW" to ValueIn(2, 100),
      "CLE" to ValueIn(2, 100),
      "CLF" to ValueIn(4, 10000),
      "CLP" to ValueIn(0, 1),
      "CNH" to ValueIn(2, 100),
      "CNX" to ValueIn(2, 100),
      "CNY" to ValueIn(2, 100),
      "COP" to ValueIn(0, 1),
      "COU" to ValueIn(2, 100),
      "CRC" to ValueIn(2, 100),
      "CSD" to ValueIn(2, 100),
      "CSK" to ValueIn(2, 100),
      "CUC" to ValueIn(2, 100),
      "CUP" to ValueIn(2, 100),
      "CVE" to ValueIn(2, 100),
      "CYP" to ValueIn(2, 100),
      "CZK" to ValueIn(2, 100),
      "DDM" to ValueIn(2, 100), //D
      "DEM" to ValueIn(2, 100),
      "DJF" to ValueIn(0, 1),
      "DKK" to ValueIn(2, 100),
      "DOP" to ValueIn(2, 100),
      "DZD" to ValueIn(2, 100),
      "ECS" to ValueIn(2, 100), //E
      "ECV" to ValueIn(2, 100),
      "EEK" to ValueIn(2, 100),
      "EGP" to ValueIn(2, 100),
      "ERN" to ValueIn(2, 100),
      "ESA" to ValueIn(2, 100),
      "ESB" to ValueIn(2, 100),
      "ESP" to ValueIn(0, 1),
      "ETB" to ValueIn(2, 100),
      "EUR" to ValueIn(2, 100),
      "FIM" to ValueIn(2, 100), //F
      "FJD" to ValueIn(2, 100),
      "FKP" to ValueIn(2, 100),
      "FRF" to ValueIn(2, 100),
      "GBP" to ValueIn(2, 100), //G
      "GEK" to ValueIn(2, 100),
      "GEL" to ValueIn(2, 100),
      "GHC" to ValueIn(2, 100),
      "GHS" to ValueIn(2, 100),
      "GIP" to ValueIn(2, 100),
      "GMD" to ValueIn(2, 100),
      "GNF" to ValueIn(0, 1),
      "GNS" to ValueIn(2, 100),
      "GQE" to ValueIn(2, 100),
      "GRD" to ValueIn(2, 100),
      "GTQ" to ValueIn(2, 100),
      "GWE" to ValueIn(2, 100),
      "GWP" to ValueIn(2, 100),
      "GYD" to ValueIn(0, 1),
      "HKD" to ValueIn(2, 100), //H
      "HNL" to ValueIn(2, 100),
      "HRD" to ValueIn(2, 100),
      "HRK" to ValueIn(2, 100),
      "HTG" to ValueIn(2, 100),
      "HUF" to ValueIn(2, 100),
      "IDR" to ValueIn(0, 1), //I
      "IEP" to ValueIn(2, 100),
      "ILP" to ValueIn(2, 100),
      "ILR" to ValueIn(2, 100),
      "ILS" to ValueIn(2, 100),
      "INR" to ValueIn(2, 100),
      "IQD" to ValueIn(0, 1),
      "IRR" to ValueIn(0, 1),
      "ISJ" to ValueIn(2, 100),
      "ISK" to ValueIn(0, 1),
      "ITL" to ValueIn(0, 1),
      "JMD" to ValueIn(2, 100), //J
      "JOD" to ValueIn(3, 1000),
      "JPY" to ValueIn(0, 1),
      "KES" to ValueIn(2, 100), //K
      "KGS" to ValueIn(2, 100),
      "KHR" to ValueIn(2, 100),
      "KMF" to ValueIn(0, 1),
      "KPW" to ValueIn(0, 1),
      "KRH" to ValueIn(2, 100),
      "KRO" to ValueIn(2, 100),
      "KRW" to ValueIn(0, 1),
      "KWD" to ValueIn(3, 1000),
      "KYD" to ValueIn(2, 100),
      "KZT" to ValueIn(2, 100),
      "LAK" to ValueIn(0, 1), //L
      "LBP" to ValueIn(0, 1),
      "LKR" to ValueIn(2, 100),
      "LRD" to ValueIn(2, 100),
      "LSL" to ValueIn(2, 100),
      "LTL" to ValueIn(2, 100),
      "LTT" to ValueIn(2, 100),
      "LUC" to ValueIn(2, 100),
      "LUF" to ValueIn(0, 1),
      "LUL" to ValueIn(2, 100),
      "LVL" to ValueIn(2, 100),
      "LVR" to ValueIn(2, 100),
      "LYD" to ValueIn(3, 1000),
      "MAD" to ValueIn(2, 100), //M
      "MAF" to ValueIn(2, 100),
      "MCF" to ValueIn(2, 100),
      "MDC" to ValueIn(2, 100),
      "MDL" to ValueIn(2, 100),
      "MGA" to ValueIn(0, 1),
      "MGF" to ValueIn(0, 1),
      "MKD" to ValueIn(2, 100),
      "MKN" to ValueIn(2, 100),
      "MLF" to ValueIn(2, 100),
      "MMK" to ValueIn(0, 1),
      "MNT" to ValueIn(0, 1),
      "MOP" to ValueIn(2, 100),
      "MRO" to ValueIn(0, 1),
      "MTL" to ValueIn(2, 100),
      "MTP" to ValueIn(2, 100),
      "MUR" to ValueIn(0, 1),
      "MVR" to ValueIn(2, 100),
      "MWK" to ValueIn(2, 100),
      "MXN" to ValueIn(2, 100),
      "MXP" to ValueIn(2, 100),
      "MXV" to ValueIn(2, 100),
      "MYR" to ValueIn(2, 100),
      "MZE" to ValueIn(2, 100),
      "MZM" to ValueIn(2, 100),
      "MZN" to ValueIn(2, 100),
      "NAD" to ValueIn(2, 100), //N
      "NGN" to ValueIn(2, 100),
      "NIC" to ValueIn(2, 100),
      "NIO" to ValueIn(2, 100),
      "NLG" to ValueIn(2, 100),
      "NOK" to ValueIn(2, 100),
      "NPR" to ValueIn(2, 100),
      "NZD" to ValueIn(2, 100),
      "OMR" to ValueIn(3, 1000), //O
      "PAB" to ValueIn(2, 100), //P
      "PEI" to ValueIn(2, 100),
      "PEN" to ValueIn(2, 100),
      "PES" to ValueIn(2, 100),
      "PGK" to ValueIn(2, 100),
      "PHP" to ValueIn(2, 100),
      "PKR" to ValueIn(0, 1),
      "PLN" to ValueIn(2, 100),
      "PLZ" to ValueIn(2, 100),
      "PTE" to ValueIn(2, 100),
      "PYG" to ValueIn(0, 1),
      "QAR" to ValueIn(2, 100), //Q
      "RHD" to ValueIn(2, 100), //R
      "ROL" to ValueIn(2, 100),
      "RON" to ValueIn(2, 100),
      "RSD" to ValueIn(0, 1),
      "RUB" to ValueIn(2, 100),
      "RUR" to ValueIn(2, 100),
      "RWF" to ValueIn(0, 1),
      "SAR" to ValueIn(2, 100), //S
      "SBD" to ValueIn(2, 100),
      "SCR" to ValueIn(2, 100),
      "SDD" to ValueIn(2, 100),
      "SDG" to ValueIn(2, 100),
      "SDP" to ValueIn(2, 100),
      "SEK" to ValueIn(2, 100),
      "SGD" to ValueIn(2, 100),
      "SHP" to ValueIn(2, 100),
      "SIT" to ValueIn(2, 100),
      "SKK" to ValueIn(2, 100),
      "SLL" to ValueIn(0, 1),
      "SOS" to ValueIn(0, 1),
      "SRD" to ValueIn(2, 100),
      "SRG" to ValueIn(2, 100),
      "SSP" to ValueIn(2, 100),
      "STD" to ValueIn(0, 1),
      "STN" to ValueIn(2, 100),
      "SUR" to ValueIn(2, 100),
      "SVC" to ValueIn(2, 100),
      "SYP" to ValueIn(0, 1),
      "SZL" to ValueIn(2, 100),
      "THB" to ValueIn(2, 100), //T
      "TJR" to ValueIn(2, 100),
      "TJS" to ValueIn(2, 100),
      "TMM" to ValueIn(0, 1),
      "TMT" to ValueIn(2, 100),
      "TND" to ValueIn(3, 1000),
      "TOP" to ValueIn(2, 100),
      "TPE" to ValueIn(2, 100),
      "TRL" to ValueIn(0, 1),
      "TRY" to ValueIn(2, 100),
      "TTD" to ValueIn(2, 100),
      "TWD" to ValueIn(2, 100),
      "TZS" to ValueIn(0, 1),
      "UAH" to ValueIn(2, 100), //U
      "UAK" to ValueIn(2, 100),
      "UDI" to ValueIn(2, 100),
      "UGS" to ValueIn(2, 100),
      "UGX" to ValueIn(0, 1),
      "USD" to ValueIn(2, 100),
      "USN" to ValueIn(2, 100),
      "USS" to ValueIn(2, 100),
      "UYI" to ValueIn(0, 1),
      "UYP" to ValueIn(2, 100),
      "UYU" to ValueIn(2, 100),
      "UZS" to ValueIn(0, 1),
      "VEB" to ValueIn(2, 100), //V
      "VEF" to ValueIn(2, 100),
      "VND" to ValueIn(0, 1),
      "VNN" to ValueIn(2, 100),
      "VUV" to ValueIn(0, 1),
      "WST" to ValueIn(2, 100), //W
      "XAF" to ValueIn(0, 1), //X
      "XAG" to ValueIn(2, 100),
      "XAU" to ValueIn(2, 100),
      "XBA" to ValueIn(2, 100),
      "XBB" to ValueIn(2, 100),
      "XBC" to ValueIn(2, 100),
      "XBD" to ValueIn(2, 100),
      "XCD" to ValueIn(2, 100),
      "XDR" to ValueIn(2, 100),
      "XEU" to ValueIn(2, 100),
      "XFO" to ValueIn(2, 100),
      "XFU" to ValueIn(2, 100),
      "XOF" to ValueIn(0, 1),
      "XPD" to ValueIn(2, 100),
      "XPF" to ValueIn(0, 1),
      "XPT" to ValueIn(2, 100),
      "XRE" to ValueIn(2, 100),
      "XSU" to ValueIn(2, 100),
      "XTS" to ValueIn(2, 100),
      "XUA" to ValueIn(2, 100),
      "XXX" to ValueIn(2, 100),
      "YDD" to ValueIn(2, 100), //Y
      "YER" to ValueIn(0, 1),
      "YUD" to ValueIn(2, 100),
      "YUM" to ValueIn(2, 100),
      "YUN" to ValueIn(2, 100),
      "YUR" to ValueIn(2, 100),
      "ZAL" to ValueIn(2, 100), //Z
      "ZAR" to ValueIn(2, 100),
      "ZMK" to ValueIn(0, 1),
      "ZMW" to ValueIn(2, 100),
      "ZRN" to ValueIn(2, 100),
      "ZRZ" to ValueIn(2, 100),
      "ZWD" to ValueIn(0, 1),
      "ZWL" to ValueIn(2, 100),
      "ZWR" to ValueIn(2, 100),
      "" to ValueIn(0, 1)
    )

    // Scales the value back up and rounds it to whole minor units.
    fun Double.roundScaled(scale: Int): Long = Math.round(this * scale)
  }
}

/** The name most of the app uses for [Amount]. */
typealias Money = Amount
