/*
 * Builds the semantic search block, wired like the recommendations block: LightContent items keyed
 * by content id, content navigation and rocket helpers, collection prefetching and a
 * search-collection state interactor. Its nested Repository differs in the API call,
 * searchSemantic, which takes an extra null argument after the range. Otherwise it waits for
 * version data, builds a cached array request of LightContent and routes it by load type.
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
 * All helper instances are constructed per interactor, and the same block object reaches the state
 * interactor, content holder and rocket interactor.
 */
class SearchSemanticPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    navigator: Navigator,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    subscriptionController: SubscriptionController,
    prefetcher: Prefetcher,
) : BasePagesBlockInteractor<LightContent>(
    block = block,
        stateInteractor = SearchCollectionStatePagesInteractor(
            block = block,
            subscriptionController = subscriptionController,
        ),
        contentHolder = PageContentHolder<LightContent>(
            block = block,
            id = { content -> content.id }
        ),
        repository = Repository(
            mVersionProvider = versionProvider,
            mCache = cacheManager,
        ),
        navigationInteractor = ContentNavigationPagesInteractor(
            navigator = navigator,
        ),
        rocketInteractor = ContentRocketPagesInteractor(
            block = block,
            rocket = rocket,
            rocketParents = rocketParents,
        ),
        prefetchInteractor = CollectionPrefetchPagesInteractor(
            prefetcher = prefetcher,
        ),
    ) {
    class Repository(
        @JvmField val mVersionProvider: VersionInfoProvider.Runner,
        @JvmField val mCache: ICacheManager,
    ) : BasePagesBlockRepository<LightContent> {
        /**
         * The result is the Observable returned by flatMap over fromVersion, so no search request
         * is created until fromVersion emits. The from and to bounds pass through unchanged.
         */
        override fun request(from: Int, to: Int, extendParams: Map<String, String>, loadType: LoadType): Observable<*> = mVersionProvider.fromVersion().flatMap { versionData ->
            val apiRequest = RequesterWithExtendParams.mGeneralApi
                .searchSemantic(
                    ExtendParams(extendParams),
                    JacksonJsoner.getFieldsParameter(LightContent::class.java),
                    from,
                    to,
                    null,
                    DefaultParams(versionData.first)
                )
            val isCacheSearched = false
            // The parsing target and the fields parameter both use LightContent, so changing the
            // model class means changing both places.
            val request = MapiRetrofitArrayRequest(
                apiRequest,
                mCache,
                isCacheSearched,
                LightContent::class.java,
            )
            // Load type only chooses the requester method; the request object is identical for all
            // three.
            when (loadType) {
                LoadType.FROM_CACHE_AND_SERVER -> IviHttpRequester.getWithRx(request)
                LoadType.ONLY_FROM_CACHE -> IviHttpRequester.fromCache(request)
                LoadType.ONLY_FROM_SERVER -> IviHttpRequester.fromServer(request)
            }
        }
    }
}
