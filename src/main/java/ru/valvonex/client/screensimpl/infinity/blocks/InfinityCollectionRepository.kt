/*
 * Loads light contents of a collection block from the server for each version value the version
 * provider emits. Every version emission starts a request through flatMapMerge, and the Rx result
 * is bridged into the flow, so results for different versions may arrive in any order. Without
 * request params no request is made, and a single ServerAnswerError is emitted instead.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.FlowRepository
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
@StabilityInferred(parameters = 0)
class InfinityCollectionRepository @Inject constructor(
        val versionProvider: VersionInfoProvider.Runner,
        val cache: ICacheManager,
) : FlowRepository<Array<LightContent>, InfinityCollectionInteractor.Params> {

    override fun request(parameters: InfinityCollectionInteractor.Params): Flow<RequestResult<Array<LightContent>>> {
        return parameters.requestParams?.let {
            // The numeric arguments 0 and 19 are fixed, so only versionData.first and the request
            // params change between calls.
            versionProvider.fromVersionFlow().flatMapMerge { versionData ->
                RequesterWithExtendParams.getLightCollectionItems(versionData.first,
                        it,
                        0,
                        19,
                        cache,
                        LoadType.ONLY_FROM_SERVER)
                        .asFlow()
            }
        } ?: flowOf(ServerAnswerError<Array<LightContent>>("requestParams should not be empty"))
    }
}
