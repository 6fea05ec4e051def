/*
 * Builds the page block that shows people found by search by handing BasePagesBlockInteractor a
 * set of person-specific helpers, all tied to the same block. Loading goes through the nested
 * Repository. It waits for version data, asks the general API's searchPersons for a range of
 * items, and routes the request by load type. The nested StateInteractor only fixes which recycler
 * view types the block and its loading placeholder use. Items in the content holder are keyed by
 * person id.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.Person
import ru.valvonex.models.pages.Block
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.PageContentHolder
import ru.valvonex.pages.interactor.navigation.PersonNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.PersonPrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.PersonRocketPagesInteractor
import ru.valvonex.pages.interactor.state.PersonStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * Every collaborator is created here from the constructor arguments. The same block goes to the
 * state interactor, content holder and rocket interactor, so all three describe one block.
 */
class SearchPersonPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    navigator: Navigator,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    prefetcher: Prefetcher,
    resources: ResourcesWrapper,
) : BasePagesBlockInteractor<Person>(
    block = block,
        stateInteractor = StateInteractor(
            block = block,
            resources = resources
        ),
        contentHolder = PageContentHolder<Person>(
            block = block,
            id = { person -> person.id }
        ),
        repository = Repository(
            mVersionProvider = versionProvider,
            mCache = cacheManager,
        ),
        navigationInteractor = PersonNavigationPagesInteractor(navigator),
        rocketInteractor = PersonRocketPagesInteractor(
            block = block,
            rocket = rocket,
            rocketParents = rocketParents,
        ),
        prefetchInteractor = PersonPrefetchPagesInteractor(
            prefetcher = prefetcher,
        ),
    ) {
    class Repository(
        @JvmField val mVersionProvider: VersionInfoProvider.Runner,
        @JvmField val mCache: ICacheManager,
    ) : BasePagesBlockRepository<Person> {
        /**
         * The request is built inside flatMap, so nothing is sent until fromVersion emits, and
         * each emission builds a new request from that emission's first value. The from and to
         * bounds are passed straight to searchPersons.
         */
        override fun request(from: Int, to: Int, extendParams: Map<String, String>, loadType: LoadType): Observable<*> = mVersionProvider.fromVersion().flatMap { versionData ->
            val apiRequest = RequesterWithExtendParams.mGeneralApi
                .searchPersons(
                    ExtendParams(extendParams),
                    JacksonJsoner.getFieldsParameter(Person::class.java),
                    from,
                    to,
                    DefaultParams(versionData.first)
                )
            val isCacheSearched = false
            val request = MapiRetrofitArrayRequest(
                apiRequest,
                mCache,
                isCacheSearched,
                Person::class.java,
            )
            // This when is the lambda's result, so it must cover every LoadType, and a new value
            // fails compilation here until a branch is added.
            when (loadType) {
                LoadType.FROM_CACHE_AND_SERVER -> IviHttpRequester.getWithRx(request)
                LoadType.ONLY_FROM_CACHE -> IviHttpRequester.fromCache(request)
                LoadType.ONLY_FROM_SERVER -> IviHttpRequester.fromServer(request)
            }
        }
    }

    class StateInteractor(
        block: Block,
        resources: ResourcesWrapper,
    ) : PersonStatePagesInteractor(
        block = block,
            viewType = RecyclerViewTypeImpl.MODERN_PAGES_SEARCH_PERSON_BLOCK,
            loadingViewType = RecyclerViewTypeImpl.MODERN_PAGES_GRID_LOADING_BLOCK,
            resources = resources,
        )
}
