/*
 * Settings snapshot in which only isShow must be given; all other fields default, with currency
 * rub, default quote volumes and DEFAULT floater filters.
 */
package app.search

import bond.model.BondList
import bond.model.Currency
import bond.model.LiveQuoteVolumes

data class SettingsViewState(
    val activeList: BondList? = null,
    val cardStyles: List<IxmeRexStyle> = emptyList(),
    val volumeCcy: Currency = Currency.rub,
    val volumes: LiveQuoteVolumes = LiveQuoteVolumes.defaultVolumes,
    val optionTypes: List<OptionType> = emptyList(),
    val floaterFilters: Filters = Filters.DEFAULT,
    val isShow: Boolean,
)
