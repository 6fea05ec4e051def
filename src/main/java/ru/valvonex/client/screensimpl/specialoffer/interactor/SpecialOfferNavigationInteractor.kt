/*
 * Turns a primary button click on the special offer screen into back navigation. The goBack call
 * is not made directly but is passed to aliveRunner.runOnUiWhileAlive. No handler is registered
 * here for the other button's event.
 */
package ru.valvonex.client.screensimpl.specialoffer.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.specialoffer.event.SpecialOfferPrimaryButtonClickEvent

@BasePresenterScope
class SpecialOfferNavigationInteractor @Inject constructor(
    navigator: Navigator,
    aliveRunner: AliveRunner
) : BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(SpecialOfferPrimaryButtonClickEvent::class.java)
        { aliveRunner.runOnUiWhileAlive { navigator.goBack() } }
    }

}
