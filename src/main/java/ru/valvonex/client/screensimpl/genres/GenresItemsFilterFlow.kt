package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.LightContent

/**
 * Пропускает дальше только непустые массивы контента, null и пустые массивы отбрасываются.
 */
class GenresItemsFilterFlow(private val upstream: Flow<Array<LightContent>?>) : Flow<Array<LightContent>?> {
    /**
     * Each collection subscribes to upstream anew, so the filter applies separately to every
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<Array<LightContent>?>) {
        upstream.collect(GenresItemsFilterCollector(collector))
    }
}
