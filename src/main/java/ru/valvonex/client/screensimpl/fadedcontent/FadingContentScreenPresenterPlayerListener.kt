/*
 * Ignores embedded player events: both the play and the idle callbacks do nothing.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import ru.valvonex.client.player.EmbeddedPlayerEventsListener

internal class FadingContentScreenPresenterPlayerListener : EmbeddedPlayerEventsListener {
    override fun onPlay() {
    }

    override fun onIdleState() {
    }
}
