/*
 * Wraps an episode index in a no-argument callback that, each time it runs, sends the screen an
 * EpisodeClickEvent carrying that index.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent

private class EpisodeClickAction(
    private val screen: ScreenLocals,
    private val episodeIndex: Int,
): () -> Unit{
    override fun invoke() {
        screen.event(EpisodeClickEvent(episodeIndex))
    }
}
