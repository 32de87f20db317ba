/*
 * Turns UI input into view-model work. With tag 0 it takes a card event and acts by the event's
 * type: it shows a bond row, rebuilds the per-bond settings map and writes it back in a retry
 * loop, updates schedule settings, opens a broker page, or launches coroutines through E7.D_2.s
 * for chart, loading and broker refresh. Some of these branches also log analytics. Any other tag
 * hands the argument to onAction as a BondAction. Event and bond-source types outside the handled
 * set throw B1.p_2().
 */
package app.ui.bond

import android.content.Context
import androidx.lifecycle.N_2
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.bond.card.IxmeRexEvent
import app.bonds.detail.CouponFormulaExpandChange
import app.bonds.detail.GraphTypeChartChange
import app.bonds.detail.PeriodChartChange
import app.bonds.detail.RatingsViewModeChange
import app.bond.card.RefreshBrokerState
import app.bonds.detail.ScheduleViewModeChange
import app.bonds.detail.ShowBondMenuView
import app.bonds.detail.ShowBrokerBondPage
import app.bond.card.ToggleLoading
import app.bond.ui.BondAction
import app.bond.ui.ShowBondView
import app.bond.chart.FormulaViewState
import app.bond.chart.MatrixViewMode
import app.bond.view.RatingsViewState
import app.bond.view.ScheduleViewState
import app.bond.chart.TableViewMode
import app.ixmerex.IxmeRexViewModel
import app.ixmerex.IxmeRexViewState
import app.ixmerex.EmitTypeEventCoroutine
import app.ixmerex.GraphTypeCollector
import app.ixmerex.RefreshBrokerStateAction
import app.ixmerex.ScheduleTypeAction
import app.ixmerex.SelectPeriodCollector
import app.ixmerex.SettingsUpdater
import app.ixmerex.ToggleLoadingCollector
import app.ixmerex.ViewLayout
import app.search.IssuedBondSource
import app.search.ListedBondSource
import app.search.OtcBondSource
import app.ui.adviser.AdviserUiUtils
import app.ui.common.IxmeRexHelpers
import bond.model.Exchange
import bond.model.TradingBoard
import k6.k_2

/**
 * tag only selects between the two modes, and the context goes to every onAction call and to
 * openBondPage.
 */
class IxmeRexEventHandler(val viewModel: IxmeRexViewModel, val context: Context, val tag: Int) : k_2 {
    override fun invoke(p0: Any?): Any? {
        // Tag 0 expects a IxmeRexEvent; any other tag forwards the argument to onAction as a
        // BondAction. An argument of the wrong type fails the cast.
        if (this.tag == 0) {
            val event: IxmeRexEvent = p0 as IxmeRexEvent
            if (event is ShowBondMenuView) {
                val bond = event.bondInfo
                val bondSource = bond.source
                // Listed and OTC bonds take the same path: the row from AdviserUiUtils.toBondRow
                // is shown, and a null row is dropped silently. Issued bonds do nothing, and any
                // other source throws.
                if (bondSource is ListedBondSource) {
                    val bond2 = AdviserUiUtils.toBondRow(bond)
                    if (bond2 != null) {
                        this.viewModel.onAction(ShowBondView(bond2), this.context)
                    }
                } else if (bondSource is OtcBondSource) {
                    val bond2 = AdviserUiUtils.toBondRow(bond)
                    if (bond2 != null) {
                        this.viewModel.onAction(ShowBondView(bond2), this.context)
                    }
                } else if (bondSource !is IssuedBondSource) {
                    throw B1.p_2()
                }
            } else {
                val cardViewState = this.viewModel.cardSettingsState
                val cardSettings = this.viewModel.cardSettings
                // The settings map is rebuilt: getOrPut adds the bond's current settings when it
                // has no entry. Each entry is then copied with the new formula state for this id.
                // Every other key gets its formula state from current.settingsFor, whatever that
                // entry held.
                if (event is CouponFormulaExpandChange) {
                    val current: IxmeRexViewState = cardSettings.value
                    val id = event.bondInfo.id
                    val idSettings = current.settingsFor(id)
                    val change = event.change
                    val isExpanded = change.isExpanded
                    val lastCharIndex = change.lastCharIndex
                    val formulaState = FormulaViewState(lastCharIndex, isExpanded)
                    val map = Y5.E_2.o0(cardSettings.value.bondSettings)
                    map.getOrPut(id) { idSettings }
                    for (entry in map.entries) {
                        val settingsKey = entry.key
                        val settings = entry.value
                        map.put(
                            settingsKey,
                            settings.copy(
                                formulaState = if (settingsKey == id) formulaState else current.settingsFor(settingsKey).formulaState
                            )
                        )
                    }
                    // The map is built once from cardSettings before the loop, so every retry
                    // passes the same IxmeRexViewState to cardSettingsState.h, and the loop ends
                    // only when h returns true.
                    do {
                        val expected = cardViewState.value
                    } while (!cardViewState.h(expected, IxmeRexViewState(map)))
                } else if (event is RatingsViewModeChange) {
                    val bond = event.bondInfo
                    val ratings = bond.ratings()
                    // size is null when ratings() returns null and goes unchanged to
                    // EmitTypeEventCoroutine, which is launched only after the retry loop
                    // finishes.
                    val size: Int? = ratings?.size
                    val current: IxmeRexViewState = cardSettings.value
                    val id = bond.id
                    val idSettings = current.settingsFor(id)
                    val change = event.change
                    val viewMode = change.viewMode
                    val ratingsState = RatingsViewState(viewMode)
                    val map = Y5.E_2.o0(cardSettings.value.bondSettings)
                    map.getOrPut(id) { idSettings }
                    for (entry in map.entries) {
                        val settingsKey = entry.key
                        val settings = entry.value
                        map.put(
                            settingsKey,
                            settings.copy(
                                ratingsState = if (settingsKey == id) ratingsState else current.settingsFor(settingsKey).ratingsState
                            )
                        )
                    }
                    do {
                        val expected = cardViewState.value
                    } while (!cardViewState.h(expected, IxmeRexViewState(map)))
                    E7.D_2.s(N_2.h(this.viewModel), E7.L_2.a, EmitTypeEventCoroutine(change, this.viewModel, size, null), 2)
                } else {
                    val analytics = this.viewModel.analytics
                    if (event is ScheduleViewModeChange) {
                        cardSettings.value.settingsFor(event.bondInfo.id)
                        val paramType = event.change.viewMode
                        // The schedule change is applied through updateSettings with
                        // SettingsUpdater(…, 0), and the layout coroutine is launched afterwards
                        // with Matrix or Table.
                        this.viewModel.updateSettings(SettingsUpdater(ScheduleViewState(paramType), 0))
                        // MatrixViewMode is matched by equality and TableViewMode by type; any
                        // other view mode throws before a layout is launched.
                        if (paramType == MatrixViewMode) {
                            E7.D_2.s(N_2.h(this.viewModel), null, ScheduleTypeAction(this.viewModel, ViewLayout.Matrix, null), 3)
                        } else {
                            if (paramType !is TableViewMode) {
                                throw B1.p_2()
                            }
                            // Only table mode with showPastPayments set logs show_past_payments,
                            // keyed by the ISIN of the view model's current bond identifiers
                            // rather than that of the event's bond.
                            if (paramType.showPastPayments) {
                                val eventBroker: String = this.viewModel.bondIdentifiers.value?.isin() ?: ""
                                analytics.log(
                                    AnalyticsEvent(
                                        "show_past_payments",
                                        Y5.E_2.g0(X5.j_2(AnalyticsParam.ISIN, eventBroker))
                                    )
                                )
                            }
                            E7.D_2.s(N_2.h(this.viewModel), null, ScheduleTypeAction(this.viewModel, ViewLayout.Table, null), 3)
                        }
                    } else if (event is ShowBrokerBondPage) {
                        val bond = event.bondInfo
                        var code = bond.isin()
                        // Without an ISIN the whole branch is skipped: no analytics event is
                        // logged and no page is opened, even for brokers that use another code.
                        if (code != null) {
                            val type = event.brokerType
                            // Some brokers address the bond by a code other than the default one
                            when (type.ordinal) {
                                // By ordinal, 0, 2 and 3 keep the ISIN and 1 takes the broker
                                // profile's code. Ordinal 4 takes seltarenCode only when both the
                                // name and its code are non-null, and otherwise keeps the ISIN.
                                // Any other ordinal throws.
                                0, 2, 3 -> {
                                }
                                1 -> code = this.viewModel.brokerProfile.value.code
                                4 -> {
                                    val seltarenName = bond.seltarenName()
                                    if (seltarenName != null) {
                                        val seltarenCode = seltarenName.seltarenCode
                                        if (seltarenCode != null) {
                                            code = seltarenCode
                                        }
                                    }
                                }
                                else -> throw B1.p_2()
                            }
                            val bondSource = bond.source
                            val board: TradingBoard?
                            if (bondSource is OtcBondSource) {
                                val listing = bondSource.listing
                                val exchange = Exchange.Moex
                                board = TradingBoard.fromCode(listing.boardCode)
                            } else if (bondSource is ListedBondSource) {
                                val listing = bondSource.listing
                                val exchange = Exchange.Moex
                                board = TradingBoard.fromCode(listing.boardCode)
                            } else {
                                if (bondSource !is IssuedBondSource) {
                                    throw B1.p_2()
                                }
                                board = null
                            }
                            // The event is logged before openBondPage runs, and it carries the
                            // same code that is passed to the page.
                            analytics.log(IxmeRexHelpers.brokerPageEvent(type, code, board?.code))
                            IxmeRexViewModel.openBondPage(this.context, type, code)
                        }
                    } else {
                        val chartState = this.viewModel.chartState
                        if (event is GraphTypeChartChange) {
                            val graphType = event.graphType
                            E7.D_2.s(N_2.h(this.viewModel), null, GraphTypeCollector(this.viewModel, graphType, null), 3)
                            // The chart event pairs the new graph type with the period read from
                            // chartState at this moment.
                            analytics.log(IxmeRexHelpers.chartEvent(chartState.value.period, graphType))
                        } else if (event is PeriodChartChange) {
                            E7.D_2.s(N_2.h(this.viewModel), null, SelectPeriodCollector(this.viewModel, event.period, null), 3)
                        } else if (event == ToggleLoading) {
                            // The new flag is the negation of the current one: isLoading true
                            // launches the collector with false, and false launches it with true.
                            val value = !chartState.value.isLoading
                            E7.D_2.s(N_2.h(this.viewModel), null, ToggleLoadingCollector(this.viewModel, value, null), 3)
                        } else {
                            // ToggleLoading and RefreshBrokerState are compared by equality, and
                            // an event that reaches here and is not RefreshBrokerState throws.
                            if (event != RefreshBrokerState) {
                                throw B1.p_2()
                            }
                            E7.D_2.s(N_2.h(this.viewModel), null, RefreshBrokerStateAction(this.viewModel, null), 3)
                        }
                    }
                }
            }
        } else {
            this.viewModel.onAction(p0 as BondAction, this.context)
        }
        return X5.z_2.a
    }
}
