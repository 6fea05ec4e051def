/*
 * Passes the surface texture carried by a VideoSurfaceEvent to the presenter's embedded player.
 * Any other event type fails the cast.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.VideoSurfaceEvent

internal class VideoSurfaceConsumer(private val presenter: FadingContentScreenPresenter ) : Consumer<Any> {
    override fun accept(event: Any) {
        val textureEvent = event as VideoSurfaceEvent
        presenter.mEmbeddedPlayer.applySurface(textureEvent.mSurfaceTexture)
    }
}
