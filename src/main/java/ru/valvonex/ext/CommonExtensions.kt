package ru.valvonex.ext

import ru.valvonex.utils.Assert

/**
 * Ограничивает значение диапазоном 0..maximumValue, не бросая исключение при некорректном диапазоне
 */
fun Int.safeCoerceIn(maximumValue: Int): Int {
    // A negative maximumValue only reports a non-fatal assert and does not throw. Negative input
    // then gives 0, other input gives maximumValue. 5.safeCoerceIn(3) = 3.
    if (0 > maximumValue) Assert.nonFatal("SafeCoerceIn minimumValue bigger than maximumValue")
    return when {
        this < 0 -> 0
        this > maximumValue -> maximumValue
        else -> this
    }
}
