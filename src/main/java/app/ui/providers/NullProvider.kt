/*
 * A singleton function that takes no arguments and always returns null.
 */
package app.ui.providers

object NullProvider : () -> Any? {
    override operator fun invoke() = null
}
