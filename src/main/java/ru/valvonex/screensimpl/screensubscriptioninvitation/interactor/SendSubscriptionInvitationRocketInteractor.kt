/*
 * Supplies analytics page and section elements for the invitation-sending screen to the Rocket
 * base interactor, and can report a section impression. Both elements use the same page id. The
 * section title comes from a string resource, so it follows the app's locale.
 */
package ru.valvonex.screensimpl.screensubscriptioninvitation.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screensimpl.screensubscriptioninvitation.R
import ru.valvonex.tools.StringResourceWrapper

class SendSubscriptionInvitationRocketInteractor @Inject constructor(
    private val rocket: Rocket,
    private val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<SendSubscriptionInvitationInitData>(rocket) {

    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.invitationSendPage(
            PAGE_SID_INVITATION_SEND_PAGE
        )
    }

    override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.invitationSection(
            PAGE_SID_INVITATION_SEND_PAGE,
            strings.getString(R.string.invitation_send_title)
        )
    }

    /**
     * Reports one impression of this section with no child elements and empty details, attached to
     * a freshly built send page element.
     */
    fun screenSection() {
        rocket.sectionImpression(
            provideRocketSection(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.invitationSendPage(PAGE_SID_INVITATION_SEND_PAGE)
        )
    }

    companion object {
        /**
         * One id is shared by the page and section elements, so their events line up.
         */
        private const val PAGE_SID_INVITATION_SEND_PAGE = "send_new_invitation"
    }
}
