/*
 * Requires implementers to expose a read-only string id.
 */
package bond.model

interface HasId {
   val id: String
}
