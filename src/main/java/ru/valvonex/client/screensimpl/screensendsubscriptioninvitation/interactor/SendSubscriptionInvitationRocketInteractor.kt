/*
 * Supplies the Rocket page and section for the send-invitation screen to the base Rocket
 * interactor, and reports the done button click through the injected rocket. There is no page
 * element, and the section name depends on whether initData reports a new activation.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitation.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class SendSubscriptionInvitationRocketInteractor @Inject constructor(
    val rocket: Rocket
) : BaseScreenRocketInteractor<SendSubscriptionInvitationInitData>(rocket) {

    override fun provideRocketPage() = RocketUIElement.EMPTY

    /**
     * The section is rebuilt on each call from the current initData; a false result selects
     * send_current_invitation.
     */
    override fun provideRocketSection() = when(initData.isNewActivation()) {
        true -> RocketUiFactory.invitationSection("send_new_invitation")
        else -> RocketUiFactory.invitationSection("send_current_invitation")
    }

    /**
     * The screen has no page element, so the click carries only the section.
     */
    fun sendDoneButtonClick() {
        rocket.click(RocketUiFactory.primaryButton("done"), provideRocketSection())
    }
}
