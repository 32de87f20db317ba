/*
 * Data holder carrying one state value, compared and copied by value.
 */
package app.bond.ui

data class IxmeRex(
    val state: H5.y_2
)
