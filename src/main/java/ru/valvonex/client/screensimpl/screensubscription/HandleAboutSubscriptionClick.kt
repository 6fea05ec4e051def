/*
 * Handles a tap on the about-subscription item by reporting an "about_subscription" other-button
 * click on the current page, tagged with the subscription id and object type.
 */
package ru.valvonex.client.screensimpl.screensubscription

import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent
import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionRocketInteractor
import ru.valvonex.rocket.RocketUiFactory

internal fun SubscriptionScreenPresenter.handleAboutSubscriptionClick(event: AboutSubscriptionClickEvent) {
    // The title comes from rocketInteractor.mStrings, not from the presenter's resources.
    val title = rocketInteractor.mStrings.getString(2131954710)
    val objectType = SubscriptionRocketInteractor.SUBSCRIPTION_OBJECT_TYPE
    rocketInteractor.mRocket.click(
            RocketUiFactory.otherButton(rocketInteractor.subscriptionId, "about_subscription", title, objectType),
            rocketInteractor.page
    )
}
