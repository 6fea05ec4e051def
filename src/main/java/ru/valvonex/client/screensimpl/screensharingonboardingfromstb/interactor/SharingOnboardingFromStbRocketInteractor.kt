/*
 * Sends analytics events for the invite-or-accept choice screen through the injected Rocket
 * tracker. Every event uses the same page and section elements, both built from the
 * "choose_invite_accept" key. The two overrides fill the hooks of BaseScreenRocketInteractor and
 * are also reused by the three send methods.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.screen.initdata.SharingOnboardingFromStbInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class SharingOnboardingFromStbRocketInteractor @Inject constructor(val rocket: Rocket) :
    BaseScreenRocketInteractor<SharingOnboardingFromStbInitData>(rocket) {

    /**
     * Click and impression events take this page element, so changing the key moves all of them
     * together.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.invitationSendPage("choose_invite_accept")
    }

    override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.invitationSection("choose_invite_accept")
    }

    /**
     * Sent on every enter, so each return to the screen reports its section again.
     */
    fun sendScreenImpressionRocketEvent() {
        // The impression has no child elements and empty details. Section comes before page here,
        // while click takes page before section.
        rocket.sectionImpression(provideRocketSection(), emptyArray(), RocketBaseEvent.Details.EMPTY, provideRocketPage())
    }

    fun sendInviteButtonClickRocketEvent() {
        // The two click methods differ only in the button name given to otherButton.
        rocket.click(RocketUiFactory.otherButton(INVITE_BUTTON), provideRocketPage(), provideRocketSection())
    }

    fun sendAcceptButtonClickRocketEvent() {
        rocket.click(RocketUiFactory.otherButton(ACCEPT_BUTTON), provideRocketPage(), provideRocketSection())
    }

    /**
     * These names are the button identifiers that get reported.
     */
    private companion object {
        private const val INVITE_BUTTON = "invite"
        private const val ACCEPT_BUTTON = "accept"
    }
}
