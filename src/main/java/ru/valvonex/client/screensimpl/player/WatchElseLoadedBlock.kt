/*
 * Notifies the watch-else listener when loaded videos arrive. It does nothing when
 * ArrayUtils.isEmpty reports the array empty or no listener is set, and the scope argument is not
 * used.
 */
package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.models.content.Video
import ru.valvonex.player.view.WatchElsePresenter
import ru.valvonex.utils.ArrayUtils

internal class WatchElseLoadedBlock(
    private val videos: Array<out Video?>?,
    private val localWatchElseListener: WatchElsePresenter.WatchElseListener?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!ArrayUtils.isEmpty(videos)) {
            localWatchElseListener?.onWatchElseChanged()
        }
    }

}
