/*
 * A cold Flow: nothing happens until it is collected. Each collection then collects the upstream
 * through a new history collector bound to the interactor, which applies that collector's side
 * effects to every array.
 */
package ru.valvonex.client.screensimpl.favourite.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.content.WatchHistoryContent

internal class HistoryWatchHistoryFlow(
    private val upstream: Flow<Array<WatchHistoryContent>>,
    private val interactor: HistoryFavouritesItemsInteractor,
) : Flow<Array<WatchHistoryContent>> {

    override suspend fun collect(collector: FlowCollector<Array<WatchHistoryContent>>) {
        upstream.collect(
            collector = HistoryWatchHistoryCollector(
                downstream = collector,
                interactor = interactor,
            )
        )
    }
}
