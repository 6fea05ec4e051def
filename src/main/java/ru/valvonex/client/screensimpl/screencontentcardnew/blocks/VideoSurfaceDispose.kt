/*
 * When its Compose effect is disposed, sends the screen a video player surface event whose value
 * is null. Disposing twice sends the event twice.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.runtime.DisposableEffectResult
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.screencontentcardnew.event.VideoPlayerSurfaceEvent

private class VideoSurfaceDispose(
    private val screen: ScreenLocals,
) : DisposableEffectResult {
    override fun dispose() {
        screen.event(VideoPlayerSurfaceEvent(null))
    }
}
