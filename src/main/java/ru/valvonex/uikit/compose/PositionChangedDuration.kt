/*
 * Returns the constant 100 each time it is invoked as a function.
 */
package ru.valvonex.uikit.compose

internal object PositionChangedDuration : () -> Int {
    override fun invoke(): Int {
        return 100
    }
}
