/*
 * Reports a referral program click to rocket as a menu section on the main profile page, titled by
 * the rocket interactor's referral program title. The event is not read, and
 * ProfileScreenPresenterSubscribeToScreenEvents24 handles the navigation for it.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screensimpl.profile.events.ReferralProgramClickEvent
import ru.valvonex.models.ProfileTileType
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class ProfileScreenPresenterSubscribeToScreenEvents23(
    private val presenter: ProfileScreenPresenter
) : suspend (ReferralProgramClickEvent) -> Unit {
    override suspend fun invoke(event: ReferralProgramClickEvent) {
        // Reports the referral program menu section click on the main profile page
        val rocketInteractor = presenter.rocketInteractor
        val element: RocketUIElement = RocketUiFactory.menuSection(
            RocketUiIds.REFERRAL_PROGRAM_UI_ID.token,
            rocketInteractor.referralProgramTitle
        )
        // getPage is called statically with MAIN, so the reported page is fixed and not taken from
        // the presenter's current state.
        rocketInteractor.rocket.click(element, ProfileRocketInteractor.getPage(ProfileTileType.MAIN))
    }
}
