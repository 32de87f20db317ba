/*
 * Maps a case index and one captured value to that case's result. Each branch casts the captured
 * value to the type its case expects, so a caller must pass the value that belongs to its index or
 * the cast throws ClassCastException. Indices 1 and 8 have no branch of their own and fall to the
 * else case.
 */
package app.bond.flow

import android.content.Context
import android.content.Intent
import app.bond.ui.BondFilterDefaults
import app.bond.ui.ListMenuModel
import app.bond.ui.ViewState2
import app.bond.ui.ViewState5
import app.bond.ui3.BondListRules
import app.ixmerex.IxmeRexViewModel
import app.currency.NoCustomization
import app.currency.SharedListImportedOption
import app.search.DateRange
import app.search.FilterEvent
import app.search.Filters
import app.search.PriceRange
import app.search.SearchTerm
import app.search.SettingsViewState
import app.ui.adviser.AdviserUiUtils
import bond.model.Settings2
import java.util.ArrayList

/**
 * The cases of ActionFunction0 that R8 merged in from other lambdas (library internals and app parts whose
 * classes stand nowhere in the tree). Not built: see README.
 */
internal fun actionFunction0Case(caseIndex: Int, captured: Any?): Any? = when (caseIndex) {
		// Case 0 runs the captured ActionFunction0 itself and casts what it returns; a result of
		// another type throws.
		0 -> {
			(captured as ActionFunction0).invoke() as e8.G
		}
		2 -> {
			// Case 2 varies only in the captured Filters, since defaults, search terms, price
			// ranges, date ranges and filter events all come from fixed `all` collections.
			val filters = captured as Filters
			val defaults = BondFilterDefaults.all
			val searchTerms = SearchTerm.all
			val priceRanges = PriceRange.all
			val dateRanges = DateRange.all
			val filterEvents = FilterEvent.all
			val viewState = ViewState5(defaults, filters, searchTerms, priceRanges, dateRanges, filterEvents)
			viewState
		}
		3 -> {
			(captured as c0.j_2).a()
			true
		}
		4 -> {
			// Case 4 maps every menu item index to false, e.g. three items give {0=false, 1=false,
			// 2=false}; an empty menu gives an empty map.
			val size = (captured as ListMenuModel).buildMenuItems().size
			val list = ArrayList<Pair<Int, Boolean>>(size)
			var i = 0
			while (i < size) {
				list.add(Pair(i, false))
				i++
			}
			val stateMap = W.y_2<Int, Boolean>()
			stateMap.putAll(list.toMap())
			stateMap
		}
		5 -> {
			val state = captured as SettingsViewState
			val bond = state.activeList
			// With no active list, settings fall back to Settings2.defaultSettings() and all three
			// flags below come out false.
			val settings = bond?.settings ?: Settings2.defaultSettings()
			// The shared-import option is chosen only for an existing list that BondListRules
			// reports as a shared import.
			val listOption = if ((bond != null) && BondListRules.isSharedImport(bond)) {
				SharedListImportedOption
			} else {
				NoCustomization
			}
			// editable and editableAgain are computed the same way: true exactly when a list
			// exists and is not read-only.
			val editable = (bond != null) && !BondListRules.isReadOnly(bond)
			val readOnly = if (bond != null) {
				BondListRules.isReadOnly(bond)
			} else {
				false
			}
			val editableAgain = (bond != null) && !BondListRules.isReadOnly(bond)
			val volumeCcy = state.volumeCcy
			val volumes = state.volumes
			val optionTypes = state.optionTypes
			val floaterFilters = state.floaterFilters
			val viewState = ViewState2(settings, volumeCcy, volumes, optionTypes, floaterFilters, listOption, editable, editableAgain, readOnly)
			viewState
		}
		6 -> {
			kotlin.jvm.internal.j_2.g(captured as Array<Any?>)
		}
		7 -> {
			// Measures the body size by writing it to a counting sink.
			val countingSink = q2.a_2()
			val bufferedSink = t8.b_2.b(countingSink)
			val body = captured as q2.g_2
			body.c(bufferedSink)
			// Flushing first makes sure bytes still held in bufferedSink have reached countingSink
			// before its count is read.
			bufferedSink.flush()
			val bytesWritten = countingSink.p
			val iterator = body.p.values.iterator()
			if (iterator.hasNext()) {
				iterator.next()!!
				throw ClassCastException()
			}
			bytesWritten
		}
		9 -> {
			// Case 9 sets isLoadingState to true with a compare-and-set loop that retries if
			// another writer changed the value between the read and the set; it returns Unit.
			val loadingState = (captured as IxmeRexViewModel).isLoadingState
			while (true) {
				val current = loadingState.value
				if (loadingState.compareAndSet(current, true)) break
			}
			Unit
		}
		10 -> {
			((captured as y.C_2).e.c as M.d0_2<*>).f()
		}
		11 -> {
			// Case 11 returns the captured value itself, checked only by the cast.
			captured as e8.v_2
		}
		else -> {
			(captured as z2.i_2).p.invoke() as e8.d_2
		}
}
