/*
 * Serializable view state with three required flags, an optional flag and the broker type.
 */
package garbevo.settings

import bond.model.BrokerType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input lacking the last two fields decodes them as false and SCB.
 */
@Serializable
@SerialName("com.seltaren.garbevo.ui.search.presentation.viewstate.UserSettingsViewState")
internal data class UserSettingsViewState(
  val useOnlyMoexIssuers: Boolean,
  val isShowSettings: Boolean,
  val isShowBannerTradedBondsVisibility: Boolean,
  val isNameIssuerAndIssue: Boolean = false,
  val currentBrokerType: BrokerType = BrokerType.SCB,
)
