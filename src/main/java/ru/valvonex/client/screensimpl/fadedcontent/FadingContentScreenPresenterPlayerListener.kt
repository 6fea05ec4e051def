package ru.valvonex.client.screensimpl.fadedcontent

import ru.valvonex.client.player.EmbeddedPlayerEventsListener

/**
 * Both player events are ignored, and neither callback does anything.
 */
private class FadingContentScreenPresenterPlayerListener : EmbeddedPlayerEventsListener {
    override fun onPlay() {
    }

    override fun onIdleState() {
    }
}
