/*
 * One serializable issuer entry, with a nullable id and names.
 */
package bond.model

import kotlinx.serialization.Serializable

@Serializable
data class BondListingOrganizer(
        val issuerId: Int?,
        val issuerName: String?,
        val issuerNameRu: String?)
