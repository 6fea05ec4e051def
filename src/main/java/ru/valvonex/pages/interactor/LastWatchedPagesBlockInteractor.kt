/*
 * Builds the last-watched content block by wiring content state, a simple content holder, content
 * navigation, rocket and image prefetching into the base block interactor. Its repository loads
 * the pack through the versioned request path. The item count is sent as a "top" parameter. Any
 * extra parameters are merged on top of that.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.SafeShowAdultContentInteractor
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.pages.Block
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.ContentNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.ContentPrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.ContentRocketPagesInteractor
import ru.valvonex.pages.interactor.state.ContentStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

class LastWatchedPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    navigator: Navigator,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    userController: UserController,
    stringResourceWrapper: StringResourceWrapper,
    safeShowAdultContentInteractor: SafeShowAdultContentInteractor,
    prefetcher: Prefetcher
) : BasePagesBlockInteractor<LightContent>(
    block = block,
    stateInteractor = ContentStatePagesInteractor(
        block = block,
        userController = userController,
        stringResourceWrapper = stringResourceWrapper
    ),
    contentHolder = SimpleContentHolder(block = block),
    repository = Repository(versionProvider, cacheManager),
    navigationInteractor = ContentNavigationPagesInteractor(safeShowAdultContentInteractor, navigator),
    rocketInteractor = ContentRocketPagesInteractor(block, rocket, rocketParents),
    prefetchInteractor = ContentPrefetchPagesInteractor(prefetcher)
) {

    /**
     * Requests last-watched content once the version provider has supplied a version.
     */
    class Repository(
        val mVersionProvider: VersionInfoProvider.Runner,
        val mCache: ICacheManager
    ) : BasePagesBlockRepository<LightContent> {

        override fun request(from: Int, to: Int, extraParams: Map<String, String>, loadType: LoadType): Observable<RequestResult<Array<LightContent?>>> {
            // top is to + 1 because to is an inclusive index: to = 9 asks for 10 items.
            val params = hashMapOf("top" to (to + 1).toString())
            // Extra parameters are added after "top", so an extraParams entry with that key
            // replaces the computed count.
            params.putAll(extraParams)
            // The request is built and sent for each version the provider emits, with common
            // parameters disabled and the results cached through mCache.
            return mVersionProvider.fromVersion().flatMap { version ->
                Requester.getPackFastFullUsedCdn()
                    .setRequiredVersion(version)
                    .addParameters(params)
                    .setLoadType(loadType)
                    .disableCommonParams()
                    .request(mCache)
            }
        }
    }
}
