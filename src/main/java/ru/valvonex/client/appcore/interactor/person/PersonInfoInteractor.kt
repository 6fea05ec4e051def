/*
 * Fetches a person's info for the current version: each value from the version flow starts a
 * person request keyed by that value's first component, and the requests' results are merged into
 * one flow.
 */
package ru.valvonex.client.appcore.interactor.person

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.content.Person
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.PersonRepository

/**
 * Interactor to fetch person info by id.
 */
@BasePresenterScope
class PersonInfoInteractor @Inject constructor(
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mPersonRepository: PersonRepository
) {

    fun getPersonInfo(personId: Int): Flow<Person> {
        // flatMapMerge collects inner flows concurrently, so a new version does not cancel an
        // earlier request, and results for different versions may interleave.
        return mVersionInfoProvider.fromVersionFlow()
            .flatMapMerge { mPersonRepository.getPersonInfoFlow(it.first, personId) }
    }
}
