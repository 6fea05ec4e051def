/*
 * Wires a page block that lists LightContent search results into the shared pages block
 * interactor, giving it a search state interactor, a content holder keyed by item id, and the
 * other helpers. The only logic of its own is the nested Repository. It waits for version data,
 * builds an array request to the search endpoint for the asked position range, and picks how to
 * run it from the requested LoadType.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.pages.Block
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.PageContentHolder
import ru.valvonex.pages.interactor.navigation.ContentNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.CollectionPrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.ContentRocketPagesInteractor
import ru.valvonex.pages.interactor.state.SearchCollectionStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * Adds no behaviour of its own; each helper is built fresh per block. The holder lambda uses the
 * item id as the key that identifies a LightContent entry.
 */
class SearchTextPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    navigator: Navigator,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    subscriptionController: SubscriptionController,
    prefetcher: Prefetcher,

    ) : BasePagesBlockInteractor<LightContent>(
    block,
    SearchCollectionStatePagesInteractor(block, subscriptionController),
    PageContentHolder<LightContent>(block, { videoItem -> videoItem.id }),
    Repository(versionProvider, cacheManager),
    ContentNavigationPagesInteractor(navigator),
    ContentRocketPagesInteractor(block, rocket, rocketParents),
    CollectionPrefetchPagesInteractor(prefetcher),
) {
    // Stateless apart from its two collaborators, so one instance can serve every page request of
    // this block.
    class Repository(
        private val mVersionProvider: VersionInfoProvider.Runner,
        private val mCache: ICacheManager,
    ) : BasePagesBlockRepository<LightContent> {
        /**
         * The result is untyped because each requester method emits its own wrapper type.
         */
        override fun request(fromPosition: Int, toPosition: Int, extendParams: Map<String, String>, loadType: LoadType): Observable<*> {
            // flatMap delays building the request until version data is emitted, because
            // DefaultParams needs versionData.first. If fromVersion never emits, no request is
            // sent.
            return mVersionProvider.fromVersion().flatMap { versionData ->
                val request = MapiRetrofitArrayRequest(
                    RequesterWithExtendParams.mGeneralApi.searchVideo(
                        ExtendParams(extendParams),
                        JacksonJsoner.getFieldsParameter(LightContent::class.java),
                        fromPosition,
                        toPosition,
                        null,
                        DefaultParams(
                            versionData.first
                        )
                    ),
                    mCache,
                    false,
                    LightContent::class.java
                )
                // As an expression, this when must cover every LoadType value, so adding a load
                // type means adding a branch here.
                return@flatMap when (loadType) {
                    LoadType.FROM_CACHE_AND_SERVER -> IviHttpRequester.getWithRx(request)
                    LoadType.ONLY_FROM_CACHE -> IviHttpRequester.fromCache(request)
                    LoadType.ONLY_FROM_SERVER -> IviHttpRequester.fromServer(request)
                }
            }
        }

    }
}
