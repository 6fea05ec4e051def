/*
 * Passes the boolean to the repository and applies the schedulers from RxUtils to the observable
 * it returns, which fulfils the Boolean-to-Boolean Interactor contract.
 */
package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.repository.SaveOnboardingPassedRepository
import ru.valvonex.mapi.RxUtils

class SaveOnboardingPassedInteractor @Inject constructor(
    private val mSaveOnboardingPassedRepository: SaveOnboardingPassedRepository
) : Interactor<Boolean, Boolean> {
    override fun doBusinessLogic(booleanValue: Boolean): Observable<Boolean> {
        return mSaveOnboardingPassedRepository.request(booleanValue)
            .compose(RxUtils.applySchedulers())
    }
}
