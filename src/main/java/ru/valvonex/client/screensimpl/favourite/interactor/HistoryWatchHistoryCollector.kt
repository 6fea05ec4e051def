/*
 * Forwards each history array unchanged, after first saving it on the interactor and queueing its
 * poster URLs with the prefetcher. These side effects run before the downstream emit, so contents
 * is already current while downstream handles the value.
 */
package ru.valvonex.client.screensimpl.favourite.interactor

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.WatchHistoryContent

internal class HistoryWatchHistoryCollector(
    private val downstream: FlowCollector<Array<WatchHistoryContent>>,
    private val interactor: HistoryFavouritesItemsInteractor,
) : FlowCollector<Array<WatchHistoryContent>> {

    override suspend fun emit(value: Array<WatchHistoryContent>) {
        val contents = value
        interactor.contents = contents
        interactor.prefetcher.enque(PosterUtils.getContentPosterUrls(contents))
        downstream.emit(contents)
    }
}
