/*
 * Builds the Rocket page, section and error elements for the invitation-accept result screen,
 * choosing each from the type in the init data kept by the base class.
 */
package ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.AcceptSubscriptionInvitationResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class AcceptSubscriptionInvitationResultRocketInteractor @Inject constructor(
    internal val rocket: Rocket
) : BaseScreenRocketInteractor<AcceptSubscriptionInvitationResultInitData>(rocket) {
    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.justType(UIType.invitation_accept_page)

    /**
     * Only an ERROR result yields an error event, carrying the subtitle as its message. Any other
     * type gives null. initData must already be set, or the !! throws.
     */
    override fun provideRocketError(): RocketEvent.Error? {
        return when (initData!!.type) {
            AcceptSubscriptionInvitationResultInitData.Type.ERROR -> RocketEvent.Error().apply {
                mMessage = initData!!.subtitle
            }

            else -> null
        }
    }

    /**
     * SUCCESS maps to a fixed invitation section, ERROR to an error popup with the init data's
     * title, and any other type to EMPTY.
     */
    public override fun provideRocketSection(): RocketUIElement {
        return when (initData!!.type) {
            AcceptSubscriptionInvitationResultInitData.Type.SUCCESS -> RocketUiFactory.invitationSection(
                "invitation_accept_success"
            )

            AcceptSubscriptionInvitationResultInitData.Type.ERROR -> RocketUiFactory.errorPopup(
                "invitation_accept", initData!!.title
            )

            else -> RocketUIElement.EMPTY
        }
    }
}
