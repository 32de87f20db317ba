/*
 * Holds a ChangeParameter and string value, printed under the same Change label.
 */
package app.bonds

import app.graphql.type.ChangeParameter

data class ParamChangeRecord(
    val parameter: ChangeParameter,
    val value: String
) {
    override fun toString(): String = "Change(parameter=$parameter, value=$value)"
}
