package ratings

import bond.model.AcraRatingAgency
import bond.model.BondItem
import bond.model.Catalog
import bond.model.ExpertRatingAgency
import bond.model.NcrRatingAgency
import bond.model.NraRatingAgency

/**
 * The BondItem entry of a rating agency's catalog; a catalog that is not one of the four agencies
 * has none.
 */
fun bondItemOf(catalog: Catalog): BondItem = when (catalog) {
    AcraRatingAgency -> BondItem.Acra
    ExpertRatingAgency -> BondItem.Expert
    NraRatingAgency -> BondItem.Nra
    NcrRatingAgency -> BondItem.Ncr
    else -> throw IllegalArgumentException("No rating agency entry for $catalog")
}
