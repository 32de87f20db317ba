package app.actions

/** The object that NoOpAction, a reference to its do-nothing action, is bound to (its equality and hash use it). */
object EmptyActions
