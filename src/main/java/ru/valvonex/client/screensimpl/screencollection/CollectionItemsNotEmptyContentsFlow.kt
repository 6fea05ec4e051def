package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.LightContent

/**
 * Пробрасывает [Array<LightContent>] только если он не [emptyArray].
 * @see [CollectionItemsNotEmptyContentsFilter]
 */
internal class CollectionItemsNotEmptyContentsFlow(
    private val source : Flow<Array<LightContent>>
) : Flow<Array<LightContent>> {

    /**
     * Each collect subscribes to source again through a new filter, so empty arrays never reach
     * this collector.
     */
    override suspend fun collect(collector : FlowCollector<Array<LightContent>>) {
        source.collect(CollectionItemsNotEmptyContentsFilter(collector))
    }
}
