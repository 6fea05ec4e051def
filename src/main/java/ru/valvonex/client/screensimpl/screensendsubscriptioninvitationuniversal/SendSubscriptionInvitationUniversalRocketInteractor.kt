/*
 * Passes the injected Rocket to the base interactor and supplies the page element it asks for.
 * Rocket stays public so the presenter can send clicks through the same instance.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitationuniversal

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationUniversalInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class SendSubscriptionInvitationUniversalRocketInteractor @Inject constructor(
    val rocket: Rocket
) : BaseScreenRocketInteractor<SendSubscriptionInvitationUniversalInitData>(rocket) {

    /**
     * The presenter's click handler builds this same page key again, so both must change together.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.invitationSendPage("send_new_invitation")
}
