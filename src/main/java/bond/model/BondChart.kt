package bond.model

import app.dbmodel.CalendarDate

/**
 * Every field is nullable, so a point may lack its date, yield or price.
 */
data class BondChart(
    val date: CalendarDate?,
    val yieldEffective: Double?,
    val price: Double?
)
