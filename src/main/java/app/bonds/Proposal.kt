package app.bonds

import app.graphql.type.ProposalStatus
import app.graphql.type.ProposalType
import java.util.Objects

/**
 * Proposal for bond offer
 * @param date Date of bond offer
 * @param price Price of bond offer
 * @param type Type of bond offer
 * @param status Status of bond offer
 */
public class Proposal(
    public val date: String,
    public val price: Double?,
    public val type: ProposalType?,
    public val status: ProposalStatus?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Proposal) return false
        if (date != other.date) return false
        // Objects.equals compares the boxed values with Double.equals, so NaN matches NaN and 0.0
        // differs from -0.0, in line with Double.hashCode below.
        if (!Objects.equals(price, other.price)) return false
        if (type != other.type) return false
        return status == other.status
    }

    /**
     * date is never null; each null field adds 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var h: Int = date.hashCode()
        h = h * 31 + (price?.hashCode() ?: 0)
        h = h * 31 + (type?.hashCode() ?: 0)
        return h * 31 + (status?.hashCode() ?: 0)
    }

    override fun toString(): String = "Proposal(date=$date, price=$price, type=$type, status=$status)"
}
