/*
 * Holds an issue's isin, date, issuer id, and nullable currency, status and amount.
 */
package bond.model

data class BondIssue(
	val isin: String,
	val date: kotlinx.datetime.LocalDate,
	val issuerId: kotlin.Int,
	val ccy: Currency?,
	val status: BondStatus?,
	val amountOutstandingLC: Amount?,
)
