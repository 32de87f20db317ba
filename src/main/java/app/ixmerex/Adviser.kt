/*
 * An AdviserResult holding advised bonds, each wrapped in a BondAdviser when the object is built.
 */
package app.ixmerex

import bond.model.AdvisedBond
import bond.model.BondAdviser

data class Adviser(val advisedBonds: List<AdvisedBond>) : AdviserResult {
    val advisedBondItems = advisedBonds.map { BondAdviser(it) }
}
