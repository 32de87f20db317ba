/*
 * A CardEvent carrying one Filters value, with data-class equality.
 */
package app.ui.card

import app.search.Filters

data class FiltersChange(val filters: Filters) : CardEvent
