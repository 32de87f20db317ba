/*
 * Data holder for a single URI kept as a string.
 */
package app.search

data class SharedData(
  val uri: String,
)
