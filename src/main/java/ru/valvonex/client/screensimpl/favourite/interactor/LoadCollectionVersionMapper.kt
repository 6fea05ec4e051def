package ru.valvonex.client.screensimpl.favourite.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ru.valvonex.mapi.result.NotModifiedResult
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.version.VersionData

internal class LoadCollectionVersionMapper(
    private val interactor: CollectionItemsInteractor,
) {
    /**
     * Not-modified results emit nothing, so an unchanged collection does not re-emit. A null
     * payload becomes an empty array, so downstream never receives null.
     */
    operator fun invoke(data: VersionData): Flow<Array<LightContent>> = with(interactor) {
        flowRequester.getLightCollectionItems(
            data.appVersion,
            4655L,
            0,
            8,
            false,
            null,
            null,
            null,
            cache
        )
            .filter { it !is NotModifiedResult<*> }
            .map { it.get() ?: emptyArray() }
    }
}
