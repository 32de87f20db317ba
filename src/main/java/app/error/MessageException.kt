/*
 * Exception with two constructors; the one taking an Int ignores kind and passes a null cause.
 */
package app.error

class ErrorException : ErrorBase {

    constructor(message: String, kind: Int) : super(message, null)

    constructor(message: String, cause: Throwable?) : super(message, cause)
}
