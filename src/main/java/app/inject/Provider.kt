package app.inject

/** One binding of the app graph (see app.di.DependencyProvider); get() hands out its instance. */
interface Provider {
    fun get(): Any
}
