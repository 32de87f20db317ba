/*
 * Pairs a ChangeParameter with its string value, printed as Change(...).
 */
package app.bonds

import app.graphql.type.ChangeParameter

data class ParamChange(
    val parameter: ChangeParameter,
    val value: String
) {
    override fun toString(): String = "Change(parameter=$parameter, value=$value)"
}
