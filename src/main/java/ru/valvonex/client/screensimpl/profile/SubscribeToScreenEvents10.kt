/*
 * Records a share-subscription tile click with the presenter's rocket, tagged as a
 * share-subscription infoblock on the MAIN profile page.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screensimpl.profile.events.ShareSubsTileClickEvent
import ru.valvonex.models.ProfileTileType
import ru.valvonex.rocket.RocketUiFactory

internal class SubscribeToScreenEvents10(
    private val presenter: ProfileScreenPresenter,
) {
    operator fun invoke(event: ShareSubsTileClickEvent) {
        // A missing share action gives a null caption, which is still passed to the factory.
        presenter.rocketInteractor.rocket.click(
            RocketUiFactory.shareSubscriptionInfoblock(event.shareAction?.caption),
            ProfileRocketInteractor.getPage(ProfileTileType.MAIN)
        )
    }
}
