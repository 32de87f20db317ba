package bond.model

data class ParsedBrokerReport(
    val brokerType: BrokerType,
    val list: BondList,
    val portfolioAmounts: BondInListAmountCollection
)
