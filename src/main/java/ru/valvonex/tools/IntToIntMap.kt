/*
 * Maps int keys to int values and returns 0 for a key never set. When singleKey is on, every key
 * inside singleRange shares one stored value.
 */
package ru.valvonex.tools

import java.util.concurrent.atomic.AtomicReference

class IntToIntMap(
    private val singleKey: Boolean = false,
    private val singleRange: IntRange = IntRange(0, Int.MAX_VALUE)
) {

    private val map = mutableMapOf<Int, Int>()
    private val singleValue = AtomicReference(0)

    operator fun get(key: Int): Int {
        // With singleKey on and the default range, set(5, 7) followed by get(9) gives 7, while
        // get(-1) still reads the map.
        return if (singleKey && key in singleRange)
            singleValue.get()
        else
            map[key] ?: 0
    }

    operator fun set(key: Int, newValue: Int) {
        if (singleKey && key in singleRange)
            singleValue.set(newValue)
        else
            map[key] = newValue
    }

}
