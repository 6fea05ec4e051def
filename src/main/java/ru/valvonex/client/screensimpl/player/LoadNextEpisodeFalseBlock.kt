/*
 * Captures the holder and a video so that loadNextEpisode(false, video) runs when this suspend
 * function object is invoked.
 */
package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.models.content.Video
import ru.valvonex.player.flow.EpisodesBlockHolder

class LoadNextEpisodeFalseBlock(private val holder: EpisodesBlockHolder, private val video: Video) : suspend (CoroutineScope) -> Unit {
    /**
     * Differs from LoadNextEpisodeTrueBlock only in passing false.
     */
    override suspend fun invoke(scope: CoroutineScope) { holder.loadNextEpisode(false, video) }

}
