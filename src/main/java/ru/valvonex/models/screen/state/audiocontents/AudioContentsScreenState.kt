/*
 * Screen state for the audio contents screen: a title, a loading flag, an optional dominant colour
 * and navbar poster URL, and the content items, empty by default.
 */
package ru.valvonex.models.screen.state.audiocontents

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class AudioContentsScreenState : ScreenState() {
    @Value var dominantColor: String? = null
    @Value var isLoading: Boolean = false
    @Value var navbarPosterUrl: String? = null
    @Value var title: String = ""
    @Value var items: Array<AudioContentItemState> = emptyArray()
}
