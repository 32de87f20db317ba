package app.bond.ui

/** The amount field's model: the largest quantity the field accepts. */
data class LoanModel(val maxQuantity: Int)
