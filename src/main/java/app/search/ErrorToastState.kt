/*
 * Toast state: an optional error, a visibility flag and its text.
 */
package app.search

import app.currency.WrappedError

data class ErrorToastState(
  val error: WrappedError? = null,
  val isShow: Boolean = false
) {
  /**
   * Falls back to localizedMessage, and is null without an error.
   */
  val errorMessage: String? = error?.message ?: error?.localizedMessage
}
