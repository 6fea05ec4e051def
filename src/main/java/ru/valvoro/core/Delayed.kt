package ru.valvoro.core

/** Value holder that can be either a reference to already calculated value or a factory
 * for value creation */
class Delayed<T> {
    val list: List<String> = ArrayList()

    constructor(initializer: ()->T) {
        rawValue = Value.Lazy(initializer)
    }

    constructor(value: T) {
        rawValue = Value.Calculated(value)
    }

    /**
     * Gives null while the factory has not run, and also when the stored value is itself null.
     */
    fun calculatedValue(): T? {
        return when (val currentValue = rawValue) {
            is Value.Lazy -> null
            is Value.Calculated -> currentValue.value
        }
    }

    /**
     * The first call runs the factory and stores its result, so later calls return that value
     * without running the factory again.
     */
    fun value(): T {
        val currentValue = rawValue
        when (currentValue) {
            is Value.Lazy -> {
                val freshlyCalculatedValue = currentValue.factory.invoke()
                rawValue = Value.Calculated(freshlyCalculatedValue)
                return freshlyCalculatedValue
            }
            is Value.Calculated -> return currentValue.value
        }
    }

    /** Utility class for tracking of value origin */
    sealed class Value<T> {
        class Calculated<T>(val value: T) : Value<T>()
        class Lazy<T>(val factory: ()->T) : Value<T>()
    }

    private var rawValue: Value<T>
}
