/*
 * State holding one broker's availability result for a single isin.
 */
package app.ixmerex

import bond.model.BondAvailability
import bond.model.BrokerType

internal data class BrokerAvailabilitySuccess(
    val brokerType: BrokerType,
    val isin: String,
    val availability: BondAvailability,
) : BondState()
