package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.LightContent

/**
 * Пробрасывает [Array<LightContent>] только если он не [emptyArray].
 */
internal class CollectionItemsNotEmptyContentsFilter(
    private val collector : FlowCollector<Array<LightContent>>
) : FlowCollector<Array<LightContent>> {

    override suspend fun emit(value : Array<LightContent>) {
        // An empty array is dropped outright; nothing, not even an empty state, is emitted for it.
        if (value.isNotEmpty()) collector.emit(value)
    }
}
