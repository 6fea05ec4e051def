/*
 * Holds the indicator direction as observable int state: 0 at start, -1 after selecting left, 1
 * after selecting right.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

private class EndlessPagerDotsIndicatorStateImpl : EndlessPagerDotsIndicatorState {
    val directionState: MutableIntState = mutableIntStateOf(0)

    override fun selectDirectionLeft() {
        directionState.intValue = -1
    }

    override fun selectDirectionRight() {
        directionState.intValue = 1
    }
}
