/*
 * Reports an impression of the invitation-send page. The companion function builds the page
 * element from a flag, so other code can get the same element without an instance.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class RocketSendSubscriptionInvitationInteractor @Inject constructor(
    val rocket: Rocket,
) {
    /**
     * Reports the invitation page as opened: the new-invitation page or the current-invitation one.
     */
    fun invitationSendPageIsOpened(isNewInvitation: Boolean) {
        rocket.pageImpression(getInvitationSendPage(isNewInvitation))
    }

    companion object {
        /**
         * true gives the page "send_new_invitation", and false gives "send_current_invitation".
         */
        @JvmStatic
        fun getInvitationSendPage(invitationSend: Boolean): RocketUIElement =
            if (invitationSend) RocketUiFactory.invitationSendPage("send_new_invitation")
            else RocketUiFactory.invitationSendPage("send_current_invitation")
    }
}
