/*
 * Routes GoToSubscriptionEvent to the subscription screen through the injected Navigator. The
 * handler is registered once in init, so it exists for the whole presenter scope.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenpaymentmethod.event.GoToSubscriptionEvent

@BasePresenterScope
class PaymentMethodNavigationInteractor @Inject constructor(
        navigator: Navigator,
) : BaseNavigationInteractor(navigator) {
    init {
        // The event's subscriptionId is passed on as is, so a null id reaches
        // showSubscriptionScreen unchanged.
        registerInputHandler(GoToSubscriptionEvent::class.java) { event ->
            navigator.showSubscriptionScreen(event.subscriptionId)
        }
    }
}
