/*
 * Builds a rocket UI element for each unfinished-content item on the audio screen, using a content
 * poster for videos and a compilation poster for everything else.
 */
package ru.valvonex.client.screensimpl.audio.blocks.unfinished

import javax.inject.Inject
import ru.valvonex.client.screensimpl.audio.AudioScreenRocketInteractor
import ru.valvonex.client.screensimpl.audio.blocks.BaseRocketInteractor
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class AudioUnfinishedBlockRocketInteractor @Inject constructor(
    val audioRocketInteractor: AudioScreenRocketInteractor
) : BaseRocketInteractor<UnfinishedContent>(
    rocketInteractor = audioRocketInteractor
) {
    /**
     * The position is passed on one-based, so index 0 becomes position 1.
     */
    override fun createItem(ind: Int, value: Any?): RocketUIElement {
        // Throws ClassCastException if the value is not an UnfinishedContent.
        val item = value as UnfinishedContent
        return if (item.isVideo) {
            RocketUiFactory.posterContent(
                ind + 1,
                item.id,
                item.compilationOrMovieTitle
            )
        } else {
            // Unlike the video branch, this passes the compilation id first and puts the position
            // after the item id.
            RocketUiFactory.posterCompilation(
                item.compilationId,
                item.id,
                ind + 1,
                item.compilationOrMovieTitle
            )
        }
    }
}
