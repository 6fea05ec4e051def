/*
 * Adapts a collector of lists so it can receive arrays, copying each emitted array into a List
 * before passing it on.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.ContentCardWatchTime

internal class WatchTimeInteractorLoadCollector(private val collector: FlowCollector<List<ContentCardWatchTime?>>) : FlowCollector<Array<out ContentCardWatchTime?>> {
    /**
     * Values are passed on one for one and in the same order.
     */
    override suspend fun emit(value: Array<out ContentCardWatchTime?>) = collector.emit(value.toList())
}
