/*
 * A BrokerEvent holding one BrokerType value, with data-class equality.
 */
package garbevo.settings

import bond.model.BrokerType

internal data class BrokerChanged(val value: BrokerType) : BrokerEvent
