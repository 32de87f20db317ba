// Stand-in for the Amplitude SDK's Identify (user properties to set); see com.amplitude.core.Amplitude.
package com.amplitude.core.events

class Identify {
    val properties: MutableMap<String, Any?> = LinkedHashMap()

    fun set(property: String, value: String): Identify {
        properties[property] = value
        return this
    }
}
