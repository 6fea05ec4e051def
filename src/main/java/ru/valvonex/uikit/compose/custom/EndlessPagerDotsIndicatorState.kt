/*
 * Lets callers set the dots indicator's direction to left or right.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.runtime.Stable

@Stable
interface EndlessPagerDotsIndicatorState {
    fun selectDirectionLeft()
    fun selectDirectionRight()
}
