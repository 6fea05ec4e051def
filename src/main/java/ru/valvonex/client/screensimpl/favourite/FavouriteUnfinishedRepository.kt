/*
 * Supplies the list of unfinished views as a Flow of request results. request gets version data
 * through FlowUtils.flowWithVersion and calls the requester with the first value of that data and
 * the injected cache. It asks for a server-only load and turns the returned Rx source into a Flow.
 */
package ru.valvonex.client.screensimpl.favourite

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.FlowRepository
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.tools.cache.ICacheManager

/** Список незавершённых просмотров. */
@BasePresenterScope
class FavouriteUnfinishedRepository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cache: ICacheManager
) : FlowRepository<Array<LightUnfinishedContent>, Any> {

    /**
     * The lambda receives the version data from flowWithVersion and passes the fixed arguments
     * null, 0 and 19 through unchanged. The requester's Rx result is adapted with asFlow, so the
     * request runs when that inner Flow is collected.
     */
    override fun request(params: Any): Flow<RequestResult<Array<LightUnfinishedContent>>> =
        FlowUtils.flowWithVersion(versionProvider) { versionData ->
            RequesterWithExtendParams.getLightUnfinishedItems(
                versionData.first,
                null,
                0,
                19,
                cache,
                LoadType.ONLY_FROM_SERVER
            ).asFlow()
        }
}
