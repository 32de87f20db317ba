/*
 * Holds one bond's ISIN and its optional info, with value equality: two records match when both
 * ISIN and info are equal, and a null info hashes as zero.
 */
package app.bonds

/**
 * Bond data
 * @param isin Bond ISIN
 * @param info Bond info
 */
public class BondRecord(
    public val isin: String,
    public val info: BondInfo?,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BondRecord) return false
        if (isin != other.isin) return false
        if (info != other.info) return false
        return true
    }

    public override fun hashCode(): Int {
        var h: Int = isin.hashCode()
        return h * 31 + (info?.hashCode() ?: 0)
    }

    public override fun toString(): String = "Bond(isin=$isin, info=$info)"
}
