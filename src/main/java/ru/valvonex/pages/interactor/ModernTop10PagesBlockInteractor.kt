/*
 * Sets up a top-10 content block. The state, navigation, analytics and prefetch parts come from
 * shared top-10 interactors, and the content holder keys each content item by its id. Only the
 * repository is defined here: each request first waits for the current version data, then asks for
 * the catalogue with its contents for the requested range, passing the cache and load type
 * through. Unlike the landing block, every load type is forwarded, so cached and server loads both
 * reach the requester.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.Content
import ru.valvonex.models.pages.Block
import ru.valvonex.models.version.VersionData
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.Top10NavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.Top10PrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.Top10RocketPagesInteractor
import ru.valvonex.pages.interactor.state.ModernTop10StatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

class ModernTop10PagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    subscriptionController: SubscriptionController,
    resourcesWrapper: ResourcesWrapper,
    navigator: Navigator,
    prefetcher: Prefetcher,
    perfSettingsController: PerfSettingsController
) : BasePagesBlockInteractor<Content>(
    block,
    ModernTop10StatePagesInteractor(block, resourcesWrapper, subscriptionController),
    SimpleContentHolder(block, perfSettingsController, { content: Content -> content.id }),
    Repository(versionProvider, cacheManager),
    Top10NavigationPagesInteractor(navigator),
    Top10RocketPagesInteractor(block, rocket, rocketParents),
    Top10PrefetchPagesInteractor(prefetcher)
) {

    class Repository(
        private val mVersionProvider: VersionInfoProvider.Runner,
        private val mCache: ICacheManager
    ) : BasePagesBlockRepository<Content> {
        /**
         * The version observable must emit non-null data. If it emits null, the !! throws
         * NullPointerException inside flatMap, and the returned Observable delivers it as an
         * error. The first element of the version data, together with the range, map, cache and
         * load type, is passed unchanged to the catalogue request.
         */
        override fun request(fromPosition: Int, toPosition: Int, map: Map<String, String>, type: LoadType): Observable<*> {
            return mVersionProvider.fromVersion()
                .flatMap { versionData: VersionData? ->
                    RequesterWithExtendParams.getCatalogueWithContents(
                        versionData!!.first,
                        map,
                        fromPosition,
                        toPosition,
                        mCache,
                        type
                    )
                }
        }
    }
}
