/*
 * Fills a trailer-click event with the presenter's content and the embedded player's current
 * position, before later consumers read the event.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.OpenTrailerClickEvent

internal class OpenTrailerClickStartPositionConsumer(
    private val presenter: FadingContentScreenPresenter
) : Consumer<OpenTrailerClickEvent> {
    override fun accept(event: OpenTrailerClickEvent) {
        event.content = presenter.content
        // Milliseconds become whole seconds by integer division, so 65400 ms gives 65.
        event.startPosition = (presenter.mEmbeddedPlayer.currentPlayingMs.toInt() / 1000L).toInt()
    }
}
