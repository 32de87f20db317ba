/*
 * Error that carries only a message and passes a null cause to WrappedError.
 */
package app.currency

public class FormatFailureException(message: String) : WrappedError(message, null) {
  /**
   * Uses the throwable's message, falling back to toString() when the message is null.
   */
  public constructor(error: Throwable) : this(error.message ?: error.toString())
}
