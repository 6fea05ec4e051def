/*
 * Holds a private value map and one shared instance in InstanceHolder.INSTANCE; Toggle wraps a
 * single typed value.
 */
package ru.valvonex.client.tools

class DebugToggles {
    private val values: HashMap<Any, Any> = hashMapOf()

    companion object {
        private val bool: () -> Any = { true }
        private val intg: () -> Any = { 0 }
        private val str: () -> Any = { "" }
    }

    object InstanceHolder {
        val INSTANCE = DebugToggles()
    }

    class Toggle<G: Any>(@JvmField val value: G)
}
