package app.analytics

import bond.model.BrokerType

/** Where a new list came from: the broker report of [broker]. */
data class BrokerAnalyticsEvent(val broker: BrokerType)
