package app.bond.ui

/**
 * bondInfo is nullable, so handlers must accept a broker change with no bond attached.
 */
data class BrokerIssueChanged(
    val broker: BrokerType,
    val bondInfo: BondInfo?
) : BondSavedAction
