/*
 * Data class holding one screen's load state, user profile, bond list with per-bond infos,
 * portfolio amounts and hint items.
 */
package app.bond.ui

import bond.model.BondInListAmountCollection
import bond.model.BondList
import bond.model.UserProfile

data class ViewState3(
    val state: LoadState,
    val user: UserProfile,
    val list: BondList,
    val bondInfos: List<BondInListInfo>,
    val portfolioAmounts: BondInListAmountCollection,
    val hintItems: List<HintItem>
)
