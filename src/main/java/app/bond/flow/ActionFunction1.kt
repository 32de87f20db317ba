/*
 * Packs many unrelated one-argument behaviours into a single function object and picks one by
 * caseIndex, casting both the captured value and the argument to the types that case expects. The
 * result depends on the case: Unit after side effects, a Boolean from match predicates, a list
 * item's id from key lookups, or text from the collection renderers. Whoever builds an instance
 * must pair the index with a captured value of the right type, since a mismatch fails with
 * ClassCastException only when the function is invoked. Cases 16 and the default write view-model
 * state through compareAndSet retry loops.
 */
package app.bond.flow

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.bond.ui3.TextComposables
import app.quarilor.AmountBatchLoader
import app.quarilor.QuariLorRepository
import app.quarilor.SecuritiesRepository
import app.ixmerex.IxmeRexViewModel
import app.bonds.detail.ChartItem
import app.bonds.detail.ShownBondInfoChange
import app.loading.LoadOptions
import app.login.LoginEvent
import app.login.LoginViewModel
import app.login.ResolvableServicesError
import app.login.ServicesAvailableTask
import app.login.ServicesUnavailable
import app.search.SearchBondInfo
import bond.model.Bond
import bond.model.BondInListAmount
import bond.model.BondList

class ActionFunction1(val caseIndex: Int, val captured: Any?) : (Any?) -> Any? {

	/**
	 * Wraps a no-argument callback as case 20, which ignores the argument and returns whatever the
	 * callback returns.
	 */
	constructor(callback: () -> Any?) : this(20, callback)

	override fun invoke(value: Any?): Any? = when (caseIndex) {
		0 -> {
			(captured as e8.H as r8.g_2).b(null, 1001)
			Unit
		}
		1 -> {
			val keyboardController = captured as u0.B0_2?
			if (keyboardController != null) {
				(keyboardController as u0.d0_2).a.a.a(H0.x_2.HideKeyboard)
			}
			Unit
		}
		2 -> {
			// The callback runs only when the argument is false, so true does nothing.
			if (!(value as Boolean)) {
				val callback = captured as () -> Any?
				callback()
			}
			Unit
		}
		3 -> {
			val amount = value as BondInListAmount
			val listId = (captured as BondList).id
			// Predicate that is true when the amount belongs to the captured list, for example
			// listId 7 against a list whose id is 7.
			amount.listId == listId
		}
		4 -> {
			val info = value as SearchBondInfo
			info.id == (captured as Bond).isin
		}
		5 -> {
			val receiver = value as z0.i_2
			z0.r_2.d(receiver, "bondana_search_bar_search")
			z0.p_2.b.a(receiver, "bondana_suggestions_available")
			val focusTarget = captured as c0.j_2
			val action = ActionFunction0(3, focusTarget)
			receiver.g(z0.h.b, z0.a_2(null, action))
			Unit
		}
		6 -> {
			val layer = value as e0.I
			layer.c(((captured as M.T0_2<*>).value as Number).toFloat())
			Unit
		}
		7 -> {
			val index = value as Int
			val listRef = captured as kotlin.jvm.internal.w_2<*>
			((listRef.p as List<*>)[index] as BondList).id
		}
		8 -> {
			val item = value as R8.z_2
			val draggingItem = captured as R8.z_2
			// True for every item except the one being dragged, judged by comparing their a()
			// values.
			item.a() != draggingItem.a()
		}
		9 -> {
			val config = value as M4.d_2<*, *>
			// Cases 9 to 11 each set the same FIFO option and differ only in which property of the
			// captured repository is copied into b.
			config.a = M4.n_2.FIFO
			config.b = (captured as QuariLorRepository).source
			Unit
		}
		10 -> {
			val config = value as M4.d_2<*, *>
			config.a = M4.n_2.FIFO
			config.b = (captured as AmountBatchLoader).cacheTtl
			Unit
		}
		11 -> {
			val config = value as M4.d_2<*, *>
			config.a = M4.n_2.FIFO
			config.b = (captured as SecuritiesRepository).defaultTimeoutMs
			Unit
		}
		12 -> {
			val element = value
			// Printing a collection that contains itself would recurse forever, so the collection
			// itself is rendered as a fixed marker.
			if (element === captured) "(this Collection)" else element.toString()
		}
		13 -> {
			val entry = value as Map.Entry<*, *>
			val map = captured
			val key = entry.key
			val keyText = if (key === map) "(this Map)" else key.toString()
			val entryValue = entry.value
			// Both key and value are checked against the map, so an entry mapping the map to
			// itself prints as "(this Map)=(this Map)".
			keyText + "=" + (if (entryValue !== map) entryValue.toString() else "(this Map)")
		}
		14 -> {
			val index = value as Int
			val density = captured as N0.b_2
			val packed = density.a0(index)
			N0.n_2(packed)
		}
		15 -> {
			C.u_2(6, captured as w.x_2)
		}
		16 -> {
			val change = value as ShownBondInfoChange
			val viewModel = captured as IxmeRexViewModel
			val cards = viewModel.cardListState.value as List<*>
			val bondInfo = change.bondInfo
			val indexOf = cards.indexOf(bondInfo)
			val issuer = bondInfo.getLocalizedName(viewModel.locale).orEmpty()
			// Position is 1-based: index 0 gives 1, and a card missing from the list (indexOf -1)
			// gives 0.
			val position = indexOf + 1
			val map = mapOf(
				Pair(AnalyticsParam.ISSUER, issuer),
				Pair(AnalyticsParam.NEW_POSITION, position),
				Pair(AnalyticsParam.ALL_POSITION, cards.size)
			)
			val analyticsEvent = AnalyticsEvent("swipe_bond_page", map)
			viewModel.analytics.track(analyticsEvent)
			// Mark the swiped-to card as the selected one.
			while (true) {
				// The loop retries until compareAndSet succeeds, so a concurrent writer cannot
				// keep the selection from being set.
				val selectedState = viewModel.selectedCardState
				val current = selectedState.value
				if (selectedState.compareAndSet(current, bondInfo)) break
			}
			viewModel.loadChart(bondInfo, TextComposables.singletonListOf(change.broker), LoadOptions(false))
			Unit
		}
		17 -> {
			val index = value as Int
			((captured as ArrayList<*>)[index] as ChartItem).id
		}
		18 -> {
			captured as D2.c_2
		}
		19 -> {
			val drawScope = value as g0.d_2
			g0.d_2.G(drawScope, captured as e0.z_2, 0L, 0L, 0.0f, null, 126)
			Unit
		}
		20 -> {
			val callback = captured as () -> Any?
			callback()
		}
		else -> {
			// Any caseIndex not listed above, including negative ones, lands here and must be
			// given a LoginEvent with a LoginViewModel.
			val event = value as LoginEvent
			val viewModel = captured as LoginViewModel
			val context = event.context
			val status = i3.e_2.d.b(context, i3.f.a)
			// Only status 0 starts the follow-up task; any other status is recorded in resultState
			// instead.
			if (status == 0) {
				E7.D_2.s(viewModel.viewModelScope, null, ServicesAvailableTask(context, viewModel, null), 3)
			} else {
				// Status codes 1, 2, 3 and 9 are reported as resolvable errors.
				val resolvable = (status == 1) || (status == 2) || (status == 3) || (status == 9)
				while (true) {
					val resultState = viewModel.resultState
					val current = resultState.value
					// For example, status 2 gives ResolvableServicesError(2), while status 5 gives
					// ServicesUnavailable.
					val next = if (resolvable) {
						ResolvableServicesError(status)
					} else {
						ServicesUnavailable
					}
					if (resultState.compareAndSet(current, next)) break
				}
			}
			Unit
		}
	}
}
