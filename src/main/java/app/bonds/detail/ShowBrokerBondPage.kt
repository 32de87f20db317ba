/*
 * BondChange value pairing a BrokerType with a bond's CardBondInfo.
 */
package app.bonds.detail

import app.ixmerex.CardBondInfo
import bond.model.BrokerType

data class ShowBrokerBondPage(
    val brokerType: BrokerType,
    val bondInfo: CardBondInfo
) : BondChange
