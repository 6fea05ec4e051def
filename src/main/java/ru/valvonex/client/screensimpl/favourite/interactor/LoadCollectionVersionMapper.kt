/*
 * Loads one collection for a given app version through the requester and the interactor's cache,
 * and emits plain content arrays.
 */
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
     * A not-modified result emits nothing, so collectors keep the previous array. A result whose
     * get() returns null becomes an empty array.
     */
    operator fun invoke(data: VersionData): Flow<Array<LightContent>> = with(interactor) {
        // Items 0 to 8 of collection 4655, that is the first nine.
        flowRequester.getLightCollectionItems(
            collectionId = 4655,
            appVersion = data.appVersion,
            count = 9,
            extendParams = null,
            cache = cache,
        )
            .filter { it !is NotModifiedResult<*> }
            .map { it.get() ?: emptyArray() }
    }
}
