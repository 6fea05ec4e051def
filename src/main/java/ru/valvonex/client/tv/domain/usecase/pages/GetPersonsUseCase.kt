/*
 * Loads persons 20 at a time, using paging state kept in the PagingUseCase base. If canLoad
 * refuses, the result never emits. Otherwise a page number is taken from lastLoadedPage and a
 * range of persons is requested. Each result updates canLoadElse and lastLoadedPage before
 * addItems builds the emitted list, and isLoading follows the subscription.
 */
package ru.valvonex.client.tv.domain.usecase.pages

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.PersonRepository
import ru.valvonex.models.content.Person
import ru.valvonex.models.version.VersionData

class GetPersonsUseCase @Inject constructor(private val mPersonRepository: PersonRepository,
                                            private val mRunner: VersionInfoProvider.Runner) : PagingUseCase<List<Person>, PagesUseCaseParams, Person>() {

    override fun buildUseCaseObservable(useCaseParams: PagesUseCaseParams?): Observable<List<Person>> {
        val params = useCaseParams as PagesUseCaseParams
        if (!canLoad(params)) {
            return Observable.never<List<Person>>()
        }

        // With loadMore the next page is requested, so lastLoadedPage 2 gives page 3, which is
        // persons 60 to 79. Without loadMore the last loaded page is requested again.
        val page = if (params.loadMore) {
            lastLoadedPage + 1
        } else {
            lastLoadedPage
        }

        // isLoading is set on subscribe and cleared on completion, error or dispose.
        return mRunner.fromVersion()
                .flatMap { data: VersionData ->
                    // A page holds 20 persons: page 0 asks for persons 0 to 19, page 1 for 20 to 39.
                    val from = page * 20
                    // A null extendsParams becomes an empty map before the cast.
                    @Suppress("UNCHECKED_CAST")
                    val extendParams = (params.extendsParams ?: emptyMap<String, String>()) as Map<String, String>
                    mPersonRepository.getPersons(extendParams, data.first, from, from + 19)
                            .doOnNext {
                                // a full page of 20 means more may follow
                                canLoadElse = it.size == 20
                                // This is set only when data arrives, so a failed loadMore leaves
                                // lastLoadedPage as it was and the next try asks for the same
                                // page.
                                lastLoadedPage = page
                            }
                            .map { persons -> addItems(persons.toList()) }
                            .doOnLifecycle({ isLoading = true }, Functions.EMPTY_ACTION)
                            .doOnTerminate { isLoading = false }
                            .doOnLifecycle(Functions.emptyConsumer<Any>(), { isLoading = false })
                }
    }


}
