/*
 * Sends analytics events to the injected Rocket for the invitation accept screen. The page and
 * section elements come from fixed values and are rebuilt on each call, so both send methods
 * report the same page and section. One method reports a section impression and the other reports
 * a primary button click.
 */
package ru.valvonex.client.screensimpl.screensharingonboarding.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.screen.initdata.SharingOnboardingInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

class SharingOnboardingRocketInteractor @Inject constructor(
    @JvmField val rocket: Rocket,
) : BaseScreenRocketInteractor<SharingOnboardingInitData>(rocket) {

    override fun provideRocketPage(): RocketUIElement = RocketUiFactory
        .justType(UIType.invitation_accept_page)

    override fun provideRocketSection(): RocketUIElement = RocketUiFactory
        .invitationSection("invitation_accept_start_page")

    /**
     * Sent on every enter, after the state: each return to the screen reports its section again.
     */
    fun sendStartRocketEvent() {
        // The empty array and EMPTY details mean the impression carries no extra items or details.
        rocket.sectionImpression(provideRocketSection(), emptyArray(), RocketBaseEvent.Details.EMPTY, provideRocketPage())
    }

    fun sendPrimaryButtonRocketEvent() {
        // Unlike sectionImpression, click takes the page before the section.
        rocket.click(RocketUiFactory.primaryButton(PRIMARY_BUTTON), provideRocketPage(), provideRocketSection())
    }

    private companion object {
        /**
         * The element name sent with each primary button click.
         */
        private const val PRIMARY_BUTTON = "accept_invitation"
    }
}
