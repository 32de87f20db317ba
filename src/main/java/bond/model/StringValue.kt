/*
 * Value wrapper for a String; asString returns it unchanged.
 */
package bond.model

data class StringValue(override val value: String) : Value {
    override fun asString(): String = value

    override fun toString() = "String(value=$value)"
}
