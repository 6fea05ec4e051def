/*
 * Passes the event's player view, including null, to the embedded player, and starts the
 * keep-screen controller only for a non-null view.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

internal class StreamSurfaceEventSubscriber(
    private val interactor: LiveStreamPlayerInteractor
) : suspend (StreamSurfaceEvent) -> Unit {

    override suspend fun invoke(event: StreamSurfaceEvent) {
        interactor.embeddedPlayer.setPlayerView(event.playerView)
        if (event.playerView != null) {
            interactor.keepScreenController.start()
        }
    }
}
