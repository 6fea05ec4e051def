/*
 * Holds one HazeState instance for blur effects, marked stable for Compose.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.Stable
import dev.chrisbanes.haze.HazeState

@Stable
class BlurState {
    val hazeState: HazeState = HazeState()
}
