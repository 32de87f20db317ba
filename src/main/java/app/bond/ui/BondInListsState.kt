package app.bond.ui

import bond.model.BondInListAmountCollection
import bond.model.BondList

/** Состояние для показа привязки облигации к спискам. */
public data class BondInListsState(
    public val bondInfo: ListBondInfo?,
    public val lists: List<BondList>,
    public val activeList: BondList?,
    public val portfolioAmounts: BondInListAmountCollection,
    public val isShow: Boolean,
    public val viewMode: ViewMode,
    public val priceType: PriceType,
)
