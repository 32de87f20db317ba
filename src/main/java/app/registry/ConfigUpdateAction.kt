/*
 * Copies a new source, key, value and args onto a ConfigState when invoked. The provider source is
 * compared by identity and the key by equality. If either changed while a registration is pending,
 * that registration is unregistered and cleared, and refresh is called.
 */
package app.registry

import A2.ValueSaver
import E6.ProviderRegistration

class ConfigUpdateAction(
    val owner: ConfigState,
    val source: ValueSaver,
    val sourceKey: ProviderSource,
    val newKey: String,
    val newValue: Any?,
    val newArgs: Array<out Any?>?,
) : () -> Unit {
    override fun invoke() {
        var refreshData = false
        if (owner.providerSource !== sourceKey) {
            owner.providerSource = sourceKey
            refreshData = true
        }
        if (owner.providerKey != newKey) {
            owner.providerKey = newKey
            refreshData = true
        }
        owner.flowSource = source
        owner.value = newValue
        owner.args = newArgs
        // A changed registry or key invalidates the current registration
        if (owner.pending != null && refreshData) {
            (owner.pending as ProviderRegistration).unregister()
            owner.pending = null
            owner.refresh()
        }
    }
}
