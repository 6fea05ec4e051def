package ru.valvonex.client.appcore.interactor.profile

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.modelrepository.rx.ProfilesRepository
import ru.valvonex.models.profile.AgeRestriction

class AgeCategoriesInteractor @Inject constructor(private val mProfilesRepository: ProfilesRepository) : Interactor<Array<AgeRestriction>, AgeCategoriesInteractor.Parameters> {

    /**
     * A null parameter requests restrictions with no year; otherwise the year is passed on.
     * Responses whose available flag is false are dropped, so the observable can emit nothing.
     */
    override fun doBusinessLogic(parameters: Parameters?): Observable<Array<AgeRestriction>> = when(parameters) {
        null -> mProfilesRepository.getAgeRestrictions()
                .filter { it.available }
                .map { it.response }
        else -> mProfilesRepository.getAgeRestrictions(parameters.year)
                .filter { it.available }
                .map { it.response }
    }

    class Parameters(val year: Int)
}
