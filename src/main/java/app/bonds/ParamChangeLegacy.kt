/*
 * Pairs a LegacyParameter with its string value; toString labels it Change1.
 */
package app.bonds

import app.graphql.type.LegacyParameter

data class ParamChangeLegacy(
    val parameter: LegacyParameter,
    val value: String
) {
    override fun toString(): String = "Change1(parameter=$parameter, value=$value)"
}
