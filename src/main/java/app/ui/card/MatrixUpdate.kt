/*
 * A CardEvent carrying one Matrix2 value, with data-class equality.
 */
package app.ui.card

import app.search.Matrix2

data class MatrixUpdate(val matrix: Matrix2) : CardEvent
