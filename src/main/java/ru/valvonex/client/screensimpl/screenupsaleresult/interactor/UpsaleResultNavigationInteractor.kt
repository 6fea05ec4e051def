/*
 * Gives the upsale result screen two routes through the inherited navigator: finishing the host,
 * or opening the cancel-auto-renewal result with init data the caller builds.
 */
package ru.valvonex.client.screensimpl.screenupsaleresult.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData

@BasePresenterScope
class UpsaleResultNavigationInteractor @Inject constructor(
        navigator: Navigator,
) : BaseNavigationInteractor(navigator) {

    /**
     * A failed upsale closes the whole app: the activity finishes.
     */
    fun finishApp() {
        mNavigator.finish()
    }

    fun showCancelAutoRenewalResult(data: CancelAutoRenewalResultInitData) {
        // The data is passed through unchanged, so the caller must fill it completely.
        mNavigator.showCancelAutoRenewalResult(data)
    }
}
