package app.di

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import bond.model.BrokerType

/** The bond's page at [broker] was opened; [id] is the code the page was opened with. */
fun brokerLinkEvent(broker: BrokerType, id: String, bondName: String?): AnalyticsEvent =
    AnalyticsEvent(
        "open_broker_page",
        mapOf(AnalyticsParam.BROKER to broker.name, AnalyticsParam.CODE to id, AnalyticsParam.BOND_NAME to bondName)
    )
