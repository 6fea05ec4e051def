package ru.valvonex.client.screensimpl.verticalseries.player.settings

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.LandingInitData

@BasePresenterScope
class VerticalSeriesPlayerLanguageNavigationInteractor @Inject constructor(
    navigator: Navigator,
    rocketInteractor: VerticalSeriesPlayerLanguageRocketInteractor
) : BaseNavigationInteractor(navigator) {

    init {
        // The presenter reports the click (onSubscriptionItemClick) before handing the event on.
        registerInputHandler(VerticalSeriesLanguageSubscriptionEvent::class.java) { event ->
            handleVerticalSeriesLanguageSubscriptionEvent(event)
        }
    }

    private fun handleVerticalSeriesLanguageSubscriptionEvent(event: VerticalSeriesLanguageSubscriptionEvent) {
        // Only the subscription id comes from the event; the landing opens as from the vertical
        // series player's subscription button.
        val landingInitData = LandingInitData.create(NavigationContext.LANDING_FROM_VERTICAL_SERIES_PLAYER)
        landingInitData.subscriptionId = event.subscriptionId
        mNavigator.showLanding(landingInitData)
    }

}
