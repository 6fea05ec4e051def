/*
 * Drives a catalogue block of light content items. Shared collection interactors handle state,
 * navigation, rocket reporting and prefetching, and a content holder keys items by content id;
 * only the repository is specific here. The repository resolves the version, builds a paged
 * catalogue call for the requested position range, and picks cache, server or both by load type.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ResourcesWrapper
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
import ru.valvonex.models.screen.PreviewData
import ru.valvonex.models.version.VersionData
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.CollectionNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.ContentPrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.ContentRocketPagesInteractor
import ru.valvonex.pages.interactor.state.CollectionStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

class CataloguePagesBlockInteractor(
        block: Block,
        rocketParents: RocketParents,
        rocket: Rocket,
        navigator: Navigator,
        cacheManager: ICacheManager,
        versionProvider: VersionInfoProvider.Runner,
        subscriptionController: SubscriptionController,
        resourcesWrapper: ResourcesWrapper,
        prefetcher: Prefetcher,
        perfSettingsController: PerfSettingsController,
        previewDataProvider: (() -> PreviewData?),
) : BasePagesBlockInteractor<LightContent>(
        block,
        CollectionStatePagesInteractor(block, resourcesWrapper, subscriptionController, perfSettingsController),
        SimpleContentHolder(
                block,
                perfSettingsController,
                { content: LightContent -> content.id }
        ),
        Repository(versionProvider, cacheManager),
        CollectionNavigationPagesInteractor(block, navigator, previewDataProvider),
        ContentRocketPagesInteractor(block, rocket, rocketParents),
        ContentPrefetchPagesInteractor(prefetcher)
) {
    // Fetches catalogue pages as LightContent arrays through the general API, using the cache
    // manager given at construction.
    class Repository(
            val mVersionProvider: VersionInfoProvider.Runner,
            val mCache: ICacheManager
    ) : BasePagesBlockRepository<LightContent> {

        /**
         * Each value the version stream emits leads to one catalogue request. fromPosition and
         * toPosition go straight to the API, and extendParams is wrapped as ExtendParams.
         */
        override fun request(fromPosition: Int, toPosition: Int, extendParams: Map<String, String>, loadType: LoadType): Observable<*> {
            return mVersionProvider.fromVersion()
                    .flatMap { version: VersionData ->
                        val catalogue = RequesterWithExtendParams.mGeneralApi.getCatalogue(
                                ExtendParams(extendParams),
                                JacksonJsoner.getFieldsParameter(LightContent::class.java),
                                fromPosition,
                                toPosition,
                                DefaultParams(version.first)
                        )
                        // The array request ties the call to the cache manager and parses each
                        // element as LightContent.
                        val request = MapiRetrofitArrayRequest(catalogue, mCache, false, LightContent::class.java)
                        // LoadType picks the source: cache and server, cache only, or server only.
                        // This when is the lambda's result and has no else branch, so any new
                        // LoadType value needs its own branch here.
                        when (loadType) {
                            LoadType.FROM_CACHE_AND_SERVER -> IviHttpRequester.getWithRx(request)
                            LoadType.ONLY_FROM_CACHE -> IviHttpRequester.fromCache(request)
                            LoadType.ONLY_FROM_SERVER -> IviHttpRequester.fromServer(request)
                        }
                    }
        }

    }
}
