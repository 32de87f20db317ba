package bond.model

/**
 * The rating agencies whose ratings the app reads (Catalog.getRegistry gives each agency's entry):
 * ACRA, Expert RA (RAEX), NRA and NCR.
 */
enum class BondItem {
    Acra, Expert, Nra, Ncr
}
