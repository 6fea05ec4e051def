/*
 * Given version data, asks the interactor's flow requester for the filters available in one
 * collection id, using the interactor's shared cache, and returns that result flow.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor

import kotlinx.coroutines.flow.Flow

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.filter.DynamicFilter
import ru.valvonex.models.version.VersionData

class AvailableFiltersLambda(
    private val interactor: CollectionTabsInteractor,
    private val id: Int,
) {
    suspend operator fun invoke(data: VersionData): Flow<RequestResult<DynamicFilter>> = interactor.flowRequester
        .getAvailableFiltersForCollection(data.appVersion, id, interactor.cache)
}
