/*
 * Reports a subscription tile click to rocket as a primary button on the main profile page,
 * together with the subscription infoblock it sits in. The button title and the infoblock title
 * both come from the presenter, and nothing is read from the event itself.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screensimpl.profile.events.SubscriptionTileClickEvent
import ru.valvonex.models.ProfileTileType
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class ProfileScreenPresenterSubscribeToScreenEvents21(
    private val presenter: ProfileScreenPresenter
) : suspend (SubscriptionTileClickEvent) -> Unit {
    override suspend fun invoke(event: SubscriptionTileClickEvent) {
        // Reports the subscriptions button click inside the subscription infoblock
        val rocketInteractor = presenter.rocketInteractor
        val element: RocketUIElement = RocketUiFactory.primaryButton(
            RocketUiIds.GO_TO_SUBSCRIPTIONS_UI_ID.token,
            presenter.subscriptionButtonTitle
        )
        rocketInteractor.rocket.click(
            element,
            ProfileRocketInteractor.getPage(ProfileTileType.MAIN),
            RocketUiFactory.subscriptionInfoblock(
                -1,
                RocketUiIds.SUBSCRIPTION_INFOBLOCK_UI_ID.token,
                presenter.subscriptionInfoblockTitle,
                ObjectType.SUBSCRIPTION.token
            )
        )
    }
}
