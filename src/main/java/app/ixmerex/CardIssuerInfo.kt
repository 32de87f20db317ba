/*
 * Holds one issuer's identity, country, sector and ratings, plus untyped lists of its bonds and
 * outstanding amounts.
 */
package app.ixmerex

import app.bonds.ExtendedRatings
import bond.model.Country

data class CardIssuerInfo(
    val id: Int,
    val name: String?,
    val nameRu: String?,
    val issueNumber: String?,
    val country: Country?,
    val sector: String?,
    val inn: String?,
    val rating: ExtendedRatings?,
    val bonds: List<Any?>,
    val outstandingAmounts: List<Any?>,
)
