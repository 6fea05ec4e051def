/*
 * Holds a value that is either given up front or produced by a factory on first request, then
 * cached. value() runs the factory once and swaps the state to Calculated, while calculatedValue()
 * only peeks without running it.
 */
package ru.valvoro.tvis.extensions

internal class Delayed<T> {
    val list: List<String> = ArrayList<String>()

    sealed class Value<T> {
        class Lazy<T>(val factory: () -> T) : Value<T>()
        class Calculated<T>(val value: T) : Value<T>()
    }

    private var rawValue: Value<T>

    constructor(initializer: () -> T) {
        rawValue = Value.Lazy(initializer)
    }
    constructor(value: T) {
        rawValue = Value.Calculated(value)
    }

    fun calculatedValue(): T? =
        when (val value = rawValue) {
            is Value.Lazy -> null
            is Value.Calculated -> value.value
        }

    fun value(): T =
        when (val value = rawValue) {
            is Value.Lazy -> {
                val newValue = value.factory.invoke()
                // Later calls return this stored value without running the factory again.
                rawValue = Value.Calculated(newValue)
                newValue
            }
            is Value.Calculated -> value.value
        }
}
