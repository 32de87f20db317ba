package bond.model

/**
 * The rating agencies whose ratings the app reads (Catalog.getRegistry gives each agency's entry):
 * ACRA, Expert RA (RAEX), NRA and NCR.
 */
enum class BondItem {
    Acra, Expert, Nra, Ncr;

    companion object {
        /** The four agencies in declaration order. */
        val all: List<BondItem> = entries.toList()

        /** Each agency's rating catalog; Catalog.registry names the agency a catalog belongs to. */
        val catalogs: List<Catalog> = listOf(AcraRatingAgency, ExpertRatingAgency, NraRatingAgency, NcrRatingAgency)
    }
}
