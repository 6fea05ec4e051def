/*
 * Turns an array-emitting flow into a list-emitting one by collecting the source through
 * WatchTimeInteractorLoadCollector.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.ContentCardWatchTime

internal class WatchTimeInteractorLoadFlow(private val source: Flow<Array<out ContentCardWatchTime?>>) : Flow<List<ContentCardWatchTime?>> {
    override suspend fun collect(collector: FlowCollector<List<ContentCardWatchTime?>>) {
        // Each collection of this flow collects the source again, so separate collectors receive
        // separate emissions.
        source.collect(WatchTimeInteractorLoadCollector(collector))
    }
}
