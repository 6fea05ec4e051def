/*
 * Captures a WatchElseBlockHolder and a video so that loadNextVideo(video) runs when this suspend
 * function object is invoked.
 */
package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.models.content.Video
import ru.valvonex.player.flow.WatchElseBlockHolder

class LoadNextVideoBlock(private val holder: WatchElseBlockHolder, private val video: Video) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) { holder.loadNextVideo(video) }

}
