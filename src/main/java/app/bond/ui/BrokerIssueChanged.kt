package app.bond.ui

import bond.model.BrokerType

/**
 * Event saying that the broker was changed, with an optional bond.
 */
data class BrokerIssueChanged(
    val broker: BrokerType,
    val bondInfo: ListBondInfo?
) : BondSavedAction
