/*
 * Resumes a continue-watching item: it converts the item to a video, plays it from its saved
 * watch_time and then reports the click.
 */
package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.screen.FavouriteBlockType

internal class UnfinishedItemAction(private val presenter: FavouriteScreenPresenter) {
    suspend operator fun invoke(item: FavouriteScreenEvents.UnfinishedItem) {
        val unfinishedItem: LightUnfinishedContent? =
            presenter.unfinishedInteractor.contentHolder?.getOrNull(item.pos)
        val blockPosition = presenter.getBlockPosition(FavouriteBlockType.CONTINUE)

        if (unfinishedItem != null) {
            val lastWatchedVideo = unfinishedItem.toVideo()
            val time = unfinishedItem.watch_time
            presenter.navigator.playVideo(time, lastWatchedVideo)
            // The flag is true only when kind equals 1; any other kind is reported as false.
            val isVideoFromMovie = unfinishedItem.kind == 1
            // The position is sent 1-based, after playback has already been requested.
            presenter.rocketInteractor.clickUnfinished(unfinishedItem, isVideoFromMovie, item.pos + 1, blockPosition = blockPosition)
        }
    }
}
