package app.di

import android.content.Context
import app.inject.Provider

/** Holds the Application context that the context-bound bindings are built from. */
class ContextModule(val context: Context)

/** The module that the repository bindings name; it holds no state. */
object AppModule

/**
 * Memoizes a provider: the first get() builds the instance, later calls return the same one.
 * Like Dagger's DoubleCheck, the check is repeated under the lock so two threads build it once.
 */
class SingletonProvider(private var delegate: Provider?) : Provider {
    @Volatile
    private var instance: Any? = null

    override fun get(): Any {
        instance?.let { return it }
        synchronized(this) {
            instance?.let { return it }
            val created = delegate!!.get()
            instance = created
            // The delegate is not needed any more once the instance exists.
            delegate = null
            return created
        }
    }
}
