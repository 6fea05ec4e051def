/*
 * Maps each emitted Video to a new default ScreenState and ignores the video itself.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.state.ScreenState

internal object ContinueWatchScreenStateMapper : Function<Video, ScreenState> {
    override fun apply(video: Video): ScreenState {
        return ScreenState()
    }
}
