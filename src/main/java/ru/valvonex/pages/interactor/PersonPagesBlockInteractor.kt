/*
 * Builds a pages block that lists persons by handing the base block interactor a person state
 * interactor, a content holder keyed by person id, a repository and helpers for navigation, rocket
 * events and image prefetch. Loading goes through the nested repository, which first reads a
 * version value and only then asks the person repository for the requested range. Each answer is
 * wrapped in a CachedResult before the base interactor gets it.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.result.cache.CachedResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.PersonRepository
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
import ru.valvonex.tools.imagefetcher.Prefetcher

class PersonPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    versionProvider: VersionInfoProvider.Runner,
    navigator: Navigator,
    personRepository: PersonRepository,
    prefetcher: Prefetcher,
    resources: ResourcesWrapper
) : BasePagesBlockInteractor<Person>(
    block,
    stateInteractor = PersonStatePagesInteractor(
        block,
        RecyclerViewTypeImpl.MODERN_PAGES_PERSON_BLOCK,
        RecyclerViewTypeImpl.MODERN_PAGES_PERSON_LOADING_BLOCK,
        resources
    ),
    contentHolder = PageContentHolder<Person>(
        block,
        { it.id }
    ),
    repository = Repository(
        versionProvider,
        personRepository
    ),
    navigationInteractor = PersonNavigationPagesInteractor(navigator),
    rocketInteractor = PersonRocketPagesInteractor(block, rocket, rocketParents),
    prefetchInteractor = PersonPrefetchPagesInteractor(prefetcher)
) {

    class Repository(
        private val mVersionProvider: VersionInfoProvider.Runner,
        private val mPersonRepository: PersonRepository
    ) : BasePagesBlockRepository<Person> {

        /**
         * Takes the first element of the emitted version pair as a string and converts it to Int,
         * passing it to getPersons with the extra params and the range bounds. A null pair or a
         * null first element makes the `!!` throw inside flatMap, so the Observable ends with an
         * error instead of a result.
         */
        override fun request(fromPosition: Int, toPosition: Int, extendParams: Map<String, String>, type: LoadType): Observable<*> {
            // The range is only requested after fromVersion emits, and the request runs again for
            // each value fromVersion emits; each list getPersons returns becomes its own
            // CachedResult.
            return mVersionProvider.fromVersion()
                .flatMap { data ->
                    mPersonRepository.getPersons(
                        extendParams,
                        data!!.first!!.toInt(),
                        fromPosition,
                        toPosition
                    )
                }
                .map { items -> CachedResult(items) }
        }
    }
}
