/*
 * Holds a value of any type together with its text form.
 */
package bond.model

interface Value {
   fun asString(): String

   val value: Any
}
