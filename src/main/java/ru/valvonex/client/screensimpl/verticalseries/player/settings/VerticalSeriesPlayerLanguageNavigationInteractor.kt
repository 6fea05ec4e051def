package ru.valvonex.client.screensimpl.verticalseries.player.settings

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class VerticalSeriesPlayerLanguageNavigationInteractor @Inject constructor(
    navigator: Navigator,
    rocketInteractor: VerticalSeriesPlayerLanguageRocketInteractor
) : BaseNavigationInteractor(navigator) {

    init {
        // The click is registered with rocketInteractor before the result is posted.
        registerInputHandler(VerticalSeriesLanguageSubscriptionEvent::class.java) { event ->
            rocketInteractor.registerSubscribeClickEvent(event)
            handleVerticalSeriesLanguageSubscriptionEvent(event)
        }
    }

    private fun handleVerticalSeriesLanguageSubscriptionEvent(event: VerticalSeriesLanguageSubscriptionEvent) {
        // Only the subscription id comes from the event; the other result fields are always null
        // or false.
        postScreenResult(
            SubscribingScreen.Result(
                subscriptionId = event.subscriptionId,
                featureId = null,
                buttonId = null,
                isActive = false,
                isSubscribedByUgc = false,
                isAutoProlong = false
            )
        )
    }

}
