package app.bonds.detail

/** ChartItem's companion (its Companion field); nothing reads a member of it. */
object ChartItemCompanion
