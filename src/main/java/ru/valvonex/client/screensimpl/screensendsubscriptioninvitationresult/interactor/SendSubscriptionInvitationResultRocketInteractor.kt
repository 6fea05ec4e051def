/*
 * Supplies the page, section and error elements that the base rocket interactor uses for the
 * subscription invitation result screen, each chosen from initData. Every method reads initData
 * with !!, so they may only be called after the base class has set it; otherwise they throw.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SendSubscriptionInvitationResultRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<SendSubscriptionInvitationResultInitData>(rocket) {

    public override fun provideRocketPage(): RocketUIElement {
        // The page key depends only on isNewInvitation: true gives "send_new_invitation", and
        // false gives "send_current_invitation".
        return RocketUiFactory.invitationSendPage(initData!!.let { data ->
            if (data.isNewInvitation) "send_new_invitation"
            else "send_current_invitation"
        })

    }

    /**
     * SUCCESS gets a fixed section key. ERROR passes the title, which is null when errorObject is
     * missing. Any other type falls back to RocketUIElement.EMPTY.
     */
    public override fun provideRocketSection(): RocketUIElement = when (initData!!.type) {
        SendSubscriptionInvitationResultInitData.Type.SUCCESS -> RocketUiFactory.invitationSection("invitation_send_success")
        // Error sections are built from the server-provided error title
        SendSubscriptionInvitationResultInitData.Type.ERROR -> RocketUiFactory.`invitationSection$1`(initData!!.errorObject?.title)
        else -> RocketUIElement.EMPTY
    }

    /**
     * Only the ERROR type produces an event. Its message is the error's user_message, or null
     * without an errorObject. Every other type returns null, meaning there is no error to report.
     */
    override fun provideRocketError(): RocketEvent.Error? = when (initData!!.type) {
        SendSubscriptionInvitationResultInitData.Type.ERROR -> RocketEvent.Error().apply {
            mMessage = initData!!.errorObject?.user_message
        }

        else -> null
    }
}
