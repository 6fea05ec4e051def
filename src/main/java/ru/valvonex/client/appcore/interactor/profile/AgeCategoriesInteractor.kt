package ru.valvonex.client.appcore.interactor.profile

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.rx.ProfilesRepository
import ru.valvonex.models.profile.AgeRestriction

class AgeCategoriesInteractor @Inject constructor(private val mProfilesRepository: ProfilesRepository) : Interactor<Array<AgeRestriction>, AgeCategoriesInteractor.Parameters> {

    /**
     * A null parameter requests restrictions with no year; otherwise the year is passed on.
     * Results that are not a success with restrictions are dropped, so the observable can emit
     * nothing.
     */
    override fun doBusinessLogic(parameters: Parameters?): Observable<Array<AgeRestriction>> = when(parameters) {
        null -> mProfilesRepository.getAgeRestrictions()
                .filter { it is SuccessResult<*> && it.get() != null }
                .map { it.get()!! }
        else -> mProfilesRepository.getAgeRestrictions(parameters.year)
                .filter { it is SuccessResult<*> && it.get() != null }
                .map { it.get()!! }
    }

    class Parameters(val year: Int)
}
