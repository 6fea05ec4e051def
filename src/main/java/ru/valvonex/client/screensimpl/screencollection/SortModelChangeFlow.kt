/*
 * Forwards sort models from an untyped flow only when they differ from the presenter's current
 * one, so reselecting the active sort emits nothing.
 */
package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.SortModel

class SortModelChangeFlow(
    private val upstream: Flow<Any?>,
    private val presenter: CollectionScreenPresenter,
) : Flow<SortModel> {
    override suspend fun collect(collector: FlowCollector<SortModel>) {
        upstream.collect {
            val value = it as SortModel
            // Compared with equals; while the current model is null, every non-null model passes.
            if (presenter.mCurrentSortModel != value) {
                collector.emit(value)
            }
        }
    }
}
