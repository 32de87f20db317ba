/*
 * State for a failed availability fetch of one isin at one broker.
 */
package app.ixmerex

import bond.model.BrokerType

internal data class BrokerAvailabilityError(
    val brokerType: BrokerType,
    val isin: String,
    val error: Throwable,
) : BondState()
