package bond.model

/** True for the recent-bonds list: BondListFactory.createRecent gives it the fixed id "recent". */
fun BondList.isRecentList(): Boolean = id == "recent"
