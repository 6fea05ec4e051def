package ru.valvonex.client.screensimpl.infinity.blocks

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.FlowRepository
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.Content
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class InfinityTop10Repository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cache: ICacheManager,
) : FlowRepository<Array<Content>, InfinityTop10Interactor.Params> {

    /**
     * flatMapLatest starts a new catalogue request for every version emission. Earlier requests are
     * cancelled, so only the result for the newest version is emitted.
     */
    override fun request(parameters: InfinityTop10Interactor.Params): Flow<RequestResult<Array<Content>>> =
        versionProvider.fromVersionFlow()
            .flatMapLatest { versionData ->
                // catalogue items 0..9, always loaded from the server
                RequesterWithExtendParams.getCatalogueWithContents(
                    versionData.first,
                    parameters.requestParams,
                    0,
                    9,
                    cache,
                    LoadType.ONLY_FROM_SERVER
                ).asFlow()
            }
}
