package app.bonds.detail

/**
 * A change asked for from a row of the bond card's list (chart period or graph type, schedule or
 * ratings view mode, coupon formula expansion, broker page, bond menu); the card's event handler
 * tells them apart by type.
 */
interface BondChange

/** A BondChange of the card's chart (its period or its graph type). */
interface ChartChange : BondChange
