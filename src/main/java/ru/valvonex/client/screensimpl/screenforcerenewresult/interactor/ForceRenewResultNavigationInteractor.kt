package ru.valvonex.client.screensimpl.screenforcerenewresult.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenforcerenewresult.event.ForceRenewResultButtonClickEvent

@BasePresenterScope
class ForceRenewResultNavigationInteractor @Inject constructor(
    navigator: Navigator,
    aliveRunner: AliveRunner
) : BaseNavigationInteractor(navigator) {
    init {
        registerInputHandler(
            ForceRenewResultButtonClickEvent::class.java
        ) { event: ForceRenewResultButtonClickEvent ->
            // The subscriptions list. NavigationContext is a plain enum with no link or colour to
            // open a web page with, so the click always leads to the subscriptions screen.
            aliveRunner.runOnUiWhileAlive {
                navigator.showSubscriptionsManagement()
            }
        }
    }
}
