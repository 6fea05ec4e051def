/*
 * Loads the available age restrictions by asking the profiles repository and passing its stream
 * through an RxUtils transformer, so subscribers get plain arrays instead of request results.
 */
package ru.valvonex.client.screensimpl.settings.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.rx.ProfilesRepository
import ru.valvonex.models.profile.AgeRestriction

/**
 * One instance is kept per presenter scope, and with the Void parameter type the only value
 * callers can pass is null.
 */
@BasePresenterScope
class AgeCategoriesInteractor @Inject constructor(private val mProfilesRepository: ProfilesRepository) : Interactor<Array<AgeRestriction>, Void> {

    /**
     * The parameter is ignored. Only successful results pass, and their values are emitted.
     */
    override fun doBusinessLogic(parameters: Void?): Observable<Array<AgeRestriction>> = mProfilesRepository.getAgeRestrictions()
            .compose(RxUtils.applyRxUtil())
}
