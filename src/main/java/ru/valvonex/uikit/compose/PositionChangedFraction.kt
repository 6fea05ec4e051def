/*
 * Maps every position to 0.0f, ignoring its argument.
 */
package ru.valvonex.uikit.compose

internal object PositionChangedFraction : (Int) -> Float {
    override fun invoke(position: Int): Float {
        return 0.0f
    }
}
