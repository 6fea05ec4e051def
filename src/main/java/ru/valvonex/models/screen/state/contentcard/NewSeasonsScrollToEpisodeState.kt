/*
 * Holds the episode index to scroll to, default 0, alongside a recomposeKey string that starts
 * empty.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Stable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class NewSeasonsScrollToEpisodeState : ScreenState() {
    @Value
    var episode: Int = 0

    @Value
    var recomposeKey: String = ""
}
