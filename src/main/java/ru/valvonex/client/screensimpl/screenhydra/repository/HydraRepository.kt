package ru.valvonex.client.screensimpl.screenhydra.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenhydra.interactor.HydraInteractor
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.PapirusPiviRepository
import ru.valvonex.models.papirus.collection.CollectionPage
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class HydraRepository @Inject constructor(
      private val papirusPiviRepository: PapirusPiviRepository
    , private val flowRequester: FlowRequester
    , private val versionInfoProvider: VersionInfoProvider.Runner
    , private val cache: ICacheManager
) {
    /**
     * The app version is fetched first, then the page request runs with it: the collection
     * catalogue from..to that the relevance cookie selects (sent as the block's extend parameter;
     * a null cookie sends none). flatMapConcat runs one request per version emission, in order.
     * Server errors and missing results are thrown before FlowUtils.filterAndMapNotNull.
     */
    fun getLightCollectionItems(from: Int, to: Int, cookie: String?) =
        FlowUtils.filterAndMapNotNull(
            versionInfoProvider.fromVersionFlow()
                .flatMapConcat { versionData ->
                    RequesterWithExtendParams.getLightCollectionItems(
                        versionData.appVersion,
                        cookie?.let { mapOf(HydraInteractor.RELEVANCE_COOKIE_PARAM to it) },
                        from,
                        to,
                        cache
                    ).asFlow()
                }
                .throwApiExceptionIfServerError()
                .throwApiExceptionIfNoResult()
        )

    /**
     * The page pageId that the hydra logic builds; server errors are thrown, and a result
     * without a value emits null.
     */
    fun getCollectionPage(pageId: Int, hydraLogic: String?): Flow<CollectionPage?> =
        papirusPiviRepository.getCollectionPage(pageId, hydraLogic)
            .throwApiExceptionIfServerError()
            .map { it.get() }

    /**
     * Same chain as getLightCollectionItems, without paging bounds or a cookie.
     */
    fun getLightHydraRecommendations() =
        FlowUtils.filterAndMapNotNull(
            versionInfoProvider.fromVersionFlow()
                .flatMapConcat { versionData ->
                    flowRequester.getLightHydraRecommendations(
                        versionData.appVersion,
                        cache
                    )
                }
                .throwApiExceptionIfServerError()
                .throwApiExceptionIfNoResult()
        )

    companion object
}
