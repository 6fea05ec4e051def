package ru.valvonex.client.di

import kotlin.reflect.KProperty

/**
 * A dependency a holder needs from outside: the wiring assigns the Extractor that builds it to
 * _provision, and the holder extracts it through its site.
 */
class ProvideMe<T>(val parent: ComponentHolder<*>, val qualifier: String) {
    var _provision: Any? = null

    @Suppress("UNCHECKED_CAST")
    val value: Extractor<T>
        get() {
            // Reading before _provision is assigned throws, naming the qualifier and holder.
            return _provision as Extractor<T>? ?: throw IllegalStateException("provideMe $this was not provided")
        }

    /** A property delegated to it is the ProvideMe itself. */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): ProvideMe<T> = this

    override fun toString(): String {
        return "{ $qualifier in ${parent.name} }"
    }
}
